/*
 * Wraps the dialog_send_letter layout, a FrameLayout holding a single MTextView with ID
 * sendLetter_dialogMsg. The inflate overloads build the tree and call bind, which checks for that
 * one view and returns a binding, or throws when the view is absent.
 */
package ir.cymerio.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.cymerio.office.R;
import ir.cymerio.office.widget.MTextView;

public final class DialogSendLetterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MTextView sendLetterDialogMsg;

  private DialogSendLetterBinding(@NonNull FrameLayout rootView,
      @NonNull MTextView sendLetterDialogMsg) {
    this.rootView = rootView;
    this.sendLetterDialogMsg = sendLetterDialogMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent false the root stays detached,
    // and the no-parent overload leaves it without container params.
    View root = inflater.inflate(R.layout.dialog_send_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendLetterBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, reaching the throw always means sendLetter_dialogMsg was not found
    // under rootView.
    missingId: {
      id = R.id.sendLetter_dialogMsg;
      MTextView sendLetterDialogMsg = rootView.findViewById(id);
      if (sendLetterDialogMsg == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogSendLetterBinding((FrameLayout) rootView, sendLetterDialogMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
