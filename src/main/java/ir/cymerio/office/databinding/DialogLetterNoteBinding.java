/*
 * Builds the dialog_letter_note view tree and exposes six of its views as typed final fields. They
 * are a confirm button, a failure-message text, a header, a LinedEditText, its LinearLayout
 * container and a ProgressBar. inflate creates the tree and passes it to bind. bind looks up the
 * six views in order and throws on the first one missing. The binding holds references only;
 * showing or hiding the message and progress is left to callers.
 */
package ir.cymerio.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.cymerio.office.R;
import ir.cymerio.office.widget.DialogHeaderView;
import ir.cymerio.office.widget.LinedEditText;
import ir.cymerio.office.widget.MTextView;

public final class DialogLetterNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView btnConfirm;

  @NonNull
  public final MTextView failMsg;

  @NonNull
  public final DialogHeaderView header;

  /**
   * LinedEditText is a project widget; this field is typed as it is, so callers can use its own
   * members without a cast.
   */
  @NonNull
  public final LinedEditText note;

  @NonNull
  public final LinearLayout noteContainer;

  @NonNull
  public final ProgressBar progress;

  private DialogLetterNoteBinding(@NonNull LinearLayout rootView, @NonNull MTextView btnConfirm,
      @NonNull MTextView failMsg, @NonNull DialogHeaderView header, @NonNull LinedEditText note,
      @NonNull LinearLayout noteContainer, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.failMsg = failMsg;
    this.header = header;
    this.note = note;
    this.noteContainer = noteContainer;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLetterNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLetterNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only lends layout params to the root. With
    // attachToParent true, the root is added next, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_letter_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLetterNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. If both btn_confirm and note are
      // absent, the message names btn_confirm.
      id = R.id.btn_confirm;
      MTextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.failMsg;
      MTextView failMsg = rootView.findViewById(id);
      if (failMsg == null) {
        break missingId;
      }

      id = R.id.header;
      DialogHeaderView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.note;
      LinedEditText note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.noteContainer;
      LinearLayout noteContainer = rootView.findViewById(id);
      if (noteContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type fails with
      // ClassCastException.
      return new DialogLetterNoteBinding((LinearLayout) rootView, btnConfirm, failMsg, header, note,
          noteContainer, progress);
    }
    // Converting id to its resource name gives a package:type/entry string, so the exception
    // points at a specific view and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
