package ir.cymerio.office.tools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HtmlUtils {
    /**
     * URL-encodes the HTML as UTF-8 so it travels safely as a form value; the server decodes it.
     */
    public static String encodeHtml(String html) {
        try {
            // Spaces become "+", as in form encoding.
            return URLEncoder.encode(html, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available in Java, so this branch is not reached.
            throw new IllegalStateException(e);
        }
    }
}
