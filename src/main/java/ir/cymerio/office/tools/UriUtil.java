package ir.cymerio.office.tools;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;

import ir.misalia.tools.MLog;
import ir.misalia.tools.utils.ScreenUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Name, size and preview of a picked file given as a content or file Uri.
 */
public class UriUtil {
    public static String getFileName(Context context, Uri uri) {
        // Only content Uris are queried. Others use the last path segment.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0))
                    return cursor.getString(0);
            }
        }
        // Also reached when the provider gives no name. A Uri without a path yields null.
        return uri.getLastPathSegment();
    }

    /**
     * Size in bytes; 0 when unknown.
     */
    public static long getFileSize(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0))
                    return cursor.getLong(0);
            }
            // A content Uri whose provider reports no size gives 0.
            return 0;
        }
        // A file Uri is measured on disk. File.length is 0 for a missing file.
        return new File(uri.getPath()).length();
    }

    /**
     * Text after the last dot, as written and without the dot; "" for a name without one.
     */
    public static String getExtension(String fileName) {
        if (fileName == null) return "";
        int index = fileName.lastIndexOf('.');
        // The extension keeps its case. For example, "report.PDF" gives "PDF" and "a.tar.gz" gives
        // "gz".
        return index < 0 ? "" : fileName.substring(index + 1);
    }

    /**
     * A downsampled bitmap of about 64dp for images; null for anything that does not decode.
     */
    public static Bitmap getThumbnail(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and type, without allocating pixels.
        options.inJustDecodeBounds = true;
        decode(context, uri, options);
        // Set only when the data is an image the decoder knows.
        if (options.outMimeType == null)
            return null;
        int max = ScreenUtils.dpToPxInt(64);
        options.inSampleSize = 1;
        // Doubling stops before the image shrinks below max. For example, with max 128 a 1000 px
        // side gives 4, which decodes to about 250 px.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= max)
            options.inSampleSize *= 2;
        // The second pass opens a new stream, because the first one was consumed.
        options.inJustDecodeBounds = false;
        return decode(context, uri, options);
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            MLog.e(e);
            return null;
        }
    }
}
