/*
 * Binds the fragment_main_grid layout, whose LinearLayout root must contain an MTextView and a
 * RecyclerView, into final fields reached through the static inflate and bind factories; inflate
 * always ends in bind, and bind throws rather than build a binding with a missing view.
 */
package ir.cymerio.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cymerio.office.R;
import ir.cymerio.office.widget.MTextView;

public final class FragmentMainGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView mainRoleTitle;

  @NonNull
  public final RecyclerView recycler;

  private FragmentMainGridBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView mainRoleTitle, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.mainRoleTitle = mainRoleTitle;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees the same tree either way; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_main_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainGridBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that after a break it names the view that was absent;
    // main_roleTitle is checked before recycler.
    missingId: {
      id = R.id.main_roleTitle;
      MTextView mainRoleTitle = rootView.findViewById(id);
      if (mainRoleTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have passed.
      return new FragmentMainGridBinding((LinearLayout) rootView, mainRoleTitle, recycler);
    }
    // For a missing recycler this reports the entry name of R.id.recycler, for example
    // "<package>:id/recycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
