/*
 * Builds the dialog_erja view tree and exposes seven of its views as typed final fields. They are
 * a confirm button, a header, a title text, a LinearLayout, an AutoCompleteSpinner, an MEditText
 * body field and a Spinner. inflate creates the tree and passes it to bind. bind fetches the seven
 * views in a fixed order and throws on the first one missing. The binding only holds references;
 * any content for the spinners or text views is set elsewhere.
 */
package ir.cymerio.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.cymerio.office.R;
import ir.cymerio.office.widget.AutoCompleteSpinner;
import ir.cymerio.office.widget.DialogHeaderView;
import ir.cymerio.office.widget.MEditText;
import ir.cymerio.office.widget.MTextView;

public final class DialogErjaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView btnConfirm;

  @NonNull
  public final DialogHeaderView header;

  @NonNull
  public final MTextView letterTitle;

  /**
   * referencetypeLayout and refrenceRefrencetypesPinner are bound separately, so the container and
   * the Spinner inside it can be addressed independently.
   */
  @NonNull
  public final LinearLayout referencetypeLayout;

  @NonNull
  public final AutoCompleteSpinner referrerRoles;

  @NonNull
  public final MEditText refrenceBodyEditText;

  @NonNull
  public final Spinner refrenceRefrencetypesPinner;

  /**
   * Parameters follow the same order as the lookups in bind. Adding a view means adding a field, a
   * parameter, an assignment and a checked lookup in step.
   */
  private DialogErjaBinding(@NonNull LinearLayout rootView, @NonNull MTextView btnConfirm,
      @NonNull DialogHeaderView header, @NonNull MTextView letterTitle,
      @NonNull LinearLayout referencetypeLayout, @NonNull AutoCompleteSpinner referrerRoles,
      @NonNull MEditText refrenceBodyEditText, @NonNull Spinner refrenceRefrencetypesPinner) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.header = header;
    this.letterTitle = letterTitle;
    this.referencetypeLayout = referencetypeLayout;
    this.referrerRoles = referrerRoles;
    this.refrenceBodyEditText = refrenceBodyEditText;
    this.refrenceRefrencetypesPinner = refrenceRefrencetypesPinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErjaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErjaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params for the root.
    // Attaching happens on the following line, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_erja, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErjaBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup overwrites id before searching. After a break, id therefore holds exactly the
      // ID that failed.
      id = R.id.btn_confirm;
      MTextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.header;
      DialogHeaderView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.letterTitle;
      MTextView letterTitle = rootView.findViewById(id);
      if (letterTitle == null) {
        break missingId;
      }

      id = R.id.referencetype_layout;
      LinearLayout referencetypeLayout = rootView.findViewById(id);
      if (referencetypeLayout == null) {
        break missingId;
      }

      id = R.id.referrerRoles;
      // AutoCompleteSpinner is a project widget; findViewById is generic, so a view of a different
      // class under this ID fails with ClassCastException, not with the missing-view error.
      AutoCompleteSpinner referrerRoles = rootView.findViewById(id);
      if (referrerRoles == null) {
        break missingId;
      }

      id = R.id.refrence_body_EditText;
      MEditText refrenceBodyEditText = rootView.findViewById(id);
      if (refrenceBodyEditText == null) {
        break missingId;
      }

      id = R.id.refrence_refrencetypes_pinner;
      Spinner refrenceRefrencetypesPinner = rootView.findViewById(id);
      if (refrenceRefrencetypesPinner == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new DialogErjaBinding((LinearLayout) rootView, btnConfirm, header, letterTitle,
          referencetypeLayout, referrerRoles, refrenceBodyEditText, refrenceRefrencetypesPinner);
    }
    // Only the first missing ID in lookup order is reported. If letterTitle and referrerRoles are
    // both absent, the message names letterTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
