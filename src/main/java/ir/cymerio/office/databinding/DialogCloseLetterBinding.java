/*
 * Builds the view tree of the dialog_close_letter layout and exposes its confirm button,
 * description field and header as typed final fields. Either inflate overload inflates the layout
 * and passes the root to bind. bind can also be called on a tree inflated elsewhere. A binding
 * exists only if all three views were found under that root.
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
import ir.cymerio.office.widget.MEditText;
import ir.cymerio.office.widget.MTextView;

public final class DialogCloseLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView btnConfirm;

  @NonNull
  public final MEditText closeDescription;

  @NonNull
  public final DialogHeaderView header;

  private DialogCloseLetterBinding(@NonNull LinearLayout rootView, @NonNull MTextView btnConfirm,
      @NonNull MEditText closeDescription, @NonNull DialogHeaderView header) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.closeDescription = closeDescription;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent is used only for the root's layout params.
    // Attaching is done on the next line instead, so a caller passing attachToParent true must
    // also pass a non-null parent.
    View root = inflater.inflate(R.layout.dialog_close_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseLetterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The labeled block is left in two ways. Returning inside it means every view was found.
    // Breaking out of it falls through to the throw, with id holding the ID that failed.
    missingId: {
      id = R.id.btn_confirm;
      MTextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        // The checks run in a fixed order, so only the first missing view is reported. If both
        // btn_confirm and header are absent, the message names btn_confirm.
        break missingId;
      }

      id = R.id.closeDescription;
      MEditText closeDescription = rootView.findViewById(id);
      if (closeDescription == null) {
        break missingId;
      }

      id = R.id.header;
      DialogHeaderView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new DialogCloseLetterBinding((LinearLayout) rootView, btnConfirm, closeDescription,
          header);
    }
    // Resolving the ID to its resource name puts a readable package:type/entry string in the
    // message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
