/*
 * Binds the arrow, progress bar and text of R.layout.cmp_folders. These are inflated directly into
 * a container the caller supplies, and that container then serves as the root. inflate requires
 * the container, adds the layout's views to it and calls bind on it. bind looks up three ids in
 * order and throws with the name of the first one missing.
 */
package ir.cymerio.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ir.cymerio.office.R;
import ir.cymerio.office.widget.MTextView;

import java.util.Objects;

public final class CmpFoldersBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView foldersDropArrow;

  @NonNull
  public final ProgressBar foldersDropProgress;

  @NonNull
  public final MTextView foldersDropText;

  private CmpFoldersBinding(@NonNull View rootView, @NonNull ImageView foldersDropArrow,
      @NonNull ProgressBar foldersDropProgress, @NonNull MTextView foldersDropText) {
    this.rootView = rootView;
    this.foldersDropArrow = foldersDropArrow;
    this.foldersDropProgress = foldersDropProgress;
    this.foldersDropText = foldersDropText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CmpFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.cmp_folders, parent);
    // The returned binding's root is parent itself, so getRoot gives back the caller's own
    // container.
    return bind(parent);
  }

  @NonNull
  public static CmpFoldersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports its name.
    int id;
    missingId: {
      // If folders_dropArrow is absent, the block exits at once and the exception names it, even
      // when the other two views exist.
      id = R.id.folders_dropArrow;
      ImageView foldersDropArrow = rootView.findViewById(id);
      if (foldersDropArrow == null) {
        break missingId;
      }

      id = R.id.folders_dropProgress;
      ProgressBar foldersDropProgress = rootView.findViewById(id);
      if (foldersDropProgress == null) {
        break missingId;
      }

      id = R.id.folders_dropText;
      MTextView foldersDropText = rootView.findViewById(id);
      if (foldersDropText == null) {
        break missingId;
      }

      return new CmpFoldersBinding(rootView, foldersDropArrow, foldersDropProgress,
          foldersDropText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
