/*
 * Holds the views of the row_message layout: a read indicator, an avatar, a date, a sender name
 * and a title under a RelativeLayout root. The inflate overloads create the layout and hand it to
 * bind; bind can also wrap an existing row view. bind searches for the five required children in a
 * fixed order and throws on the first that is missing, so callers either get every field set or no
 * binding at all.
 */
package ir.cymerio.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.cymerio.office.R;
import ir.cymerio.office.widget.CircleImageView;
import ir.cymerio.office.widget.MTextView;

public final class RowMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain View rather than a text or image widget, so callers can only change generic properties
   * such as visibility or background.
   */
  @NonNull
  public final View messaageReadIndicator;

  @NonNull
  public final CircleImageView rowMessageAvatar;

  @NonNull
  public final MTextView rowMessageRecDate;

  @NonNull
  public final MTextView rowMessageSenderName;

  @NonNull
  public final MTextView rowMessageTitle;

  private RowMessageBinding(@NonNull RelativeLayout rootView, @NonNull View messaageReadIndicator,
      @NonNull CircleImageView rowMessageAvatar, @NonNull MTextView rowMessageRecDate,
      @NonNull MTextView rowMessageSenderName, @NonNull MTextView rowMessageTitle) {
    this.rootView = rootView;
    this.messaageReadIndicator = messaageReadIndicator;
    this.rowMessageAvatar = rowMessageAvatar;
    this.rowMessageRecDate = rowMessageRecDate;
    this.rowMessageSenderName = rowMessageSenderName;
    this.rowMessageTitle = rowMessageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; parent only supplies layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so if both the avatar and the title are absent, the exception
    // names the avatar because it is checked first.
    missingId: {
      id = R.id.messaage_readIndicator;
      View messaageReadIndicator = rootView.findViewById(id);
      if (messaageReadIndicator == null) {
        break missingId;
      }

      id = R.id.rowMessage_avatar;
      CircleImageView rowMessageAvatar = rootView.findViewById(id);
      if (rowMessageAvatar == null) {
        break missingId;
      }

      id = R.id.rowMessage_recDate;
      MTextView rowMessageRecDate = rootView.findViewById(id);
      if (rowMessageRecDate == null) {
        break missingId;
      }

      id = R.id.rowMessage_senderName;
      MTextView rowMessageSenderName = rootView.findViewById(id);
      if (rowMessageSenderName == null) {
        break missingId;
      }

      id = R.id.rowMessage_title;
      MTextView rowMessageTitle = rootView.findViewById(id);
      if (rowMessageTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws if the layout's root is of another type.
      return new RowMessageBinding((RelativeLayout) rootView, messaageReadIndicator,
          rowMessageAvatar, rowMessageRecDate, rowMessageSenderName, rowMessageTitle);
    }
    // getResourceName turns the int id into its full resource name, so the message names the
    // missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
