/*
 * Reads a whole raw resource into memory and decodes it as UTF-8 text. Any IOException is passed
 * to MLog.e and turned into a null result, so callers must handle null.
 */
package ir.misalia.tools.utils;

import android.content.Context;

import ir.misalia.tools.MLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    /**
     * Whole raw resource as UTF-8 text; null when it cannot be read.
     */
    public static String readFromRaw(Context context, int resId) {
        // Try-with-resources closes the resource stream on success and on failure alike.
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            MLog.e(e);
            return null;
        }
    }
}
