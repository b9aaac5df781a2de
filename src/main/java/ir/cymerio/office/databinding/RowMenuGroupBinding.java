/*
 * Holds references to the views of the row_menu_group layout: a LinearLayout root with a title
 * text and a nested RecyclerView. Both inflate overloads end in bind, and bind can also be called
 * on a view inflated elsewhere. bind looks up each required child by id and throws if one is
 * absent, so a returned binding always has all of its fields set.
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

public final class RowMenuGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView groupTitle;

  @NonNull
  public final RecyclerView rowRecycler;

  private RowMenuGroupBinding(@NonNull LinearLayout rootView, @NonNull MTextView groupTitle,
      @NonNull RecyclerView rowRecycler) {
    this.rootView = rootView;
    this.groupTitle = groupTitle;
    this.rowRecycler = rowRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMenuGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMenuGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent only supplies the layout params, and the explicit addView
    // below does the attaching; parent must be non-null when attachToParent is true, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.row_menu_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMenuGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup jumps past the return, with id still holding the id of the view that was
    // not found.
    missingId: {
      id = R.id.groupTitle;
      MTextView groupTitle = rootView.findViewById(id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.row_recycler;
      RecyclerView rowRecycler = rootView.findViewById(id);
      if (rowRecycler == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new RowMenuGroupBinding((LinearLayout) rootView, groupTitle, rowRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
