/*
 * Represents a file picked on the device and identified by a Uri, as a row that can upload itself.
 * Name, thumbnail, size and icon come from the Uri, with empty defaults when it is null. upload
 * sends the file through FileUploadHelper and widens a progress bar in the row as percentages
 * arrive. On finish it stores the server's name for the file, and a stored non-empty name marks
 * the file as uploaded, so later upload calls report completion at once.
 */
package ir.cymerio.office.widget;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import ir.misalia.tools.MLog;
import ir.cymerio.office.R;
import ir.cymerio.office.api.FileUploadHelper;
import ir.cymerio.office.api.ProgressRequestBody;
import ir.cymerio.office.interfaces.FileViewUploadListener;
import ir.cymerio.office.model.UploadResult;
import ir.cymerio.office.tools.FileInfoUtil;
import ir.cymerio.office.tools.UriUtil;

import retrofit2.Response;

public class LocalFileView extends FileView {
    private Uri uri;
    private int progress;
    /**
     * Name the server gave the file; null or empty means not uploaded yet.
     */
    private String serverName;
    private FileViewUploadListener uploadCompleteListener;
    private View progressView = null;

    public LocalFileView(ViewGroup container, Uri uri) {
        super(container);
        this.uri = uri;
    }

    @Override
    public String getName() {
        if (uri != null)
            return UriUtil.getFileName(context, uri);
        return "";
    }

    @Override
    public Bitmap getThumbnail() {
        if (uri != null)
            return UriUtil.getThumbnail(context, uri);
        return null;
    }

    @Override
    public long getFileSize() {
        if (uri == null) return 0;
        return UriUtil.getFileSize(context, uri);
    }

    @Override
    public int getIconRes() {
        return uri == null ? 0 : FileInfoUtil.getIconRes(uri.getPath());
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setUploadCompleteListener(FileViewUploadListener uploadCompleteListener) {
        this.uploadCompleteListener = uploadCompleteListener;
    }

    /**
     * Looked up lazily in the row view and cached for later calls.
     */
    public View getProgressView() {
        if (progressView == null)
            progressView = getView().findViewById(R.id.row_file_progress);
        return progressView;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        ViewGroup.LayoutParams lp = getProgressView().getLayoutParams();
        // The bar width is the given percentage of the row width, rounded up: 33% of a 250px row
        // gives 82.5, so 83px.
        lp.width = (int) Math.ceil((float) progress * getView().getWidth() / 100);
        getProgressView().setLayoutParams(lp);
    }

    public int getProgress() {
        return progress;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public boolean isUploaded() {
        return getServerName() != null && getServerName().length() > 0;
    }

    public void reset() {
        // An empty name makes isUploaded false, so the next upload call sends the file again.
        setServerName("");
        setProgress(0);
    }

    public void upload() {
        // Files already uploaded skip the network and go straight to onUploadCompleted.
        if (isUploaded()) {
            if (uploadCompleteListener != null)
                uploadCompleteListener.onUploadCompleted(LocalFileView.this);
            return;
        }
        FileUploadHelper.uploadAttachment(context, getUri(), new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage, long bytes, long bytesTotal) {
                setProgress(percentage);
                if (uploadCompleteListener != null)
                    uploadCompleteListener.onUploadProgress(bytes, bytesTotal);
            }

            @Override
            public void onError(Response response, Throwable t) {
                // On error the progress is cleared, a toast is shown and the listener is told.
                setProgress(0);
                Toast.makeText(context, "بارگذاری فایل با خطا مواجه شد!", Toast.LENGTH_SHORT).show();
                if (uploadCompleteListener != null)
                    uploadCompleteListener.onUploadFailed(LocalFileView.this);
            }

            @Override
            public void onFinish(UploadResult result) {
                MLog.d(result.toString());
                // Storing the returned name marks the file as uploaded for later upload calls.
                LocalFileView.this.setServerName(result.Name);
                if (uploadCompleteListener != null)
                    uploadCompleteListener.onUploadCompleted(LocalFileView.this);
            }
        });
    }
}
