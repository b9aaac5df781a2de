/*
 * Serves as the abstract base for one attachment row. Subclasses supply the name, icon, size and
 * an optional thumbnail, and getView builds the row from them. The row is inflated on the first
 * getView call and cached, so the subclass getters are read only then and later changes don't
 * show. The remove button passes clicks to the registered remove listener, along with this
 * FileView.
 */
package ir.cymerio.office.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ir.misalia.tools.MLog;
import ir.misalia.tools.utils.ScreenUtils;
import ir.cymerio.office.R;
import ir.cymerio.office.interfaces.FileViewRemoveClickListener;
import ir.cymerio.office.tools.FileInfoUtil;

abstract public class FileView {
    Context context;
    private ViewGroup parent;
    private View view = null;
    private FileViewRemoveClickListener removeListener;

    /**
     * The parent gives the context and the layout params used during inflation; it is not the view
     * the row is added to.
     */
    public FileView(ViewGroup parent) {
        this.context = parent.getContext();
        this.parent = parent;
    }

    abstract public String getName();

    abstract public int getIconRes();

    abstract public long getFileSize();

    abstract public Bitmap getThumbnail();


    public void setRemoveListener(FileViewRemoveClickListener removeListener) {
        this.removeListener = removeListener;
    }

    public View getView() {
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // attachToRoot is false, so the caller decides where the row goes, as ChooseFileView
            // does at a chosen index.
            view = inflater.inflate(R.layout.cmp_attach_row, this.parent, false);


            TextView nameTxt = view.findViewById(R.id.row_file_name);
            TextView sizeTxt = view.findViewById(R.id.row_file_size);
            ImageView iconView = view.findViewById(R.id.row_file_icon);
            View removeBtn = view.findViewById(R.id.row_file_removeBtn);
            ImageView imgView = view.findViewById(R.id.row_file_thumb);

            String name = getName();
            long size = getFileSize();
            Bitmap bitmap = getThumbnail();

            MLog.d("bitmap: " + bitmap);
            if (bitmap == null) {
                imgView.setVisibility(View.GONE);
            } else {
                imgView.setVisibility(View.VISIBLE);
                imgView.setImageBitmap(bitmap);
            }

            nameTxt.setText(name);
            sizeTxt.setText("(" + FileInfoUtil.getHumanReadableSize(size) + ")");

            iconView.setImageResource(getIconRes());
            // These params replace the ones from inflation, making the row full width with a 1dp
            // margin on each side.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = ScreenUtils.dpToPxInt(1);
            params.setMargins(margin, margin, margin, margin);

            view.setLayoutParams(params);


            removeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so one set after getView still receives
                    // clicks.
                    if (removeListener != null) {
                        removeListener.onRemoveButtonClicked(FileView.this);
                    }
                }
            });
        }
        return view;
    }
}
