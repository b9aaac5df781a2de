/*
 * Binds the row_grid_menu layout: a FrameLayout root holding an ImageView and an MTextView.
 * inflate creates the tree and passes its root to bind. bind finds row_menu_icon, then
 * row_menu_title, and throws naming the first one it cannot find. On success both fields and
 * getRoot refer to views of that one tree.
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

public final class RowGridMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView rowMenuIcon;

  @NonNull
  public final MTextView rowMenuTitle;

  private RowGridMenuBinding(@NonNull FrameLayout rootView, @NonNull ImageView rowMenuIcon,
      @NonNull MTextView rowMenuTitle) {
    this.rootView = rootView;
    this.rowMenuIcon = rowMenuIcon;
    this.rowMenuTitle = rowMenuTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGridMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGridMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attachment happens below, when attachToParent is
    // true and parent is non-null.
    View root = inflater.inflate(R.layout.row_grid_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGridMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out leaves the failing ID ready for the error
    // message.
    missingId: {
      id = R.id.row_menu_icon;
      ImageView rowMenuIcon = rootView.findViewById(id);
      if (rowMenuIcon == null) {
        break missingId;
      }

      id = R.id.row_menu_title;
      MTextView rowMenuTitle = rootView.findViewById(id);
      if (rowMenuTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new RowGridMenuBinding((FrameLayout) rootView, rowMenuIcon, rowMenuTitle);
    }
    // Reached only through a break; a missing row_menu_icon produces a message naming that ID, and
    // row_menu_title is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
