/*
 * Binds one attachment row of R.layout.cmp_attach_row under a FrameLayout root: an icon, a
 * thumbnail, file name and size texts, a progress view and a remove button. The inflate overloads
 * create the row and hand it to bind. bind checks six ids in order and returns an instance only
 * when all of them are found.
 */
package ir.cymerio.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.cymerio.office.R;
import ir.cymerio.office.widget.MTextView;

public final class CmpAttachRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView rowFileIcon;

  @NonNull
  public final MTextView rowFileName;

  /**
   * Typed only as View, so callers must cast it themselves to use anything beyond View methods.
   */
  @NonNull
  public final View rowFileProgress;

  @NonNull
  public final ImageView rowFileRemoveBtn;

  @NonNull
  public final MTextView rowFileSize;

  @NonNull
  public final ImageView rowFileThumb;

  private CmpAttachRowBinding(@NonNull FrameLayout rootView, @NonNull ImageView rowFileIcon,
      @NonNull MTextView rowFileName, @NonNull View rowFileProgress,
      @NonNull ImageView rowFileRemoveBtn, @NonNull MTextView rowFileSize,
      @NonNull ImageView rowFileThumb) {
    this.rootView = rootView;
    this.rowFileIcon = rowFileIcon;
    this.rowFileName = rowFileName;
    this.rowFileProgress = rowFileProgress;
    this.rowFileRemoveBtn = rowFileRemoveBtn;
    this.rowFileSize = rowFileSize;
    this.rowFileThumb = rowFileThumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmpAttachRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmpAttachRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only provides layout params for the row; adding it
    // is left to the check below.
    View root = inflater.inflate(R.layout.cmp_attach_row, parent, false);
    // parent may be null only when this flag is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmpAttachRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports its name.
    int id;
    missingId: {
      id = R.id.row_file_icon;
      ImageView rowFileIcon = rootView.findViewById(id);
      if (rowFileIcon == null) {
        break missingId;
      }

      id = R.id.row_file_name;
      MTextView rowFileName = rootView.findViewById(id);
      if (rowFileName == null) {
        break missingId;
      }

      id = R.id.row_file_progress;
      // The plain View type means any view carrying this id passes the lookup, unlike the typed
      // lookups around it.
      View rowFileProgress = rootView.findViewById(id);
      if (rowFileProgress == null) {
        break missingId;
      }

      id = R.id.row_file_removeBtn;
      ImageView rowFileRemoveBtn = rootView.findViewById(id);
      if (rowFileRemoveBtn == null) {
        break missingId;
      }

      id = R.id.row_file_size;
      MTextView rowFileSize = rootView.findViewById(id);
      if (rowFileSize == null) {
        break missingId;
      }

      id = R.id.row_file_thumb;
      ImageView rowFileThumb = rootView.findViewById(id);
      if (rowFileThumb == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new CmpAttachRowBinding((FrameLayout) rootView, rowFileIcon, rowFileName,
          rowFileProgress, rowFileRemoveBtn, rowFileSize, rowFileThumb);
    }
    // If row_file_removeBtn is missing, for example, id still holds R.id.row_file_removeBtn and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
