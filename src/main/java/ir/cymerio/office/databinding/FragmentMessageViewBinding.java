/*
 * Binds the fragment_message_view layout: a RelativeLayout root with a WebView, three MTextViews
 * and a FrameLayout, all of them required. Either inflate overload inflates the layout detached,
 * optionally adds it to the parent, and hands the root to bind. bind resolves the five views in a
 * fixed order. It either returns a binding whose final fields all point into that one tree or
 * throws, so no field is ever left null.
 */
package ir.cymerio.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.cymerio.office.R;
import ir.cymerio.office.widget.MTextView;

public final class FragmentMessageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView messageViewBody;

  @NonNull
  public final MTextView messageViewDate;

  @NonNull
  public final MTextView messageViewSender;

  @NonNull
  public final MTextView messageViewTitle;

  @NonNull
  public final FrameLayout messageViewprogress;

  /**
   * Reachable only from bind, after all five lookups have succeeded.
   */
  private FragmentMessageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView messageViewBody, @NonNull MTextView messageViewDate,
      @NonNull MTextView messageViewSender, @NonNull MTextView messageViewTitle,
      @NonNull FrameLayout messageViewprogress) {
    this.rootView = rootView;
    this.messageViewBody = messageViewBody;
    this.messageViewDate = messageViewDate;
    this.messageViewSender = messageViewSender;
    this.messageViewTitle = messageViewTitle;
    this.messageViewprogress = messageViewprogress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created without parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the parent only supplies layout params, and
    // the addView below does the attaching, which fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageViewBinding bind(@NonNull View rootView) {
    int id;
    // If message_view_body and message_view_date were both missing, only message_view_body is
    // reported, because the block breaks at the first null and id still holds that ID.
    missingId: {
      id = R.id.message_view_body;
      WebView messageViewBody = rootView.findViewById(id);
      if (messageViewBody == null) {
        break missingId;
      }

      id = R.id.message_view_date;
      MTextView messageViewDate = rootView.findViewById(id);
      if (messageViewDate == null) {
        break missingId;
      }

      id = R.id.message_view_sender;
      MTextView messageViewSender = rootView.findViewById(id);
      if (messageViewSender == null) {
        break missingId;
      }

      id = R.id.message_view_title;
      MTextView messageViewTitle = rootView.findViewById(id);
      if (messageViewTitle == null) {
        break missingId;
      }

      id = R.id.messageViewprogress;
      FrameLayout messageViewprogress = rootView.findViewById(id);
      if (messageViewprogress == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException after all
      // lookups have passed.
      return new FragmentMessageViewBinding((RelativeLayout) rootView, messageViewBody,
          messageViewDate, messageViewSender, messageViewTitle, messageViewprogress);
    }
    // With message_view_title absent, for example, the message ends in
    // "<package>:id/message_view_title", taken from id at the time of the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
