/*
 * Builds the dialog_move_to_folder view tree and exposes its FolderListView, header and move
 * button as typed final fields. inflate creates the tree and hands it to bind. bind looks up the
 * three views in order and throws on the first one missing. This class does not fill the folder
 * list or handle the button; it only supplies the references.
 */
package ir.cymerio.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.cymerio.office.R;
import ir.cymerio.office.widget.DialogHeaderView;
import ir.cymerio.office.widget.FolderListView;
import ir.cymerio.office.widget.MTextView;

public final class DialogMoveToFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FolderListView folderView;

  @NonNull
  public final DialogHeaderView header;

  @NonNull
  public final MTextView moveBtn;

  private DialogMoveToFolderBinding(@NonNull LinearLayout rootView,
      @NonNull FolderListView folderView, @NonNull DialogHeaderView header,
      @NonNull MTextView moveBtn) {
    this.rootView = rootView;
    this.folderView = folderView;
    this.header = header;
    this.moveBtn = moveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoveToFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoveToFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent is used only for the root's layout params. When
    // attachToParent is true the root is added on the next line, so parent must be non-null then.
    View root = inflater.inflate(R.layout.dialog_move_to_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoveToFolderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // folderView is looked up first. If it and moveBtn are both absent, the error names
      // folderView.
      id = R.id.folderView;
      FolderListView folderView = rootView.findViewById(id);
      if (folderView == null) {
        break missingId;
      }

      id = R.id.header;
      DialogHeaderView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.moveBtn;
      MTextView moveBtn = rootView.findViewById(id);
      if (moveBtn == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type fails with ClassCastException
      // before a binding exists.
      return new DialogMoveToFolderBinding((LinearLayout) rootView, folderView, header, moveBtn);
    }
    // Reporting the resource name of id identifies which required view was missing. Only the first
    // one found missing is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
