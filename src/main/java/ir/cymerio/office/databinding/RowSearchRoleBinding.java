/*
 * Holds the two text views of the row_search_role layout under a LinearLayout root. The inflate
 * overloads create the row and pass it to bind, and bind can also wrap an existing row. bind looks
 * up the full-name text, then the title text, and throws naming the first one that is missing, so
 * a returned binding always has both fields set.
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
import ir.cymerio.office.widget.MTextView;

public final class RowSearchRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView roleFullName;

  @NonNull
  public final MTextView roleTitle;

  private RowSearchRoleBinding(@NonNull LinearLayout rootView, @NonNull MTextView roleFullName,
      @NonNull MTextView roleTitle) {
    this.rootView = rootView;
    this.roleFullName = roleFullName;
    this.roleTitle = roleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, with parent only supplying layout params; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_search_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchRoleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and carrying the
    // missing id to the exception below.
    missingId: {
      id = R.id.roleFullName;
      MTextView roleFullName = rootView.findViewById(id);
      if (roleFullName == null) {
        break missingId;
      }

      id = R.id.roleTitle;
      MTextView roleTitle = rootView.findViewById(id);
      if (roleTitle == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new RowSearchRoleBinding((LinearLayout) rootView, roleFullName, roleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
