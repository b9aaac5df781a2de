/*
 * Binds the drawer_menu layout's drawerMenu_Icon ImageView and drawerMenu_Title MTextView. Unlike
 * the other bindings here, inflate always adds the inflated views to the given parent and then
 * binds that parent. getRoot therefore returns the caller's container rather than a view created
 * from the layout.
 */
package ir.cymerio.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ir.cymerio.office.R;
import ir.cymerio.office.widget.MTextView;

import java.util.Objects;

public final class DrawerMenuBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView drawerMenuIcon;

  @NonNull
  public final MTextView drawerMenuTitle;

  private DrawerMenuBinding(@NonNull View rootView, @NonNull ImageView drawerMenuIcon,
      @NonNull MTextView drawerMenuTitle) {
    this.rootView = rootView;
    this.drawerMenuIcon = drawerMenuIcon;
    this.drawerMenuTitle = drawerMenuTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before inflation, with a NullPointerException whose message is
    // "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the content to parent; its returned view is not kept,
    // because the lookups run on parent.
    inflater.inflate(R.layout.drawer_menu, parent);
    // The lookups in bind run over the whole parent, so the parent's other children are searched
    // as well.
    return bind(parent);
  }

  @NonNull
  public static DrawerMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drawerMenu_Icon;
      ImageView drawerMenuIcon = rootView.findViewById(id);
      if (drawerMenuIcon == null) {
        break missingId;
      }

      id = R.id.drawerMenu_Title;
      MTextView drawerMenuTitle = rootView.findViewById(id);
      if (drawerMenuTitle == null) {
        break missingId;
      }

      // No cast is applied, so any View that contains both IDs is accepted as the root.
      return new DrawerMenuBinding(rootView, drawerMenuIcon, drawerMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
