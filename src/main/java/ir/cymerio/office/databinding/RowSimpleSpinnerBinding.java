/*
 * Binds the row_simple_spinner layout, a LinearLayout holding one text view used for a spinner
 * entry. The inflate overloads create the row and pass it to bind, which checks that the single
 * text view is present before building the binding. A row without it makes bind throw instead of
 * returning a binding with a null field.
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

public final class RowSimpleSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView rowSpinnerText;

  private RowSimpleSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView rowSpinnerText) {
    this.rootView = rootView;
    this.rowSpinnerText = rowSpinnerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSimpleSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSimpleSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, so it is added to parent only by the explicit addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_simple_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSimpleSpinnerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With only one required view, the labeled block just routes a failed lookup to the exception
    // that names rowSpinner_text.
    missingId: {
      id = R.id.rowSpinner_text;
      MTextView rowSpinnerText = rootView.findViewById(id);
      if (rowSpinnerText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RowSimpleSpinnerBinding((LinearLayout) rootView, rowSpinnerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
