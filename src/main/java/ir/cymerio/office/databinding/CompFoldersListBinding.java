/*
 * Binds the folder list layout R.layout.comp_folders_list: a NestedScrollView container and a
 * progress bar under a FrameLayout root. inflate builds the tree and hands it to bind. bind checks
 * folderContainer first, then folders_progress, and throws at the first one missing.
 */
package ir.cymerio.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import ir.cymerio.office.R;

public final class CompFoldersListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView folderContainer;

  @NonNull
  public final ProgressBar foldersProgress;

  private CompFoldersListBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView folderContainer, @NonNull ProgressBar foldersProgress) {
    this.rootView = rootView;
    this.folderContainer = folderContainer;
    this.foldersProgress = foldersProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompFoldersListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompFoldersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comp_folders_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when this flag is true, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompFoldersListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports its name.
    int id;
    missingId: {
      id = R.id.folderContainer;
      NestedScrollView folderContainer = rootView.findViewById(id);
      if (folderContainer == null) {
        break missingId;
      }

      id = R.id.folders_progress;
      ProgressBar foldersProgress = rootView.findViewById(id);
      if (foldersProgress == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new CompFoldersListBinding((FrameLayout) rootView, folderContainer, foldersProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
