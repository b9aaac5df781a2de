/*
 * Builds the dialog_draft_sign_send view tree and exposes its header and sign-and-send button as
 * typed final fields. Both inflate overloads end in bind. bind checks the two views in order,
 * header first, and throws on the first one missing. A returned binding therefore holds non-null
 * references to both.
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

public final class DialogDraftSignSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DialogHeaderView header;

  @NonNull
  public final MTextView signSendBtn;

  private DialogDraftSignSendBinding(@NonNull LinearLayout rootView,
      @NonNull DialogHeaderView header, @NonNull MTextView signSendBtn) {
    this.rootView = rootView;
    this.header = header;
    this.signSendBtn = signSendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDraftSignSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDraftSignSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; the parent only provides layout params. When
    // attachToParent is true the root is added afterwards, so parent must not be null in that
    // case.
    View root = inflater.inflate(R.layout.dialog_draft_sign_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDraftSignSendBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      DialogHeaderView header = rootView.findViewById(id);
      if (header == null) {
        // Leaving the labeled block here bypasses the constructor. Control goes to the throw, and
        // id still names header.
        break missingId;
      }

      id = R.id.signSendBtn;
      MTextView signSendBtn = rootView.findViewById(id);
      if (signSendBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree whose root is another type fails here with
      // ClassCastException.
      return new DialogDraftSignSendBinding((LinearLayout) rootView, header, signSendBtn);
    }
    // id names the first absent view. If both are missing, the message reports header, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
