/*
 * Binds the item_auto_complete layout, a LinearLayout root with one required MTextView; both
 * inflate overloads end in bind, which fails with a NullPointerException naming item_remove if
 * that view is absent.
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

public final class ItemAutoCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView itemRemove;

  private ItemAutoCompleteBinding(@NonNull LinearLayout rootView, @NonNull MTextView itemRemove) {
    this.rootView = rootView;
    this.itemRemove = itemRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the item root gets no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_auto_complete, parent, false);
    // Attaching happens here rather than in the inflater, and it requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoCompleteBinding bind(@NonNull View rootView) {
    int id;
    // The root itself is not looked up; it is only cast, so it needs no ID.
    missingId: {
      id = R.id.item_remove;
      MTextView itemRemove = rootView.findViewById(id);
      if (itemRemove == null) {
        break missingId;
      }

      return new ItemAutoCompleteBinding((LinearLayout) rootView, itemRemove);
    }
    // With item_remove absent, this reports "<package>:id/item_remove".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
