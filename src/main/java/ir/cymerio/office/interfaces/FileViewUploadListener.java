/*
 * Callbacks that report upload progress as total and progress values, then completion or failure
 * of the FileView.
 */
package ir.cymerio.office.interfaces;

import ir.cymerio.office.widget.FileView;

public interface FileViewUploadListener {
    void onUploadProgress(long total, long progress);
    void onUploadCompleted(FileView sender);
    void onUploadFailed(FileView sender);
}
