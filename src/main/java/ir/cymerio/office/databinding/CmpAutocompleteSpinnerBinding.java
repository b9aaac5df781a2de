/*
 * Binds the progress bar and text input of R.layout.cmp_autocomplete_spinner after inflating them
 * straight into a caller's container. Unlike the bindings that inflate a standalone tree, the root
 * here is the given parent itself, so getRoot returns that container and no cast is needed. bind
 * throws, naming the first id it cannot find.
 */
package ir.cymerio.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ir.cymerio.office.R;

import java.util.Objects;

public final class CmpAutocompleteSpinnerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar autoCompleteProgress;

  @NonNull
  public final EditText autoCompleteSpinnerInput;

  private CmpAutocompleteSpinnerBinding(@NonNull View rootView,
      @NonNull ProgressBar autoCompleteProgress, @NonNull EditText autoCompleteSpinnerInput) {
    this.rootView = rootView;
    this.autoCompleteProgress = autoCompleteProgress;
    this.autoCompleteSpinnerInput = autoCompleteSpinnerInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CmpAutocompleteSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: a null value fails at once with a NullPointerException whose message is
    // "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated views to parent
    // immediately.
    inflater.inflate(R.layout.cmp_autocomplete_spinner, parent);
    // Binding parent rather than the inflated view means the lookups search the whole container,
    // including any views it already held.
    return bind(parent);
  }

  @NonNull
  public static CmpAutocompleteSpinnerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports its name.
    int id;
    missingId: {
      id = R.id.autoComplete_progress;
      ProgressBar autoCompleteProgress = rootView.findViewById(id);
      if (autoCompleteProgress == null) {
        break missingId;
      }

      id = R.id.autoCompleteSpinner_input;
      EditText autoCompleteSpinnerInput = rootView.findViewById(id);
      if (autoCompleteSpinnerInput == null) {
        break missingId;
      }

      return new CmpAutocompleteSpinnerBinding(rootView, autoCompleteProgress,
          autoCompleteSpinnerInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
