/*
 * Binds the fragment_refrence_letter layout, a LinearLayout root holding seven required views:
 * three MTextViews, a LinearLayout, an AutoCompleteSpinner, an MEditText and a platform Spinner.
 * inflate produces the tree and always passes it to bind, which looks up the seven views in
 * declaration order. The private constructor runs only when every lookup succeeds, so all the
 * final fields are set together. The first missing view aborts the binding with a
 * NullPointerException that names its ID.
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
import ir.cymerio.office.widget.MEditText;
import ir.cymerio.office.widget.MTextView;

public final class FragmentRefrenceLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCancel and btnConfirm are MTextViews, so any click handling is set on them as plain views.
   */
  @NonNull
  public final MTextView btnCancel;

  @NonNull
  public final MTextView btnConfirm;

  @NonNull
  public final MTextView letterTitle;

  @NonNull
  public final LinearLayout referencetypeLayout;

  @NonNull
  public final AutoCompleteSpinner referrerRoles;

  @NonNull
  public final MEditText refrenceBodyEditText;

  /**
   * Typed as the framework Spinner, while referrerRoles uses the AutoCompleteSpinner widget.
   */
  @NonNull
  public final Spinner refrenceRefrencetypesPinner;

  private FragmentRefrenceLetterBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView btnCancel, @NonNull MTextView btnConfirm, @NonNull MTextView letterTitle,
      @NonNull LinearLayout referencetypeLayout, @NonNull AutoCompleteSpinner referrerRoles,
      @NonNull MEditText refrenceBodyEditText, @NonNull Spinner refrenceRefrencetypesPinner) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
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
  public static FragmentRefrenceLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefrenceLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind always receives the bare root; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_refrence_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefrenceLetterBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before the search, so a break leaves it set to the first missing view;
    // for example, with btn_confirm absent, id is R.id.btn_confirm and the five later views are
    // never looked up.
    missingId: {
      id = R.id.btn_cancel;
      MTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MTextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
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

      // The constructor arguments follow the lookup order; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentRefrenceLetterBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          letterTitle, referencetypeLayout, referrerRoles, refrenceBodyEditText,
          refrenceRefrencetypesPinner);
    }
    // getResourceName gives the package:type/entry form of id, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
