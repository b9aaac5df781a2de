/*
 * Builds the dialog_letter_recipients view tree and exposes its header, ProgressBar and
 * RecyclerView as typed final fields. inflate creates the tree and passes its root to bind. bind
 * looks up the three views by ID and throws on the first one absent. A returned binding always
 * holds all three.
 */
package ir.cymerio.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ir.cymerio.office.R;
import ir.cymerio.office.widget.DialogHeaderView;

public final class DialogLetterRecipientsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DialogHeaderView header;

  @NonNull
  public final ProgressBar progress;

  /**
   * The binding sets neither an adapter nor a layout manager on recipientsList. A caller must do
   * both before the list can show items.
   */
  @NonNull
  public final RecyclerView recipientsList;

  private DialogLetterRecipientsBinding(@NonNull LinearLayout rootView,
      @NonNull DialogHeaderView header, @NonNull ProgressBar progress,
      @NonNull RecyclerView recipientsList) {
    this.rootView = rootView;
    this.header = header;
    this.progress = progress;
    this.recipientsList = recipientsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLetterRecipientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLetterRecipientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params. Attaching happens
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_letter_recipients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLetterRecipientsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups go header, progress, recipientsList, and the first null one is the one reported.
      id = R.id.header;
      DialogHeaderView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recipientsList;
      RecyclerView recipientsList = rootView.findViewById(id);
      if (recipientsList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogLetterRecipientsBinding((LinearLayout) rootView, header, progress,
          recipientsList);
    }
    // id holds the ID of the first failed lookup. For example, if only recipientsList is missing,
    // the message names recipientsList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
