/*
 * Binds the archive button and header of R.layout.dialog_archive_letter under a LinearLayout root;
 * the button is an MTextView and the header a DialogHeaderView. inflate builds the tree, attaches
 * it only on request and passes it to bind. bind looks up archiveBtn, then header, and returns a
 * binding or throws with the name of the first missing id.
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
import ir.cymerio.office.widget.DialogHeaderView;
import ir.cymerio.office.widget.MTextView;

public final class DialogArchiveLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView archiveBtn;

  @NonNull
  public final DialogHeaderView header;

  private DialogArchiveLetterBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView archiveBtn, @NonNull DialogHeaderView header) {
    this.rootView = rootView;
    this.archiveBtn = archiveBtn;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArchiveLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArchiveLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. The add happens below only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_archive_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArchiveLetterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure reports its name.
    int id;
    missingId: {
      id = R.id.archiveBtn;
      MTextView archiveBtn = rootView.findViewById(id);
      if (archiveBtn == null) {
        break missingId;
      }

      id = R.id.header;
      DialogHeaderView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast throws ClassCastException for a root of any
      // other type.
      return new DialogArchiveLetterBinding((LinearLayout) rootView, archiveBtn, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
