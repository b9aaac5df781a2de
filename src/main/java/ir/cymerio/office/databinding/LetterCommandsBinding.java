/*
 * Binds the letter_commands layout, a LinearLayout root with two required MTextViews. Besides its
 * own inflate factories, its bind is called from FragmentLetterViewBinding.bind on the
 * letterCommandsContainer view. A failure here therefore propagates out of that outer bind.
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

public final class LetterCommandsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView letterCommandDelete;

  @NonNull
  public final MTextView letterCommandErja2;

  private LetterCommandsBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView letterCommandDelete, @NonNull MTextView letterCommandErja2) {
    this.rootView = rootView;
    this.letterCommandDelete = letterCommandDelete;
    this.letterCommandErja2 = letterCommandErja2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LetterCommandsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterCommandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches it when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.letter_commands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterCommandsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the break leaves the ID of the absent view;
    // letterCommand_delete is checked before letterCommand_erja2.
    missingId: {
      id = R.id.letterCommand_delete;
      MTextView letterCommandDelete = rootView.findViewById(id);
      if (letterCommandDelete == null) {
        break missingId;
      }

      id = R.id.letterCommand_erja2;
      MTextView letterCommandErja2 = rootView.findViewById(id);
      if (letterCommandErja2 == null) {
        break missingId;
      }

      // When called from the outer binding, rootView is the container view, so that view itself
      // must be a LinearLayout or this cast throws ClassCastException.
      return new LetterCommandsBinding((LinearLayout) rootView, letterCommandDelete,
          letterCommandErja2);
    }
    // For example, with letterCommand_erja2 absent, the message ends in
    // "<package>:id/letterCommand_erja2", even when the call came through
    // FragmentLetterViewBinding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
