/*
 * Binds the row_draft layout: a RelativeLayout root with five child views, one typed as plain
 * View, one CircleImageView and three MTextView fields. inflate builds the tree and passes its
 * root to bind. bind resolves the five children by ID in a fixed order and throws on the first one
 * that is missing. getRoot returns the same RelativeLayout that bind was given.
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

public final class RowDraftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any view class placed under this ID satisfies the lookup.
   */
  @NonNull
  public final View messaageReadIndicator;

  @NonNull
  public final CircleImageView rowDraftAvatar;

  @NonNull
  public final MTextView rowDraftRecDate;

  @NonNull
  public final MTextView rowDraftSenderName;

  @NonNull
  public final MTextView rowDraftTitle;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after every
   * argument has been checked as non-null.
   */
  private RowDraftBinding(@NonNull RelativeLayout rootView,
      @NonNull View messaageReadIndicator, @NonNull CircleImageView rowDraftAvatar,
      @NonNull MTextView rowDraftRecDate, @NonNull MTextView rowDraftSenderName,
      @NonNull MTextView rowDraftTitle) {
    this.rootView = rootView;
    this.messaageReadIndicator = messaageReadIndicator;
    this.rowDraftAvatar = rowDraftAvatar;
    this.rowDraftRecDate = rowDraftRecDate;
    this.rowDraftSenderName = rowDraftSenderName;
    this.rowDraftTitle = rowDraftTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes have no container to resolve against.
    // Use the three-argument form when the row will go into a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching. attachToParent only decides whether addView
    // runs, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.row_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDraftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.messaage_readIndicator;
      View messaageReadIndicator = rootView.findViewById(id);
      if (messaageReadIndicator == null) {
        break missingId;
      }

      id = R.id.rowDraft_avatar;
      CircleImageView rowDraftAvatar = rootView.findViewById(id);
      if (rowDraftAvatar == null) {
        break missingId;
      }

      id = R.id.rowDraft_recDate;
      MTextView rowDraftRecDate = rootView.findViewById(id);
      if (rowDraftRecDate == null) {
        break missingId;
      }

      id = R.id.rowDraft_senderName;
      MTextView rowDraftSenderName = rootView.findViewById(id);
      if (rowDraftSenderName == null) {
        break missingId;
      }

      id = R.id.rowDraft_title;
      MTextView rowDraftTitle = rootView.findViewById(id);
      if (rowDraftTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new RowDraftBinding((RelativeLayout) rootView, messaageReadIndicator, rowDraftAvatar,
          rowDraftRecDate, rowDraftSenderName, rowDraftTitle);
    }
    // If, for example, rowDraft_senderName is absent, id still holds R.id.rowDraft_senderName. The
    // message then names that ID even though the first three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
