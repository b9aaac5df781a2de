/*
 * Binds the row_flow_report_recipient_info layout: a LinearLayout root with an ImageView, a
 * CircleImageView and two MTextView children. inflate creates the tree and passes its root to
 * bind. bind finds arrow, date, image and recipientName in that order and stops at the first
 * missing one with a NullPointerException naming its resource. A successful bind returns an object
 * whose fields all refer to views inside the given root.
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
import ir.cymerio.office.widget.CircleImageView;
import ir.cymerio.office.widget.MTextView;

public final class RowFlowReportRecipientInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final MTextView date;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final MTextView recipientName;

  /**
   * Private, so every instance comes from bind, which has already confirmed each argument is
   * non-null.
   */
  private RowFlowReportRecipientInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull MTextView date, @NonNull CircleImageView image, @NonNull MTextView recipientName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.date = date;
    this.image = image;
    this.recipientName = recipientName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFlowReportRecipientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFlowReportRecipientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters from parent without adding it.
    // addView below adds it only on request and needs parent non-null.
    View root = inflater.inflate(R.layout.row_flow_report_recipient_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFlowReportRecipientInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id left at
    // the ID that failed.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.date;
      MTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.recipientName;
      MTextView recipientName = rootView.findViewById(id);
      if (recipientName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new RowFlowReportRecipientInfoBinding((LinearLayout) rootView, arrow, date, image,
          recipientName);
    }
    // getResourceName converts the failing numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
