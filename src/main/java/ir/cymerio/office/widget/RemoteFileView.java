package ir.cymerio.office.widget;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import ir.cymerio.office.tools.FileInfoUtil;

/**
 * An attachment already on the server, shown by name and size; it has no thumbnail and is never
 * uploaded. The id is unused: sending collects only local files.
 */
public class RemoteFileView extends FileView {
    /**
     * Both values are fixed at construction and are never re-read from the server.
     */
    private final String filename;
    private final long filesize;

    public RemoteFileView(ViewGroup parent, long id, String filename, long filesize) {
        super(parent);
        this.filename = filename;
        this.filesize = filesize;
    }

    @Override
    public String getName() {
        return filename;
    }

    @Override
    public int getIconRes() {
        return FileInfoUtil.getIconRes(filename);
    }

    @Override
    public long getFileSize() {
        return filesize;
    }

    /**
     * Always null; this view has only its name, its size and the icon chosen from the name.
     */
    @Override
    public Bitmap getThumbnail() {
        return null;
    }
}
