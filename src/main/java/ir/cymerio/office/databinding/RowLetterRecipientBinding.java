/*
 * Binds the row_letter_recipient layout: a LinearLayout root with a CircleImageView and three
 * MTextView children. inflate creates the tree and passes its root to bind. bind looks up
 * personImg, recipientDate, recipientName and recipientViewDate in that order and throws on the
 * first that is missing. A successful bind returns typed references to all four views and the
 * root.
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
import ir.cymerio.office.widget.CircleImageView;
import ir.cymerio.office.widget.MTextView;

public final class RowLetterRecipientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView personImg;

  @NonNull
  public final MTextView recipientDate;

  /**
   * recipientName is also the ID used in row_flow_report_recipient_info. Each bind searches only
   * the root it is given, so the shared ID does not mix up the two layouts.
   */
  @NonNull
  public final MTextView recipientName;

  @NonNull
  public final MTextView recipientViewDate;

  /**
   * Private; bind is the only caller, and it passes every argument only after a non-null check.
   */
  private RowLetterRecipientBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView personImg, @NonNull MTextView recipientDate,
      @NonNull MTextView recipientName, @NonNull MTextView recipientViewDate) {
    this.rootView = rootView;
    this.personImg = personImg;
    this.recipientDate = recipientDate;
    this.recipientName = recipientName;
    this.recipientViewDate = recipientViewDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLetterRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLetterRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView below does, only when attachToParent is true
    // and parent is non-null.
    View root = inflater.inflate(R.layout.row_letter_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLetterRecipientBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it at the first ID that returned null.
    missingId: {
      id = R.id.personImg;
      CircleImageView personImg = rootView.findViewById(id);
      if (personImg == null) {
        break missingId;
      }

      id = R.id.recipientDate;
      MTextView recipientDate = rootView.findViewById(id);
      if (recipientDate == null) {
        break missingId;
      }

      id = R.id.recipientName;
      MTextView recipientName = rootView.findViewById(id);
      if (recipientName == null) {
        break missingId;
      }

      id = R.id.recipientViewDate;
      MTextView recipientViewDate = rootView.findViewById(id);
      if (recipientViewDate == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws.
      return new RowLetterRecipientBinding((LinearLayout) rootView, personImg, recipientDate,
          recipientName, recipientViewDate);
    }
    // Builds the message from the resource name of the ID that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
