/*
 * Binds the fragment_profile layout, whose LinearLayout root must hold three LinearLayouts and one
 * MTextView, into final public fields. inflate creates the tree and forwards it to bind. bind
 * checks each view in turn and only then calls the private constructor, so every field of a
 * returned binding is non-null and belongs to the same tree.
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
import ir.cymerio.office.widget.MTextView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout, not a button widget, so callers work with it through the View and
   * LinearLayout APIs.
   */
  @NonNull
  public final LinearLayout profileExitBtn;

  @NonNull
  public final LinearLayout profileRolesList;

  @NonNull
  public final MTextView profileVersion;

  @NonNull
  public final LinearLayout profileVersionContainer;

  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout profileExitBtn, @NonNull LinearLayout profileRolesList,
      @NonNull MTextView profileVersion, @NonNull LinearLayout profileVersionContainer) {
    this.rootView = rootView;
    this.profileExitBtn = profileExitBtn;
    this.profileRolesList = profileRolesList;
    this.profileVersion = profileVersion;
    this.profileVersionContainer = profileVersionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true; the addView below attaches it and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is exit button, roles list, version text, version container; id holds the
    // current ID, so the first absent view is the one reported.
    missingId: {
      id = R.id.profile_exitBtn;
      LinearLayout profileExitBtn = rootView.findViewById(id);
      if (profileExitBtn == null) {
        break missingId;
      }

      id = R.id.profile_rolesList;
      LinearLayout profileRolesList = rootView.findViewById(id);
      if (profileRolesList == null) {
        break missingId;
      }

      id = R.id.profile_version;
      MTextView profileVersion = rootView.findViewById(id);
      if (profileVersion == null) {
        break missingId;
      }

      id = R.id.profile_versionContainer;
      LinearLayout profileVersionContainer = rootView.findViewById(id);
      if (profileVersionContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentProfileBinding((LinearLayout) rootView, profileExitBtn, profileRolesList,
          profileVersion, profileVersionContainer);
    }
    // For example, without profile_version the message ends in the entry name for
    // R.id.profile_version, such as "<package>:id/profile_version".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
