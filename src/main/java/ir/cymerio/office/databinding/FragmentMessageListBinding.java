/*
 * Binds the fragment_message_list layout, whose root is a SwipeRefreshLayout holding a
 * RecyclerView and an MTextView. inflate always funnels into bind. bind checks the two child
 * views, reuses the root for the swipe field, and then builds the immutable binding. An absent
 * child ends in a NullPointerException that names its ID.
 */
package ir.cymerio.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import ir.cymerio.office.R;
import ir.cymerio.office.widget.MTextView;

public final class FragmentMessageListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView MessageList;

  @NonNull
  public final MTextView messageListTitle;

  /**
   * Refers to the same object as rootView, so calls through either field act on the one view.
   */
  @NonNull
  public final SwipeRefreshLayout messageSwipe;

  private FragmentMessageListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView MessageList, @NonNull MTextView messageListTitle,
      @NonNull SwipeRefreshLayout messageSwipe) {
    this.rootView = rootView;
    this.MessageList = MessageList;
    this.messageListTitle = messageListTitle;
    this.messageSwipe = messageSwipe;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when asked; parent must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View rootView) {
    int id;
    // Only the two child IDs are looked up and can be reported missing; the root is never looked
    // up, so a root of the wrong type shows up as ClassCastException instead.
    missingId: {
      id = R.id.MessageList;
      RecyclerView MessageList = rootView.findViewById(id);
      if (MessageList == null) {
        break missingId;
      }

      id = R.id.messageList_title;
      MTextView messageListTitle = rootView.findViewById(id);
      if (messageListTitle == null) {
        break missingId;
      }

      // The root view itself is the swipe layout.
      SwipeRefreshLayout messageSwipe = (SwipeRefreshLayout) rootView;

      // The root and the swipe field both receive the same cast root object.
      return new FragmentMessageListBinding((SwipeRefreshLayout) rootView, MessageList,
          messageListTitle, messageSwipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
