/*
 * Binds the dialog_restore_letter layout to typed fields: a DialogHeaderView and the two MTextView
 * controls noBtn and restoreBtn, under a LinearLayout root. inflate creates the view tree and
 * hands its root to bind. bind resolves header, noBtn and restoreBtn in that order and throws a
 * NullPointerException on the first one that is absent. The returned object holds these references
 * and exposes the root through getRoot.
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

public final class DialogRestoreLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DialogHeaderView header;

  @NonNull
  public final MTextView noBtn;

  @NonNull
  public final MTextView restoreBtn;

  private DialogRestoreLetterBinding(@NonNull LinearLayout rootView,
      @NonNull DialogHeaderView header, @NonNull MTextView noBtn, @NonNull MTextView restoreBtn) {
    this.rootView = rootView;
    this.header = header;
    this.noBtn = noBtn;
    this.restoreBtn = restoreBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestoreLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestoreLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater fit the root's layout params to
    // that container without adding it; addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.dialog_restore_letter, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestoreLetterBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the constructor call to the throw, with id left at the lookup that
    // failed.
    missingId: {
      id = R.id.header;
      DialogHeaderView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.noBtn;
      MTextView noBtn = rootView.findViewById(id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.restoreBtn;
      MTextView restoreBtn = rootView.findViewById(id);
      if (restoreBtn == null) {
        break missingId;
      }

      return new DialogRestoreLetterBinding((LinearLayout) rootView, header, noBtn, restoreBtn);
    }
    // getResourceName yields the full resource name, so the message shows the package, type and
    // entry of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
