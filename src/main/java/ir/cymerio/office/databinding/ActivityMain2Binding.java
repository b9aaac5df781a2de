/*
 * Binds the single bottom navigation view of R.layout.activity_main2, which sits under a
 * LinearLayout root. inflate builds the tree, adds it to parent only on request and passes it to
 * bind. bind either returns a binding or throws, naming the missing id.
 */
package ir.cymerio.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belmevan.custombottomnavigation.SSCustomBottomNavigation;

import ir.cymerio.office.R;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SSCustomBottomNavigation BottomNavigation;

  private ActivityMain2Binding(@NonNull LinearLayout rootView,
      @NonNull SSCustomBottomNavigation BottomNavigation) {
    this.rootView = rootView;
    this.BottomNavigation = BottomNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports its name.
    int id;
    missingId: {
      id = R.id.BottomNavigation;
      SSCustomBottomNavigation BottomNavigation = rootView.findViewById(id);
      if (BottomNavigation == null) {
        break missingId;
      }

      // Reached only when the lookup succeeds; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityMain2Binding((LinearLayout) rootView, BottomNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
