/*
 * Binds the row_role layout's check image and title text. Unlike the other row bindings, its
 * single inflate overload requires a parent and always attaches to it, so bind runs on the parent
 * and getRoot returns that parent rather than a separate row view.
 */
package ir.cymerio.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ir.cymerio.office.R;
import ir.cymerio.office.widget.MTextView;

public final class RowRoleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView rowRoleCheckbox;

  @NonNull
  public final MTextView rowRoleTitle;

  private RowRoleBinding(@NonNull View rootView, @NonNull ImageView rowRoleCheckbox,
      @NonNull MTextView rowRoleTitle) {
    this.rootView = rootView;
    this.rowRoleCheckbox = rowRoleCheckbox;
    this.rowRoleTitle = rowRoleTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRoleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the new views to parent and returns parent, so the lookups
    // in bind search all of parent's descendants; if parent already holds a row_role_checkbox,
    // that earlier view is the one found.
    inflater.inflate(R.layout.row_role, parent);
    return bind(parent);
  }

  @NonNull
  public static RowRoleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.row_role_checkbox;
      ImageView rowRoleCheckbox = rootView.findViewById(id);
      if (rowRoleCheckbox == null) {
        break missingId;
      }

      id = R.id.row_role_title;
      MTextView rowRoleTitle = rootView.findViewById(id);
      if (rowRoleTitle == null) {
        break missingId;
      }

      // No cast is done, so bind accepts any view that contains both required children.
      return new RowRoleBinding(rootView, rowRoleCheckbox, rowRoleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
