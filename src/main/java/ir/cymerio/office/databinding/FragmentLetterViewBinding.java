/*
 * Holds typed references to the views of the fragment_letter_view layout, so callers reach them
 * through fields instead of repeated lookups. Both inflate overloads end in bind, which looks up
 * eight required views under a RelativeLayout root and builds the instance only when all of them
 * are present. One of those views, letterCommandsContainer, is itself bound through
 * LetterCommandsBinding. The fields are final and set once in the private constructor, so a
 * binding always points at the views of the one tree it was built from. A missing view makes bind
 * throw instead of returning a partial binding.
 */
package ir.cymerio.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.cymerio.office.R;
import ir.cymerio.office.widget.MTextView;

public final class FragmentLetterViewBinding implements ViewBinding {
  /**
   * The top view of the inflated tree; it is kept private and handed out through getRoot, whose
   * RelativeLayout return type narrows the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View commandsHline;

  /**
   * A nested binding rather than a raw view: bind finds the container and then binds the
   * container's own children through LetterCommandsBinding.
   */
  @NonNull
  public final LetterCommandsBinding letterCommandsContainer;

  @NonNull
  public final WebView letterViewBody;

  @NonNull
  public final MTextView letterViewDate;

  @NonNull
  public final MTextView letterViewIndicator;

  @NonNull
  public final MTextView letterViewSender;

  @NonNull
  public final MTextView letterViewTitle;

  @NonNull
  public final FrameLayout letterViewprogress;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentLetterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View commandsHline, @NonNull LetterCommandsBinding letterCommandsContainer,
      @NonNull WebView letterViewBody, @NonNull MTextView letterViewDate,
      @NonNull MTextView letterViewIndicator, @NonNull MTextView letterViewSender,
      @NonNull MTextView letterViewTitle, @NonNull FrameLayout letterViewprogress) {
    this.rootView = rootView;
    this.commandsHline = commandsHline;
    this.letterCommandsContainer = letterCommandsContainer;
    this.letterViewBody = letterViewBody;
    this.letterViewDate = letterViewDate;
    this.letterViewIndicator = letterViewIndicator;
    this.letterViewSender = letterViewSender;
    this.letterViewTitle = letterViewTitle;
    this.letterViewprogress = letterViewprogress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLetterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLetterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; the parent only supplies layout params, and the root is
    // added by hand below so bind receives the same tree either way. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_letter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLetterViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found; the checks run in field order and stop at the first gap.
    missingId: {
      id = R.id.commandsHline;
      View commandsHline = rootView.findViewById(id);
      if (commandsHline == null) {
        break missingId;
      }

      id = R.id.letterCommandsContainer;
      View letterCommandsContainer = rootView.findViewById(id);
      if (letterCommandsContainer == null) {
        break missingId;
      }
      // Binding the nested container can itself throw for IDs inside letter_commands, so the error
      // may name an ID from that layout, such as letterCommand_delete, rather than one from this
      // layout.
      LetterCommandsBinding binding_letterCommandsContainer = LetterCommandsBinding.bind(letterCommandsContainer);

      id = R.id.letter_view_body;
      WebView letterViewBody = rootView.findViewById(id);
      if (letterViewBody == null) {
        break missingId;
      }

      id = R.id.letter_view_date;
      MTextView letterViewDate = rootView.findViewById(id);
      if (letterViewDate == null) {
        break missingId;
      }

      id = R.id.letter_view_indicator;
      MTextView letterViewIndicator = rootView.findViewById(id);
      if (letterViewIndicator == null) {
        break missingId;
      }

      id = R.id.letter_view_sender;
      MTextView letterViewSender = rootView.findViewById(id);
      if (letterViewSender == null) {
        break missingId;
      }

      id = R.id.letter_view_title;
      MTextView letterViewTitle = rootView.findViewById(id);
      if (letterViewTitle == null) {
        break missingId;
      }

      id = R.id.letterViewprogress;
      FrameLayout letterViewprogress = rootView.findViewById(id);
      if (letterViewprogress == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a RelativeLayout; any other type fails with
      // ClassCastException.
      return new FragmentLetterViewBinding((RelativeLayout) rootView, commandsHline,
          binding_letterCommandsContainer, letterViewBody, letterViewDate, letterViewIndicator,
          letterViewSender, letterViewTitle, letterViewprogress);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing date
    // view reports, for example, "Missing required view with ID: <package>:id/letter_view_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
