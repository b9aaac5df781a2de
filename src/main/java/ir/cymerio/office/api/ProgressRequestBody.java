/*
 * Streams a content Uri into the upload request in 8 KB chunks and posts progress to the main
 * thread. The total size is read once when the body is created. A percentage is reported only when
 * it differs from the last one sent.
 */
package ir.cymerio.office.api;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import ir.cymerio.office.model.UploadResult;
import ir.cymerio.office.tools.UriUtil;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import retrofit2.Response;

/**
 * Request body that streams a Uri's content and reports the progress on the main thread each
 * time the whole percentage changes.
 */
public class ProgressRequestBody extends RequestBody {

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage, long bytes, long bytesTotal);

        void onError(Response response, Throwable t);

        void onFinish(UploadResult result);
    }

    private final Context context;
    private final Uri uri;
    private final UploadCallbacks callbacks;
    /**
     * 0 or less means the size is unknown; contentLength and the percentage both treat it that
     * way.
     */
    private final long total;
    private final Handler main = new Handler(Looper.getMainLooper());

    public ProgressRequestBody(Context context, Uri uri, UploadCallbacks callbacks) {
        this.context = context;
        this.uri = uri;
        this.callbacks = callbacks;
        this.total = UriUtil.getFileSize(context, uri);
    }

    @Override
    public MediaType contentType() {
        String type = context.getContentResolver().getType(uri);
        // A Uri with no MIME type is sent as generic binary data.
        return MediaType.parse(type != null ? type : "application/octet-stream");
    }

    @Override
    public long contentLength() {
        // 0 is an unknown size: sent chunked
        return total > 0 ? total : -1;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        byte[] buffer = new byte[8192];
        long done = 0;
        // Starting at -1 makes the first chunk always report.
        int last = -1;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                sink.write(buffer, 0, n);
                done += n;
                // Example: with total 20000, the first 8192 bytes give 40 and the next chunk gives
                // 81. With an unknown total the value stays 0, so only one update is posted.
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                if (percent != last) {
                    last = percent;
                    // Copied into a final local because done keeps changing while the posted
                    // lambda waits to run.
                    final long bytes = done;
                    // writeTo runs on OkHttp's sending thread, so the callback is posted to the
                    // main looper.
                    main.post(() -> callbacks.onProgressUpdate(percent, bytes, total));
                }
            }
        }
    }
}
