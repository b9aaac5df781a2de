// Stand-in for richeditor-android's RichEditor: the served 2.0.0 lacks setAlignJustify(), which the app calls.
package jp.wasabeef.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A WebView editing a contenteditable div. The HTML is kept in a field, updated by setHtml and by the
 * page on every change, so getHtml answers without asking the page.
 */
public class RichEditor extends WebView {
    private static final String PAGE = "<html><head><meta name='viewport' content='width=device-width'>"
            + "<style>#e{min-height:100%;outline:none}#e:empty:before{content:attr(placeholder);color:#999}</style>"
            + "</head><body><div id='e' contenteditable='true'></div><script>"
            + "var e=document.getElementById('e');function c(){RE.changed(e.innerHTML)}e.oninput=c;"
            + "function x(n,v){e.focus();document.execCommand(n,false,v);c()}</script></body></html>";

    private volatile String mHtml = "";
    /** Scripts waiting for the page to finish loading; null once it has. */
    private List<String> mPending = new ArrayList<>();

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSettings().setJavaScriptEnabled(true);
        // The real RichEditor learns of changes through a re-callback URL caught by its
        // WebViewClient, which also feeds its text-change and decoration listeners; here a
        // JavaScript interface only stores the HTML.
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void changed(String html) {
                mHtml = html;
            }
        }, "RE");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                List<String> pending = mPending;
                mPending = null;
                if (pending != null) for (String script : pending) run(script);
            }
        });
        // The real class loads the editor.html page bundled with the library and calls its RE
        // functions; this stub writes its own small page inline, so only the commands defined here
        // exist.
        loadDataWithBaseURL("file:///android_asset/", PAGE, "text/html", "utf-8", null);
    }

    private void run(String script) {
        if (mPending != null) mPending.add(script);
        else evaluateJavascript(script, null);
    }

    private void exec(String command, String value) {
        run("x('" + command + "'," + JSONObject.quote(value) + ")");
    }

    private static String css(int color) {
        return String.format("#%06X", color & 0xFFFFFF);
    }

    public void setHtml(String html) {
        mHtml = html == null ? "" : html;
        run("e.innerHTML=" + JSONObject.quote(mHtml));
    }

    public String getHtml() {
        return mHtml;
    }

    public void setEditorFontSize(int px) {
        run("document.body.style.fontSize='" + px + "px'");
    }

    public void setEditorFontColor(int color) {
        run("document.body.style.color='" + css(color) + "'");
    }

    /** Pads the page content; a call from the superclass constructor (mHtml not yet set) pads the view. */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (mHtml == null) {
            super.setPadding(left, top, right, bottom);
            return;
        }
        run("document.body.style.padding='" + top + "px " + right + "px " + bottom + "px " + left + "px'");
    }

    public void setPlaceholder(String placeholder) {
        run("e.setAttribute('placeholder'," + JSONObject.quote(placeholder) + ")");
    }

    public void focusEditor() {
        requestFocus();
        run("e.focus()");
    }

    public void undo() { exec("undo", null); }
    public void redo() { exec("redo", null); }
    public void setBold() { exec("bold", null); }
    public void setItalic() { exec("italic", null); }
    public void setSubscript() { exec("subscript", null); }
    public void setSuperscript() { exec("superscript", null); }
    public void setStrikeThrough() { exec("strikeThrough", null); }
    public void setUnderline() { exec("underline", null); }
    public void setHeading(int level) { exec("formatBlock", "<h" + level + ">"); }
    public void setIndent() { exec("indent", null); }
    public void setOutdent() { exec("outdent", null); }
    public void setAlignLeft() { exec("justifyLeft", null); }
    public void setAlignCenter() { exec("justifyCenter", null); }
    public void setAlignRight() { exec("justifyRight", null); }
    public void setAlignJustify() { exec("justifyFull", null); }
    public void setBullets() { exec("insertUnorderedList", null); }
    public void setNumbers() { exec("insertOrderedList", null); }
    public void setTextColor(int color) { exec("foreColor", css(color)); }
    public void setTextBackgroundColor(int color) { exec("hiliteColor", css(color)); }
}
