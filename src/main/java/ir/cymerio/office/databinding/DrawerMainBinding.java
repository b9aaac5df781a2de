/*
 * Maps the drawer_main layout, rooted in a RelativeLayout, to fifteen typed fields: nine
 * DrawerMenuView entries, four LinearLayout containers, the drawerName MTextView and the personImg
 * CircleImageView. inflate builds the tree and passes its root to bind, which looks up the fifteen
 * IDs one after another and constructs the binding only when all of them resolve. The first ID not
 * found ends the lookup and raises a NullPointerException naming it. The constructor only stores
 * what bind found, so every field is non-null once an instance exists.
 */
package ir.cymerio.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.cymerio.office.R;
import ir.cymerio.office.widget.CircleImageView;
import ir.cymerio.office.widget.DrawerMenuView;
import ir.cymerio.office.widget.MTextView;

public final class DrawerMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the layout IDs as spelled; bind maps drawer_archeved_sent to
   * drawerArchevedSent and drawer_archived_recieved to drawerArchivedRecieved.
   */
  @NonNull
  public final DrawerMenuView drawerArchevedSent;

  @NonNull
  public final DrawerMenuView drawerArchivedRecieved;

  /**
   * Typed as a LinearLayout, not a Button, because that is the class bind casts the drawer_exitBtn
   * lookup to.
   */
  @NonNull
  public final LinearLayout drawerExitBtn;

  @NonNull
  public final LinearLayout drawerHeader;

  @NonNull
  public final DrawerMenuView drawerIncomeDrafts;

  @NonNull
  public final DrawerMenuView drawerIncomeLetters;

  @NonNull
  public final DrawerMenuView drawerIncomeMessage;

  @NonNull
  public final LinearLayout drawerMenusContainer;

  @NonNull
  public final MTextView drawerName;

  @NonNull
  public final DrawerMenuView drawerRecivedDrafts;

  @NonNull
  public final LinearLayout drawerRolesList;

  @NonNull
  public final DrawerMenuView drawerSentDraft;

  @NonNull
  public final DrawerMenuView drawerSentLetters;

  @NonNull
  public final DrawerMenuView drawerSentMessages;

  /**
   * The only CircleImageView and the last view bind resolves, so it is reported missing only when
   * all fourteen earlier lookups succeeded.
   */
  @NonNull
  public final CircleImageView personImg;

  /**
   * Arguments arrive in the order bind resolves the IDs. Nine parameters share the DrawerMenuView
   * type, so two swapped arguments would still compile but would attach a field to the wrong menu
   * entry.
   */
  private DrawerMainBinding(@NonNull RelativeLayout rootView,
      @NonNull DrawerMenuView drawerArchevedSent,
      @NonNull DrawerMenuView drawerArchivedRecieved, @NonNull LinearLayout drawerExitBtn,
      @NonNull LinearLayout drawerHeader, @NonNull DrawerMenuView drawerIncomeDrafts,
      @NonNull DrawerMenuView drawerIncomeLetters, @NonNull DrawerMenuView drawerIncomeMessage,
      @NonNull LinearLayout drawerMenusContainer, @NonNull MTextView drawerName,
      @NonNull DrawerMenuView drawerRecivedDrafts, @NonNull LinearLayout drawerRolesList,
      @NonNull DrawerMenuView drawerSentDraft, @NonNull DrawerMenuView drawerSentLetters,
      @NonNull DrawerMenuView drawerSentMessages, @NonNull CircleImageView personImg) {
    this.rootView = rootView;
    this.drawerArchevedSent = drawerArchevedSent;
    this.drawerArchivedRecieved = drawerArchivedRecieved;
    this.drawerExitBtn = drawerExitBtn;
    this.drawerHeader = drawerHeader;
    this.drawerIncomeDrafts = drawerIncomeDrafts;
    this.drawerIncomeLetters = drawerIncomeLetters;
    this.drawerIncomeMessage = drawerIncomeMessage;
    this.drawerMenusContainer = drawerMenusContainer;
    this.drawerName = drawerName;
    this.drawerRecivedDrafts = drawerRecivedDrafts;
    this.drawerRolesList = drawerRolesList;
    this.drawerSentDraft = drawerSentDraft;
    this.drawerSentLetters = drawerSentLetters;
    this.drawerSentMessages = drawerSentMessages;
    this.personImg = personImg;
  }

  /**
   * Returns the RelativeLayout cast in bind, typed narrowly so callers need no cast of their own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the root is attached below, and only on request.
    View root = inflater.inflate(R.layout.drawer_main, parent, false);
    // A null parent with attachToParent true fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMainBinding bind(@NonNull View rootView) {
    int id;
    // Example: if drawer_header is absent, the checks for drawer_archeved_sent,
    // drawer_archived_recieved and drawer_exitBtn pass, and id is set to drawer_header. That
    // lookup returns null, so the break skips the remaining eleven lookups and the exception names
    // drawer_header.
    missingId: {
      // findViewById searches rootView and all its descendants, so each ID may sit at any depth in
      // the drawer layout.
      id = R.id.drawer_archeved_sent;
      DrawerMenuView drawerArchevedSent = rootView.findViewById(id);
      if (drawerArchevedSent == null) {
        break missingId;
      }

      id = R.id.drawer_archived_recieved;
      DrawerMenuView drawerArchivedRecieved = rootView.findViewById(id);
      if (drawerArchivedRecieved == null) {
        break missingId;
      }

      id = R.id.drawer_exitBtn;
      LinearLayout drawerExitBtn = rootView.findViewById(id);
      if (drawerExitBtn == null) {
        break missingId;
      }

      id = R.id.drawer_header;
      LinearLayout drawerHeader = rootView.findViewById(id);
      if (drawerHeader == null) {
        break missingId;
      }

      id = R.id.drawer_incomeDrafts;
      DrawerMenuView drawerIncomeDrafts = rootView.findViewById(id);
      if (drawerIncomeDrafts == null) {
        break missingId;
      }

      id = R.id.drawer_incomeLetters;
      DrawerMenuView drawerIncomeLetters = rootView.findViewById(id);
      if (drawerIncomeLetters == null) {
        break missingId;
      }

      id = R.id.drawer_incomeMessage;
      DrawerMenuView drawerIncomeMessage = rootView.findViewById(id);
      if (drawerIncomeMessage == null) {
        break missingId;
      }

      id = R.id.drawer_menusContainer;
      LinearLayout drawerMenusContainer = rootView.findViewById(id);
      if (drawerMenusContainer == null) {
        break missingId;
      }

      id = R.id.drawer_name;
      MTextView drawerName = rootView.findViewById(id);
      if (drawerName == null) {
        break missingId;
      }

      id = R.id.drawer_recived_drafts;
      DrawerMenuView drawerRecivedDrafts = rootView.findViewById(id);
      if (drawerRecivedDrafts == null) {
        break missingId;
      }

      id = R.id.drawer_rolesList;
      LinearLayout drawerRolesList = rootView.findViewById(id);
      if (drawerRolesList == null) {
        break missingId;
      }

      id = R.id.drawer_sent_draft;
      DrawerMenuView drawerSentDraft = rootView.findViewById(id);
      if (drawerSentDraft == null) {
        break missingId;
      }

      id = R.id.drawer_sentLetters;
      DrawerMenuView drawerSentLetters = rootView.findViewById(id);
      if (drawerSentLetters == null) {
        break missingId;
      }

      id = R.id.drawer_sentMessages;
      DrawerMenuView drawerSentMessages = rootView.findViewById(id);
      if (drawerSentMessages == null) {
        break missingId;
      }

      id = R.id.personImg;
      CircleImageView personImg = rootView.findViewById(id);
      if (personImg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root class makes this cast throw
      // ClassCastException.
      return new DrawerMainBinding((RelativeLayout) rootView, drawerArchevedSent,
          drawerArchivedRecieved, drawerExitBtn, drawerHeader, drawerIncomeDrafts,
          drawerIncomeLetters, drawerIncomeMessage, drawerMenusContainer, drawerName,
          drawerRecivedDrafts, drawerRolesList, drawerSentDraft, drawerSentLetters,
          drawerSentMessages, personImg);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
