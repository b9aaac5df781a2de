/*
 * Wraps the row_auto_complete_spinner layout, holding its LinearLayout root and two MTextView
 * children, desc and title. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each child by ID and throws if one is absent, so a binding object exists
 * only when both children were found. Callers that already hold an inflated root can call bind
 * directly.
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

public final class RowAutoCompleteSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView desc;

  @NonNull
  public final MTextView title;

  private RowAutoCompleteSpinnerBinding(@NonNull LinearLayout rootView, @NonNull MTextView desc,
      @NonNull MTextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAutoCompleteSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAutoCompleteSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here with attachToRoot false lets the inflater build layout parameters for the
    // root from parent without attaching it. The separate addView below does the attaching, and
    // only when the caller asks for it.
    View root = inflater.inflate(R.layout.row_auto_complete_spinner, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAutoCompleteSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that was not
    // found. Lookups run desc then title, and only the first missing one is reported.
    missingId: {
      id = R.id.desc;
      MTextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title;
      MTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new RowAutoCompleteSpinnerBinding((LinearLayout) rootView, desc, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
