/*
 * Binds the row_folder_item layout: a LinearLayout root with two ImageView children, one plain
 * View and one MTextView. inflate builds the view tree and forwards its root to bind. bind
 * resolves rowFolder_arrow, rowFolderIcon, rowFolder_padLeft and rowFolder_text in that order and
 * throws on the first one not found. The resulting object gives typed access to those four views
 * plus the root through getRoot.
 */
package ir.cymerio.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.cymerio.office.R;
import ir.cymerio.office.widget.MTextView;

public final class RowFolderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rowFolderArrow;

  @NonNull
  public final ImageView rowFolderIcon;

  /**
   * Declared as plain View, so the lookup accepts whatever view type carries this ID.
   */
  @NonNull
  public final View rowFolderPadLeft;

  @NonNull
  public final MTextView rowFolderText;

  private RowFolderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView rowFolderArrow,
      @NonNull ImageView rowFolderIcon, @NonNull View rowFolderPadLeft,
      @NonNull MTextView rowFolderText) {
    this.rootView = rootView;
    this.rowFolderArrow = rowFolderArrow;
    this.rowFolderIcon = rowFolderIcon;
    this.rowFolderPadLeft = rowFolderPadLeft;
    this.rowFolderText = rowFolderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. The flag below decides whether addView
    // runs, and it requires a non-null parent when true.
    View root = inflater.inflate(R.layout.row_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFolderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break leaves id at the first absent view.
    // With two absent views, only the earlier one in this order is reported.
    missingId: {
      id = R.id.rowFolder_arrow;
      ImageView rowFolderArrow = rootView.findViewById(id);
      if (rowFolderArrow == null) {
        break missingId;
      }

      // This ID has no underscore, unlike its siblings such as rowFolder_arrow. Renaming it in the
      // layout means changing it here too.
      id = R.id.rowFolderIcon;
      ImageView rowFolderIcon = rootView.findViewById(id);
      if (rowFolderIcon == null) {
        break missingId;
      }

      id = R.id.rowFolder_padLeft;
      View rowFolderPadLeft = rootView.findViewById(id);
      if (rowFolderPadLeft == null) {
        break missingId;
      }

      id = R.id.rowFolder_text;
      MTextView rowFolderText = rootView.findViewById(id);
      if (rowFolderText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new RowFolderItemBinding((LinearLayout) rootView, rowFolderArrow, rowFolderIcon,
          rowFolderPadLeft, rowFolderText);
    }
    // The message text is built from the resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
