/*
 * Binds the fragment_insert_letter layout: a RelativeLayout root holding header text and buttons,
 * a title field, spinners, recipient, copy and signer pickers, a rich text editor, an attachment
 * chooser and two included sub-layouts. bind looks up each child by id. For the included
 * editorActions and sendLetter_dialog views it delegates to EditorActionsBinding.bind and
 * DialogSendLetterBinding.bind, so their children are exposed as nested binding objects rather
 * than plain views. The inflate methods create the layout and route it through bind. Every
 * resulting field is final and non-null.
 */
package ir.cymerio.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.cymerio.office.R;
import ir.cymerio.office.widget.AutoCompleteSpinnerRolePerson;
import ir.cymerio.office.widget.ChooseFileView;
import ir.cymerio.office.widget.MEditText;
import ir.cymerio.office.widget.MTextView;

import jp.wasabeef.richeditor.RichEditor;

public final class FragmentInsertLetterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MTextView btnCancel;

  @NonNull
  public final MTextView btnConfirm;

  @NonNull
  public final LinearLayout copiesContainer;

  /**
   * A nested binding, not a view: its buttons are reached as editorActions.actionBold and so on,
   * and its scroll view through editorActions.getRoot().
   */
  @NonNull
  public final EditorActionsBinding editorActions;

  @NonNull
  public final MTextView headerTitle;

  @NonNull
  public final ChooseFileView insertLetterAttach;

  @NonNull
  public final LinearLayout insertLetterBtns;

  @NonNull
  public final Spinner insertLetterClassification;

  /**
   * Same object as rootView; bind takes it from the root by cast, not by lookup.
   */
  @NonNull
  public final RelativeLayout insertLetterContainer;

  @NonNull
  public final AutoCompleteSpinnerRolePerson insertLetterCopyto;

  @NonNull
  public final Spinner insertLetterDegree;

  @NonNull
  public final MTextView insertLetterExitEditor;

  @NonNull
  public final AutoCompleteSpinnerRolePerson insertLetterRecievers;

  @NonNull
  public final AutoCompleteSpinnerRolePerson insertLetterSigner;

  @NonNull
  public final LinearLayout insertLetterSignerGrp;

  @NonNull
  public final RichEditor insertLetterText;

  @NonNull
  public final LinearLayout insertLetterTextContainer;

  @NonNull
  public final MEditText insertLetterTitle;

  @NonNull
  public final LinearLayout recieversContainer;

  /**
   * A nested binding for the included dialog layout; its fields come from
   * DialogSendLetterBinding.bind.
   */
  @NonNull
  public final DialogSendLetterBinding sendLetterDialog;

  /**
   * Stores arguments only. Several parameters share a type (MTextView, LinearLayout, Spinner,
   * AutoCompleteSpinnerRolePerson), so a swapped order here or in the call at the end of bind
   * would compile but wire the wrong view.
   */
  private FragmentInsertLetterBinding(@NonNull RelativeLayout rootView,
      @NonNull MTextView btnCancel, @NonNull MTextView btnConfirm,
      @NonNull LinearLayout copiesContainer, @NonNull EditorActionsBinding editorActions,
      @NonNull MTextView headerTitle, @NonNull ChooseFileView insertLetterAttach,
      @NonNull LinearLayout insertLetterBtns, @NonNull Spinner insertLetterClassification,
      @NonNull RelativeLayout insertLetterContainer,
      @NonNull AutoCompleteSpinnerRolePerson insertLetterCopyto,
      @NonNull Spinner insertLetterDegree, @NonNull MTextView insertLetterExitEditor,
      @NonNull AutoCompleteSpinnerRolePerson insertLetterRecievers,
      @NonNull AutoCompleteSpinnerRolePerson insertLetterSigner,
      @NonNull LinearLayout insertLetterSignerGrp, @NonNull RichEditor insertLetterText,
      @NonNull LinearLayout insertLetterTextContainer, @NonNull MEditText insertLetterTitle,
      @NonNull LinearLayout recieversContainer, @NonNull DialogSendLetterBinding sendLetterDialog) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.copiesContainer = copiesContainer;
    this.editorActions = editorActions;
    this.headerTitle = headerTitle;
    this.insertLetterAttach = insertLetterAttach;
    this.insertLetterBtns = insertLetterBtns;
    this.insertLetterClassification = insertLetterClassification;
    this.insertLetterContainer = insertLetterContainer;
    this.insertLetterCopyto = insertLetterCopyto;
    this.insertLetterDegree = insertLetterDegree;
    this.insertLetterExitEditor = insertLetterExitEditor;
    this.insertLetterRecievers = insertLetterRecievers;
    this.insertLetterSigner = insertLetterSigner;
    this.insertLetterSignerGrp = insertLetterSignerGrp;
    this.insertLetterText = insertLetterText;
    this.insertLetterTextContainer = insertLetterTextContainer;
    this.insertLetterTitle = insertLetterTitle;
    this.recieversContainer = recieversContainer;
    this.sendLetterDialog = sendLetterDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsertLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsertLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the RelativeLayout root itself; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_insert_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. Each included view is bound as soon as it is found, so a failure
   * inside one surfaces before any later sibling is checked.
   */
  @NonNull
  public static FragmentInsertLetterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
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

      id = R.id.copiesContainer;
      LinearLayout copiesContainer = rootView.findViewById(id);
      if (copiesContainer == null) {
        break missingId;
      }

      id = R.id.editorActions;
      // Fetched as a plain View because only the binding built from it is kept.
      View editorActions = rootView.findViewById(id);
      if (editorActions == null) {
        break missingId;
      }
      // If a button inside editorActions is missing, EditorActionsBinding.bind throws its own
      // NullPointerException naming that button and control never returns here. Only the absence
      // of the editorActions view itself goes through missingId.
      EditorActionsBinding binding_editorActions = EditorActionsBinding.bind(editorActions);

      id = R.id.headerTitle;
      MTextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.insertLetter_attach;
      ChooseFileView insertLetterAttach = rootView.findViewById(id);
      if (insertLetterAttach == null) {
        break missingId;
      }

      id = R.id.insertLetter_btns;
      LinearLayout insertLetterBtns = rootView.findViewById(id);
      if (insertLetterBtns == null) {
        break missingId;
      }

      id = R.id.insertLetter_classification;
      Spinner insertLetterClassification = rootView.findViewById(id);
      if (insertLetterClassification == null) {
        break missingId;
      }

      // The root doubles as insertLetterContainer. The cast throws ClassCastException if the root
      // is not a RelativeLayout, even though later lookups have not run yet.
      RelativeLayout insertLetterContainer = (RelativeLayout) rootView;

      id = R.id.insertLetter_copyto;
      AutoCompleteSpinnerRolePerson insertLetterCopyto = rootView.findViewById(id);
      if (insertLetterCopyto == null) {
        break missingId;
      }

      id = R.id.insertLetter_degree;
      Spinner insertLetterDegree = rootView.findViewById(id);
      if (insertLetterDegree == null) {
        break missingId;
      }

      id = R.id.insertLetter_exitEditor;
      MTextView insertLetterExitEditor = rootView.findViewById(id);
      if (insertLetterExitEditor == null) {
        break missingId;
      }

      id = R.id.insertLetter_recievers;
      AutoCompleteSpinnerRolePerson insertLetterRecievers = rootView.findViewById(id);
      if (insertLetterRecievers == null) {
        break missingId;
      }

      id = R.id.insertLetter_signer;
      AutoCompleteSpinnerRolePerson insertLetterSigner = rootView.findViewById(id);
      if (insertLetterSigner == null) {
        break missingId;
      }

      id = R.id.insertLetter_signerGrp;
      LinearLayout insertLetterSignerGrp = rootView.findViewById(id);
      if (insertLetterSignerGrp == null) {
        break missingId;
      }

      id = R.id.insertLetter_text;
      RichEditor insertLetterText = rootView.findViewById(id);
      if (insertLetterText == null) {
        break missingId;
      }

      id = R.id.insertLetter_textContainer;
      LinearLayout insertLetterTextContainer = rootView.findViewById(id);
      if (insertLetterTextContainer == null) {
        break missingId;
      }

      id = R.id.insertLetter_title;
      MEditText insertLetterTitle = rootView.findViewById(id);
      if (insertLetterTitle == null) {
        break missingId;
      }

      id = R.id.recieversContainer;
      LinearLayout recieversContainer = rootView.findViewById(id);
      if (recieversContainer == null) {
        break missingId;
      }

      // Like editorActions, this is an included view found as a plain View and handed on to its
      // own binding class.
      id = R.id.sendLetter_dialog;
      View sendLetterDialog = rootView.findViewById(id);
      if (sendLetterDialog == null) {
        break missingId;
      }
      // Only the absence of sendLetter_dialog itself is reported through missingId in this method;
      // its children are resolved by DialogSendLetterBinding.bind.
      DialogSendLetterBinding binding_sendLetterDialog = DialogSendLetterBinding.bind(sendLetterDialog);

      // Passes the two nested bindings, not the raw included views, to the constructor.
      return new FragmentInsertLetterBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          copiesContainer, binding_editorActions, headerTitle, insertLetterAttach, insertLetterBtns,
          insertLetterClassification, insertLetterContainer, insertLetterCopyto, insertLetterDegree,
          insertLetterExitEditor, insertLetterRecievers, insertLetterSigner, insertLetterSignerGrp,
          insertLetterText, insertLetterTextContainer, insertLetterTitle, recieversContainer,
          binding_sendLetterDialog);
    }
    // id holds the last value assigned before the break, which is the lookup that returned null,
    // e.g. R.id.insertLetter_signer if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
