/*
 * Builds the dialog_letter_flow_report view tree and exposes eight of its views as typed final
 * fields. They are four text views, a LinearLayout box, a FrameLayout, a header and a ProgressBar.
 * inflate creates the tree and hands it to bind. bind looks up each view by ID in a fixed order
 * and throws on the first one absent, so every field of a returned binding is non-null. Nothing
 * here sets text or visibility; the binding only gathers references for callers.
 */
package ir.cymerio.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.cymerio.office.R;
import ir.cymerio.office.widget.DialogHeaderView;
import ir.cymerio.office.widget.MTextView;

public final class DialogLetterFlowReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView flowCount;

  @NonNull
  public final LinearLayout flowInfoBox;

  /**
   * flowTree is typed as a plain FrameLayout, so the binding gives only a container reference.
   * Nothing is placed into it here.
   */
  @NonNull
  public final FrameLayout flowTree;

  @NonNull
  public final DialogHeaderView header;

  @NonNull
  public final MTextView lastFlowDate;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MTextView sendDate;

  @NonNull
  public final MTextView viewDate;

  /**
   * This constructor is private, so instances come only from bind, after all eight lookups have
   * succeeded.
   */
  private DialogLetterFlowReportBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView flowCount, @NonNull LinearLayout flowInfoBox,
      @NonNull FrameLayout flowTree, @NonNull DialogHeaderView header,
      @NonNull MTextView lastFlowDate, @NonNull ProgressBar progress, @NonNull MTextView sendDate,
      @NonNull MTextView viewDate) {
    this.rootView = rootView;
    this.flowCount = flowCount;
    this.flowInfoBox = flowInfoBox;
    this.flowTree = flowTree;
    this.header = header;
    this.lastFlowDate = lastFlowDate;
    this.progress = progress;
    this.sendDate = sendDate;
    this.viewDate = viewDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLetterFlowReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLetterFlowReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take layout params from it without
    // being added. With attachToParent true the root is added below, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_letter_flow_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLetterFlowReportBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which view the error names. If flowCount and viewDate
      // are both missing, flowCount is reported.
      id = R.id.flowCount;
      MTextView flowCount = rootView.findViewById(id);
      if (flowCount == null) {
        break missingId;
      }

      id = R.id.flowInfoBox;
      LinearLayout flowInfoBox = rootView.findViewById(id);
      if (flowInfoBox == null) {
        break missingId;
      }

      id = R.id.flowTree;
      FrameLayout flowTree = rootView.findViewById(id);
      if (flowTree == null) {
        break missingId;
      }

      id = R.id.header;
      DialogHeaderView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lastFlowDate;
      MTextView lastFlowDate = rootView.findViewById(id);
      if (lastFlowDate == null) {
        break missingId;
      }

      id = R.id.progress;
      // findViewById returns the view cast to the declared type, so a view of another class under
      // this ID fails with ClassCastException rather than the missing-view exception.
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sendDate;
      MTextView sendDate = rootView.findViewById(id);
      if (sendDate == null) {
        break missingId;
      }

      id = R.id.viewDate;
      MTextView viewDate = rootView.findViewById(id);
      if (viewDate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogLetterFlowReportBinding((LinearLayout) rootView, flowCount, flowInfoBox,
          flowTree, header, lastFlowDate, progress, sendDate, viewDate);
    }
    // id still holds the ID of the first null lookup, and its resource name makes the failure
    // message point at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
