/*
 * Shows a vertical list of attachment rows above an add button, collects files the user picks, and
 * uploads the local ones one after another. Tapping the add button opens the system picker through
 * a fragment with no view, added to the hosting activity. The picker's result comes back to
 * onActivityResult here, which checks each picked Uri by extension and inserts a row for it.
 * Remote entries are added directly by id, name and size, and the upload skips them. The files
 * list and the child views change together, and progress is reported across the whole batch by
 * adding the sizes of finished files to the bytes written for the current one.
 */
package ir.cymerio.office.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ir.misalia.tools.MLog;
import ir.misalia.tools.utils.ArrayUtils;
import ir.misalia.tools.utils.ScreenUtils;
import ir.cymerio.office.R;
import ir.cymerio.office.interfaces.FileViewRemoveClickListener;
import ir.cymerio.office.interfaces.FileViewUploadListener;
import ir.cymerio.office.interfaces.OnActivityResult;
import ir.cymerio.office.tools.UriUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChooseFileView extends LinearLayout implements OnActivityResult, FileViewRemoveClickListener {

    /**
     * Rows in the order they were added; uploadNext walks this same order, and removeFileView
     * drops an entry from here and its view together.
     */
    List<FileView> files = new ArrayList<>();
    /**
     * A picked file whose extension, after any leading dot is stripped, is not in this array is
     * refused with a toast and gets no row.
     */
    String[] ValidExtentions = new String[]{"jpg", "txt", "7zip", "png", "jpeg", "gif", "ppt", "pptx", "doc", "docx", "pdf", "xls", "xlsx", "rar", "zip", "7z", "mp3", "mp4", "mp2", "3gp", "epub", "ogg"};

    public ChooseFileView(Context context) {
        this(context, null);
    }

    public ChooseFileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain into this one, so init runs exactly once whichever
     * constructor is used.
     */
    public ChooseFileView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Only the add button is built here; it starts as the sole child and stays the last child
     * because every row is inserted at getChildCount() - 1.
     */
    private void init(AttributeSet attrs, int defStyle) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        int padding = ScreenUtils.dpToPxInt(10);

        ImageView addBtn = new ImageView(getContext());
        addBtn.setImageResource(R.drawable.ic_add_gray);

        addBtn.setBackgroundResource(R.drawable.rounded_dash_border);
        addBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addBtn.setPadding(padding, padding, padding, padding);
        addBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseFile();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin2 = ScreenUtils.dpToPxInt(2);
        params.setMargins(margin2, margin2, margin2, margin2);
        addView(addBtn, params);
    }

    /**
     * Returns the list itself, so a caller that changes it also changes what uploadAll and the
     * remove methods see.
     */
    public List<FileView> getSelectedFiles() {
        return files;
    }

    /**
     * Remote rows are left out; only LocalFileView entries give a Uri.
     */
    public List<Uri> getSelectedLocalFilePaths() {
        List<Uri> list = new ArrayList<>();
        if (files == null) return list;
        for (FileView file : files) {
            if (file instanceof LocalFileView)
                list.add(((LocalFileView) file).getUri());
        }
        return list;
    }

    /**
     * The context must be a FragmentActivity, or the cast below throws; the request code 1 is not
     * checked when the result arrives.
     */
    public void chooseFile() {
        Intent chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
        chooseFile.setType("*/*");
        chooseFile.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        Intent intent = Intent.createChooser(chooseFile, "انتخاب فایل پیوست");

        FragmentActivity activity = (FragmentActivity) getContext();
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentForResult fragment = new FragmentForResult();
        fm.beginTransaction().add(fragment, "FRAGMENT_TAG").commit();
        // Running the pending add right away attaches the fragment before startActivityForResult,
        // which needs an attached fragment.
        fm.executePendingTransactions();
        // The callback is set before the launch so the result finds this view.
        fragment.setOnActivityResult(this);
        fragment.startActivityForResult(intent, 1);
    }

    public void addRemoteFile(long id, String filename, long filesize) {
        RemoteFileView rfv = new RemoteFileView(this, id, filename, filesize);
        files.add(rfv);
        rfv.setRemoveListener(this);
        // Inserting one index before the end keeps the add button last: with two rows and the
        // button there are 3 children, so the new row goes to index 2 and the button moves to
        // index 3.
        addView(rfv.getView(), getChildCount() - 1);
    }

    public void addLocalFile(Uri uri) {
        UriUtil.getFileSize(getContext(), uri);
        String ext = UriUtil.getExtension(UriUtil.getFileName(getContext(), uri));

        // Strips the dot when the extension comes back with one, so ".jpg" and "jpg" both become
        // "jpg" before the lookup.
        if (ext.startsWith(".")) ext = ext.substring(1);

        if (ArrayUtils.indexOf(ValidExtentions, ext) < 0) {
            Toast.makeText(getContext(), "فرمت فایل غیرمجاز است", Toast.LENGTH_SHORT).show();
            return;
        }

        LocalFileView lfv = new LocalFileView(this, uri);
        files.add(lfv);
        lfv.setRemoveListener(this);
        addView(lfv.getView(), getChildCount() - 1);
    }

    /**
     * Batch progress counters shared by the callbacks of one upload chain; uploadAll sets both
     * back to zero.
     */
    long totalUploadedLength = 0;
    long totalFileSize = 0;

    /**
     * Only local files count toward the total, so it matches the bytes that will actually be
     * uploaded.
     */
    public void uploadAll(FileViewUploadListener fileViewUploadListener) {
        List<FileView> list = getSelectedFiles();
        totalFileSize = 0;
        totalUploadedLength = 0;
        for (FileView file : list) {
            if (file instanceof LocalFileView) totalFileSize += file.getFileSize();
        }

        uploadNext(list.iterator(), fileViewUploadListener);
    }

    /**
     * Each file starts only from the previous file's completion callback, so uploads run one at a
     * time. A failure is passed to the caller but does not call uploadNext, so the chain stops
     * there and the final onUploadCompleted(null) is never sent.
     */
    private void uploadNext(final Iterator<FileView> iter, final FileViewUploadListener fileViewUploadListener) {
        if (iter.hasNext()) {
            FileView file = iter.next();
            // A non-local file is not uploaded; the chain goes on to the next file.
            if (file instanceof LocalFileView) {
                LocalFileView lfv = (LocalFileView) file;
                lfv.setUploadCompleteListener(new FileViewUploadListener() {
                    @Override
                    public void onUploadCompleted(FileView fv) {
                        totalUploadedLength += fv.getFileSize();
                        uploadNext(iter, fileViewUploadListener);
                    }

                    @Override
                    public void onUploadProgress(long bytesWritten, long totalSize) {
                        if (fileViewUploadListener != null) {
                            // Example: with local files of 100 and 300 bytes, 50 bytes into the
                            // second file this reports 150 of 400.
                            fileViewUploadListener.onUploadProgress(totalUploadedLength + bytesWritten, totalFileSize);
                        }
                    }

                    @Override
                    public void onUploadFailed(FileView fv) {
                        if (fileViewUploadListener != null) fileViewUploadListener.onUploadFailed(fv);
                    }
                });
                lfv.upload();
            } else uploadNext(iter, fileViewUploadListener);
        } else {
            //Complete
            if (fileViewUploadListener != null) {
                // A null file marks the end of the whole batch rather than of one file.
                fileViewUploadListener.onUploadCompleted(null);
            }
        }
    }

    /**
     * A single pick arrives as getData with no ClipData, and a multiple pick arrives as ClipData
     * items. If any step throws, a generic error toast is shown, and files added before the
     * exception keep their rows.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                if (data.getClipData() == null) {
                    MLog.d("SingleFile.............");
                    Uri uri = data.getData();
                    addLocalFile(uri);
                } else {
                    MLog.d("MultiFile: " + data.getClipData().getItemCount() + "  .............");
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        ClipData.Item item = data.getClipData().getItemAt(i);
                        Uri uri = item.getUri();
                        addLocalFile(uri);
                    }
                }
            } catch (Exception e) {
                Toast.makeText(getContext(), "بروز خطا", Toast.LENGTH_SHORT).show();
                MLog.e(e);
            }
        }
    }

    /**
     * Used only to receive the picker's result; it passes the result to cb and then removes
     * itself, so each chooseFile call adds a fresh one.
     */
    public static class FragmentForResult extends Fragment {
        private OnActivityResult cb;

        public void setOnActivityResult(OnActivityResult cb) {
            this.cb = cb;
        }

        /**
         * Fragments need a public no-argument constructor so the framework can create them again.
         */
        public FragmentForResult() {
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (cb != null)
                cb.onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
            FragmentActivity activity = getActivity();
            FragmentManager fm = activity.getSupportFragmentManager();
            fm.beginTransaction().remove(this).commit();
        }
    }

    /**
     * Reads the media DATA column for the Uri. It falls back to uri.getPath() when there is no
     * cursor, no row, or an empty or null value.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContext().getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) return uri.getPath();

        // An empty cursor has no row to read, so its path falls back too.
        String path = null;
        try {
            if (cursor.moveToFirst()) {
                // This throws if the provider has no such column, and the finally block still
                // closes the cursor.
                int column_index = cursor.getColumnIndexOrThrow(projection[0]);
                path = cursor.getString(column_index);
            }
        } finally {
            cursor.close();
        }

        if (path == null || path.isEmpty()) path = uri.getPath();
        return path;
    }

    @Override
    public void onRemoveButtonClicked(FileView fileView) {
        this.removeFileView(fileView);
    }

    /**
     * Removes the view and the list entry together, so the shown rows and the upload list stay in
     * step.
     */
    public void removeFileView(FileView fileView) {
        removeView(fileView.getView());
        files.remove(fileView);
    }
}
