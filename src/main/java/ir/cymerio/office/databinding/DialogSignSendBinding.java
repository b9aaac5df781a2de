/*
 * Binds the dialog_sign_send layout: a LinearLayout root whose btn_confirm MTextView and
 * DialogHeaderView header are resolved once and held as final fields. inflate creates the tree and
 * passes its root to bind. bind returns a binding only when both views exist; otherwise it throws
 * a NullPointerException carrying the missing view's resource name.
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

public final class DialogSignSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView btnConfirm;

  @NonNull
  public final DialogHeaderView header;

  private DialogSignSendBinding(@NonNull LinearLayout rootView, @NonNull MTextView btnConfirm,
      @NonNull DialogHeaderView header) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates with a null parent and does not attach.
   */
  @NonNull
  public static DialogSignSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sign_send, parent, false);
    // With attachToParent true a non-null parent is required, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignSendBinding bind(@NonNull View rootView) {
    int id;
    // btn_confirm is looked up before header, so a layout missing both reports btn_confirm.
    missingId: {
      id = R.id.btn_confirm;
      MTextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.header;
      DialogHeaderView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new DialogSignSendBinding((LinearLayout) rootView, btnConfirm, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
