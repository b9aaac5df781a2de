/*
 * Binds the fragment_letter_list layout, whose root is a SwipeRefreshLayout containing a folder
 * picker, a RecyclerView of letters, and a RapidFloatingActionLayout with its button. inflate
 * creates the layout and passes its root to bind. bind finds the four child views by id and reuses
 * the root as letterSwipe, so the binding exposes five views, all non-null.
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

import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;

import ir.cymerio.office.R;
import ir.cymerio.office.widget.FoldersView;

public final class FragmentLetterListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FoldersView foldersDropDown;

  /**
   * letterRfabBtn and letterRfabLayout are found by separate lookups; bind does not check how they
   * are nested relative to each other.
   */
  @NonNull
  public final RapidFloatingActionButton letterRfabBtn;

  @NonNull
  public final RapidFloatingActionLayout letterRfabLayout;

  /**
   * Same object as rootView, offered as a typed public field.
   */
  @NonNull
  public final SwipeRefreshLayout letterSwipe;

  @NonNull
  public final RecyclerView lettersList;

  /**
   * Stores arguments only; lookups and the root cast happen in bind.
   */
  private FragmentLetterListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FoldersView foldersDropDown, @NonNull RapidFloatingActionButton letterRfabBtn,
      @NonNull RapidFloatingActionLayout letterRfabLayout, @NonNull SwipeRefreshLayout letterSwipe,
      @NonNull RecyclerView lettersList) {
    this.rootView = rootView;
    this.foldersDropDown = foldersDropDown;
    this.letterRfabBtn = letterRfabBtn;
    this.letterRfabLayout = letterRfabLayout;
    this.letterSwipe = letterSwipe;
    this.lettersList = lettersList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLetterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLetterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the SwipeRefreshLayout root is returned; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_letter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLetterListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // The labeled block exits normally only through the return; any break falls to the exception
    // code with id naming the failed lookup.
    missingId: {
      id = R.id.foldersDropDown;
      FoldersView foldersDropDown = rootView.findViewById(id);
      if (foldersDropDown == null) {
        break missingId;
      }

      id = R.id.letter_rfabBtn;
      RapidFloatingActionButton letterRfabBtn = rootView.findViewById(id);
      if (letterRfabBtn == null) {
        break missingId;
      }

      id = R.id.letter_rfabLayout;
      RapidFloatingActionLayout letterRfabLayout = rootView.findViewById(id);
      if (letterRfabLayout == null) {
        break missingId;
      }

      // Not looked up: the root is reused. A root that is not a SwipeRefreshLayout fails here with
      // ClassCastException, before lettersList is checked.
      SwipeRefreshLayout letterSwipe = (SwipeRefreshLayout) rootView;

      id = R.id.lettersList;
      RecyclerView lettersList = rootView.findViewById(id);
      if (lettersList == null) {
        break missingId;
      }

      return new FragmentLetterListBinding((SwipeRefreshLayout) rootView, foldersDropDown,
          letterRfabBtn, letterRfabLayout, letterSwipe, lettersList);
    }
    // Only a null lookup reaches this. For example, with lettersList absent, the first three
    // lookups and the cast pass, and id is R.id.lettersList.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so every field of a returned binding is
    // usable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
