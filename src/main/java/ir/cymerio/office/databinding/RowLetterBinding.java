/*
 * Binds the row_letter layout: a FrameLayout root and fifteen child views. These are four
 * ImageView fields, six MTextView, two LinearLayout, one CircleImageView and two RelativeLayout.
 * inflate builds the tree and passes its root to bind. bind resolves all fifteen children by ID in
 * a fixed order and throws on the first missing one, so a binding object exists only when every
 * child was found. getRoot returns the FrameLayout passed to bind.
 */
package ir.cymerio.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.cymerio.office.R;
import ir.cymerio.office.widget.CircleImageView;
import ir.cymerio.office.widget.MTextView;

public final class RowLetterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView attachmentLetterIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView erja2LetterIcon;

  @NonNull
  public final ImageView erjaLetterIcon;

  @NonNull
  public final MTextView letterRowClassification;

  @NonNull
  public final MTextView letterRowClosed;

  @NonNull
  public final MTextView letterRowDegree;

  /**
   * A LinearLayout distinct from letterRowDegree, which is an MTextView; both IDs must exist in
   * the layout.
   */
  @NonNull
  public final LinearLayout letterRowDegreeRow;

  @NonNull
  public final LinearLayout letterRowIcons;

  @NonNull
  public final CircleImageView rowAvatar;

  @NonNull
  public final MTextView rowLetterRecDate;

  @NonNull
  public final MTextView rowLetterSenderName;

  @NonNull
  public final MTextView rowLetterTitle;

  /**
   * viewBackground and viewForeground share the RelativeLayout type, so only their IDs tell them
   * apart.
   */
  @NonNull
  public final RelativeLayout viewBackground;

  @NonNull
  public final RelativeLayout viewForeground;

  /**
   * The constructor is private, so instances come only from bind. Several parameters share a type,
   * such as the two RelativeLayouts or the six MTextViews. Swapping two of them in the call or
   * here would still compile but bind views to the wrong fields.
   */
  private RowLetterBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView attachmentLetterIcon, @NonNull ImageView deleteIcon,
      @NonNull ImageView erja2LetterIcon, @NonNull ImageView erjaLetterIcon,
      @NonNull MTextView letterRowClassification, @NonNull MTextView letterRowClosed,
      @NonNull MTextView letterRowDegree, @NonNull LinearLayout letterRowDegreeRow,
      @NonNull LinearLayout letterRowIcons, @NonNull CircleImageView rowAvatar,
      @NonNull MTextView rowLetterRecDate, @NonNull MTextView rowLetterSenderName,
      @NonNull MTextView rowLetterTitle, @NonNull RelativeLayout viewBackground,
      @NonNull RelativeLayout viewForeground) {
    this.rootView = rootView;
    this.attachmentLetterIcon = attachmentLetterIcon;
    this.deleteIcon = deleteIcon;
    this.erja2LetterIcon = erja2LetterIcon;
    this.erjaLetterIcon = erjaLetterIcon;
    this.letterRowClassification = letterRowClassification;
    this.letterRowClosed = letterRowClosed;
    this.letterRowDegree = letterRowDegree;
    this.letterRowDegreeRow = letterRowDegreeRow;
    this.letterRowIcons = letterRowIcons;
    this.rowAvatar = rowAvatar;
    this.rowLetterRecDate = rowLetterRecDate;
    this.rowLetterSenderName = rowLetterSenderName;
    this.rowLetterTitle = rowLetterTitle;
    this.viewBackground = viewBackground;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters to the inflater. attachToParent then decides whether
    // the root is added, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.row_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLetterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from attachment_letter_icon through view_foreground. If several IDs are missing,
    // only the earliest in this order is reported, because id is overwritten before each search
    // and the first failure breaks out.
    missingId: {
      id = R.id.attachment_letter_icon;
      ImageView attachmentLetterIcon = rootView.findViewById(id);
      if (attachmentLetterIcon == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      // erja2_letter_icon and erja_letter_icon are separate IDs, and both must be present.
      id = R.id.erja2_letter_icon;
      ImageView erja2LetterIcon = rootView.findViewById(id);
      if (erja2LetterIcon == null) {
        break missingId;
      }

      id = R.id.erja_letter_icon;
      ImageView erjaLetterIcon = rootView.findViewById(id);
      if (erjaLetterIcon == null) {
        break missingId;
      }

      id = R.id.letterRow_classification;
      MTextView letterRowClassification = rootView.findViewById(id);
      if (letterRowClassification == null) {
        break missingId;
      }

      id = R.id.letterRow_closed;
      MTextView letterRowClosed = rootView.findViewById(id);
      if (letterRowClosed == null) {
        break missingId;
      }

      id = R.id.letterRow_degree;
      MTextView letterRowDegree = rootView.findViewById(id);
      if (letterRowDegree == null) {
        break missingId;
      }

      id = R.id.letterRow_degreeRow;
      // findViewById returns whatever type the caller assigns to. If the view with this ID is not
      // a LinearLayout, a ClassCastException is thrown here instead of the missing-view error.
      LinearLayout letterRowDegreeRow = rootView.findViewById(id);
      if (letterRowDegreeRow == null) {
        break missingId;
      }

      id = R.id.letterRow_icons;
      LinearLayout letterRowIcons = rootView.findViewById(id);
      if (letterRowIcons == null) {
        break missingId;
      }

      id = R.id.row_avatar;
      CircleImageView rowAvatar = rootView.findViewById(id);
      if (rowAvatar == null) {
        break missingId;
      }

      id = R.id.rowLetter_recDate;
      MTextView rowLetterRecDate = rootView.findViewById(id);
      if (rowLetterRecDate == null) {
        break missingId;
      }

      id = R.id.rowLetter_senderName;
      MTextView rowLetterSenderName = rootView.findViewById(id);
      if (rowLetterSenderName == null) {
        break missingId;
      }

      id = R.id.rowLetter_title;
      MTextView rowLetterTitle = rootView.findViewById(id);
      if (rowLetterTitle == null) {
        break missingId;
      }

      id = R.id.view_background;
      RelativeLayout viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      RelativeLayout viewForeground = rootView.findViewById(id);
      if (viewForeground == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type throws ClassCastException.
      return new RowLetterBinding((FrameLayout) rootView, attachmentLetterIcon, deleteIcon,
          erja2LetterIcon, erjaLetterIcon, letterRowClassification, letterRowClosed,
          letterRowDegree, letterRowDegreeRow, letterRowIcons, rowAvatar, rowLetterRecDate,
          rowLetterSenderName, rowLetterTitle, viewBackground, viewForeground);
    }
    // For example, if rowLetter_title is absent, the first twelve lookups succeed, id holds
    // R.id.rowLetter_title, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
