/*
 * Binds the fragment_draft_list layout, whose root is a SwipeRefreshLayout holding a RecyclerView
 * and an MTextView title. inflate builds the layout and passes its root to bind. bind finds the
 * two child views by id and returns a binding whose draftSwipe field and getRoot both give that
 * same root.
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

public final class FragmentDraftListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView DraftList;

  @NonNull
  public final MTextView draftListTitle;

  /**
   * Same object as rootView, reachable as a public field typed as SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout draftSwipe;

  /**
   * Stores arguments only; checks and the root cast are done in bind.
   */
  private FragmentDraftListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView DraftList, @NonNull MTextView draftListTitle,
      @NonNull SwipeRefreshLayout draftSwipe) {
    this.rootView = rootView;
    this.DraftList = DraftList;
    this.draftListTitle = draftListTitle;
    this.draftSwipe = draftSwipe;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back. Attaching happens below only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_draft_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.DraftList;
      RecyclerView DraftList = rootView.findViewById(id);
      if (DraftList == null) {
        break missingId;
      }

      id = R.id.draftList_title;
      MTextView draftListTitle = rootView.findViewById(id);
      if (draftListTitle == null) {
        break missingId;
      }

      // No lookup for draftSwipe, because it is the root. The cast fails with ClassCastException
      // if the layout's root is not a SwipeRefreshLayout.
      SwipeRefreshLayout draftSwipe = (SwipeRefreshLayout) rootView;

      return new FragmentDraftListBinding((SwipeRefreshLayout) rootView, DraftList, draftListTitle,
          draftSwipe);
    }
    // Reached only when DraftList or draftList_title is missing; id holds whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
