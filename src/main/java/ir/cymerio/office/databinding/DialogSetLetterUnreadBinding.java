/*
 * Gives typed access to the dialog_set_letter_unread layout: a LinearLayout root containing a
 * DialogHeaderView header and an MTextView setUnreadBtn. inflate produces the tree and delegates
 * to bind. bind must find both children before constructing the binding; otherwise it throws and
 * names the first one missing. The binding stores the references so callers avoid repeated
 * findViewById calls.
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

public final class DialogSetLetterUnreadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DialogHeaderView header;

  @NonNull
  public final MTextView setUnreadBtn;

  private DialogSetLetterUnreadBinding(@NonNull LinearLayout rootView,
      @NonNull DialogHeaderView header, @NonNull MTextView setUnreadBtn) {
    this.rootView = rootView;
    this.header = header;
    this.setUnreadBtn = setUnreadBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetLetterUnreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetLetterUnreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params valid for that
    // parent; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.dialog_set_letter_unread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetLetterUnreadBinding bind(@NonNull View rootView) {
    int id;
    // header is looked up first, so if both views are missing the exception names header.
    missingId: {
      id = R.id.header;
      DialogHeaderView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.setUnreadBtn;
      MTextView setUnreadBtn = rootView.findViewById(id);
      if (setUnreadBtn == null) {
        break missingId;
      }

      // bind accepts any View, but this cast requires the root to be a LinearLayout.
      return new DialogSetLetterUnreadBinding((LinearLayout) rootView, header, setUnreadBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
