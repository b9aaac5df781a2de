/*
 * Builds the dialog_delete_letter view tree and exposes its delete button and header as typed
 * final fields. inflate creates the tree and passes its root to bind. bind finds both views by ID
 * and throws if either is missing, so a returned binding always holds both.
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
import ir.cymerio.office.widget.MTextView;

public final class DialogDeleteLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView deleteBtn;

  @NonNull
  public final DialogHeaderView header;

  private DialogDeleteLetterBinding(@NonNull LinearLayout rootView, @NonNull MTextView deleteBtn,
      @NonNull DialogHeaderView header) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent serves only to give the root its layout params.
    // Attaching is done below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteLetterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deleteBtn;
      MTextView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        // Breaking out skips the constructor and reaches the throw with id still set to
        // deleteBtn's ID.
        break missingId;
      }

      id = R.id.header;
      DialogHeaderView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; another type fails with
      // ClassCastException.
      return new DialogDeleteLetterBinding((LinearLayout) rootView, deleteBtn, header);
    }
    // Only the first missing view is reported, because the lookups stop at the first null. For
    // example, with both views absent the message names deleteBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
