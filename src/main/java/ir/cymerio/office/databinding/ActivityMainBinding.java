/*
 * Binds the main layout R.layout.activity_main: a fragment container, top bar parts, an action
 * menu, a search view and a toolbar, all under a DrawerLayout root. inflate creates the tree and
 * passes it to bind. bind looks up ten views by id in order and stops at the first missing one,
 * throwing with its resource name. The root is exposed twice, through getRoot and through
 * drawerLayout, and both refer to the same object.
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
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import ir.cymerio.office.R;
import ir.cymerio.office.widget.MTextView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root by a cast rather than by an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragContainer;

  @NonNull
  public final ImageView icMenu;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView mainBackBtn;

  @NonNull
  public final RelativeLayout mainTopBar;

  @NonNull
  public final MTextView mainTopBarName;

  @NonNull
  public final LinearLayout mainTopBarProfileContainer;

  @NonNull
  public final ActionMenuView mainTopbarMenu;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout fragContainer, @NonNull ImageView icMenu, @NonNull ImageView imgProfile,
      @NonNull ImageView mainBackBtn, @NonNull RelativeLayout mainTopBar,
      @NonNull MTextView mainTopBarName, @NonNull LinearLayout mainTopBarProfileContainer,
      @NonNull ActionMenuView mainTopbarMenu, @NonNull SearchView searchView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.fragContainer = fragContainer;
    this.icMenu = icMenu;
    this.imgProfile = imgProfile;
    this.mainBackBtn = mainBackBtn;
    this.mainTopBar = mainTopBar;
    this.mainTopBarName = mainTopBarName;
    this.mainTopBarProfileContainer = mainTopBarProfileContainer;
    this.mainTopbarMenu = mainTopbarMenu;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the root is neither attached nor given
    // a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent exists, so parent only supplies layout params;
    // any add happens separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports its name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException rather than with the missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookups run in field order. If frag_container and ic_menu exist but img_profile does not,
      // the block exits with id equal to R.id.img_profile.
      id = R.id.frag_container;
      FrameLayout fragContainer = rootView.findViewById(id);
      if (fragContainer == null) {
        break missingId;
      }

      id = R.id.ic_menu;
      ImageView icMenu = rootView.findViewById(id);
      if (icMenu == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.main_backBtn;
      ImageView mainBackBtn = rootView.findViewById(id);
      if (mainBackBtn == null) {
        break missingId;
      }

      id = R.id.main_topBar;
      RelativeLayout mainTopBar = rootView.findViewById(id);
      if (mainTopBar == null) {
        break missingId;
      }

      id = R.id.main_topBarName;
      MTextView mainTopBarName = rootView.findViewById(id);
      if (mainTopBarName == null) {
        break missingId;
      }

      id = R.id.main_topBar_profileContainer;
      LinearLayout mainTopBarProfileContainer = rootView.findViewById(id);
      if (mainTopBarProfileContainer == null) {
        break missingId;
      }

      id = R.id.main_topbar_menu;
      ActionMenuView mainTopbarMenu = rootView.findViewById(id);
      if (mainTopbarMenu == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, fragContainer, icMenu,
          imgProfile, mainBackBtn, mainTopBar, mainTopBarName, mainTopBarProfileContainer,
          mainTopbarMenu, searchView, toolbar);
    }
    // getResourceName maps the numeric id to its full name, ending in id/img_profile in the
    // example above, and that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
