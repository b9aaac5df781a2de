/*
 * Binds the item_searchrole layout, a LinearLayout root holding a CircleImageView and two
 * MTextViews. inflate builds the tree and forwards it to bind. bind finds the three views in order
 * and constructs the binding only when all of them exist; otherwise it throws a
 * NullPointerException that names the first missing ID.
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
import ir.cymerio.office.widget.CircleImageView;
import ir.cymerio.office.widget.MTextView;

public final class ItemSearchroleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView itemImg;

  @NonNull
  public final MTextView itemSubTitle;

  @NonNull
  public final MTextView itemTitle;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private ItemSearchroleBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView itemImg,
      @NonNull MTextView itemSubTitle, @NonNull MTextView itemTitle) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemSubTitle = itemSubTitle;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchroleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchroleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params; attaching happens in the addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_searchrole, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchroleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, subtitle, title; with the subtitle missing, id holds R.id.item_subTitle
    // and item_title is never searched.
    missingId: {
      id = R.id.item_img;
      CircleImageView itemImg = rootView.findViewById(id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_subTitle;
      MTextView itemSubTitle = rootView.findViewById(id);
      if (itemSubTitle == null) {
        break missingId;
      }

      id = R.id.item_title;
      MTextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // Casting the root requires the layout to start with a LinearLayout; any other type throws
      // ClassCastException.
      return new ItemSearchroleBinding((LinearLayout) rootView, itemImg, itemSubTitle, itemTitle);
    }
    // The resource name of the failed ID, for example "<package>:id/item_img", is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
