/*
 * Binds the row_grid_parent layout: a FrameLayout root with a single MTextView child, parentTitle.
 * inflate builds the tree and gives its root to bind. bind finds parentTitle by ID or throws a
 * NullPointerException that names it.
 */
package ir.cymerio.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.cymerio.office.R;
import ir.cymerio.office.widget.MTextView;

public final class RowGridParentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTextView parentTitle;

  private RowGridParentBinding(@NonNull FrameLayout rootView, @NonNull MTextView parentTitle) {
    this.rootView = rootView;
    this.parentTitle = parentTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGridParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGridParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.row_grid_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGridParentBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is required. A root without parentTitle ends in the exception below.
    missingId: {
      id = R.id.parentTitle;
      MTextView parentTitle = rootView.findViewById(id);
      if (parentTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new RowGridParentBinding((FrameLayout) rootView, parentTitle);
    }
    // getResourceName turns the ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
