/*
 * Fetches the flow report of one letter, named by recordId and letterType, and shows it as summary
 * dates and an expandable tree. loadFlowReport runs from onCreate. The sender is built from the
 * report's own fields and becomes the only child of the tree's root, and buildTree hangs each
 * recipient under it, with each one's Children under that recipient in turn. AndroidTreeView then
 * draws each node with FlowRecipientHolder, which lays out the avatar, name, type, dates and an
 * indent by depth.
 */
package ir.cymerio.office.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import ir.misalia.tools.utils.ScreenUtils;
import ir.cymerio.office.R;
import ir.cymerio.office.api.ApiUtils;
import ir.cymerio.office.api.HandledCallback;
import ir.cymerio.office.databinding.DialogLetterFlowReportBinding;
import ir.cymerio.office.databinding.RowFlowReportRecipientInfoBinding;
import ir.cymerio.office.model.FlowRecipientInfo;
import ir.cymerio.office.model.FlowReport;
import ir.cymerio.office.tools.GlideApp;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

@SuppressLint("SetTextI18n")
public class LetterFlowReportDialog extends BottomSheetDialog implements View.OnClickListener {

    DialogLetterFlowReportBinding binding;
    private long recordId;
    private int letterType;

    public LetterFlowReportDialog(@NonNull Context context, long recordId, int letterType) {
        super(context);
        this.recordId = recordId;
        this.letterType = letterType;
        binding = DialogLetterFlowReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.header.setOnCloseClickListener(this);

        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        behavior.setHideable(false);
        behavior.setFitToContents(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        loadFlowReport();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.closeBtn) {
            dismiss();
        }
    }

    private void loadFlowReport() {
        // The info box and the tree stay hidden, with the spinner showing, until the callback
        // answers.
        binding.flowInfoBox.setVisibility(View.GONE);
        binding.flowTree.setVisibility(View.GONE);
        binding.progress.setVisibility(View.VISIBLE);
        ApiUtils.getApi(getContext()).getLetterFlowReport(recordId, letterType).enqueue(new HandledCallback<FlowReport>(getContext()) {
            @Override
            public void onLoginedResponse(@NonNull Call<FlowReport> call, @NonNull Response<FlowReport> response) {
                super.onLoginedResponse(call, response);
                // The views are switched back before the result is checked, so an error reply
                // shows an empty box and tree along with a toast.
                binding.flowInfoBox.setVisibility(View.VISIBLE);
                binding.flowTree.setVisibility(View.VISIBLE);
                binding.progress.setVisibility(View.GONE);
                FlowReport report = response.body();
                // Here a result code of 0 means success.
                if (response.isSuccessful() && report.ResultCode == 0) {

                    TreeNode rootNode = TreeNode.root();
                    // The sender is not part of Recipients, so it gets a node of its own. That
                    // node is expanded, which shows its direct recipients at once.
                    TreeNode senderNode = new TreeNode(getSenderInfo(report));

                    senderNode.setExpanded(true);
                    rootNode.addChild(senderNode);

                    buildTree(senderNode, report.Recipients, 0);

                    AndroidTreeView treeView = new AndroidTreeView(getContext(), rootNode);
                    // The tree makes one FlowRecipientHolder per node, so each holder's binding
                    // belongs to that node's view alone.
                    treeView.setDefaultViewHolder(FlowRecipientHolder.class);
                    treeView.setDefaultContainerStyle(R.style.TreeNodeStyle);
                    treeView.setDefaultAnimation(true);
                    // Nested scrolling lets the tree scroll inside the sheet, and auto toggle lets
                    // a tap on a node expand or collapse it.
                    treeView.setUseNestedScrollView(true);
                    treeView.setUseAutoToggle(true);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    binding.flowTree.addView(treeView.getView(), params);

                    binding.flowCount.setText("" + report.FlowCount);
                    binding.lastFlowDate.setText(report.LastFlowDate + " - " + report.LastFlowTime);
                    binding.sendDate.setText(report.SendDate + " - " + report.SendTime);
                    binding.viewDate.setText(report.ReadingDate + " - " + report.ReadingTime);


                } else
                    Toast.makeText(getContext(), "خطا", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(@NonNull Call<FlowReport> call, @NonNull Throwable t) {
                // On failure only the base handling runs; the spinner stays shown and the box and
                // tree stay hidden.
                super.onFailure(call, t);

            }
        });
    }

    /**
     * Depth first: each recipient is added, then its own Children, before the next sibling. For
     * recipients A (with child B) and C, the sender gets A and C, and A gets B. A null list ends
     * that branch.
     */
    private void buildTree(TreeNode parent, List<FlowRecipientInfo> recipients, int level) {
        if (recipients == null)
            return;

        for (FlowRecipientInfo recipient : recipients) {
            TreeNode node = new TreeNode(recipient);
            parent.addChild(node);
            buildTree(node, recipient.Children, level + 1);
        }
    }

    /**
     * Fills a FlowRecipientInfo from the report's Sender fields; isSender makes the holder drop
     * the date line.
     */
    public FlowRecipientInfo getSenderInfo(FlowReport report) {
        FlowRecipientInfo info = new FlowRecipientInfo();
        info.RoleTitle = report.SenderRoleTitle;
        info.FullName = report.SenderFullName;
        info.PersonId = report.SenderPersonId;
        info.RoleId = report.SenderRoleId;
        info.TypeTitle = "فرستنده";
        info.isSender = true;
        return info;
    }

    public static class FlowRecipientHolder extends TreeNode.BaseNodeViewHolder<FlowRecipientInfo> {

        RowFlowReportRecipientInfoBinding binding;

        public FlowRecipientHolder(Context context) {
            super(context);
        }

        @Override
        public View createNodeView(TreeNode node, FlowRecipientInfo recipient) {
            binding = RowFlowReportRecipientInfoBinding.inflate(LayoutInflater.from(context), null, false);

            // The avatar is loaded from the person's image URL, with the default avatar shown
            // while it loads.
            GlideApp.with(binding.image)
                    .load(ApiUtils.personImageUrl(recipient.PersonId))
                    .placeholder(R.drawable.avatar)
                    .into(binding.image);

            // INVISIBLE rather than GONE keeps the arrow's space, so leaf rows line up with rows
            // that can expand.
            if (node.isLeaf())
                binding.arrow.setVisibility(View.INVISIBLE);

            // The text is HTML: role, name and type on three lines, with the type in a fixed
            // colour and the indicator added in brackets when present.
            String text = recipient.RoleTitle + "<br/>"
                    + recipient.FullName + "<br/>"
                    + "<font color='#424a98'>" + recipient.TypeTitle + "</font>";

            if (recipient.Indicator != null) {
                text += " - <font color='#87341A'>[" + recipient.Indicator + "]</font>";
            }

            binding.recipientName.setText(Html.fromHtml(text));

            // Only recipients get the receive and view line; for the sender the date view is
            // removed.
            if (!recipient.isSender) {
                text = "دریافت: " + recipient.ReceiveDate + " - " + recipient.ReceiveTime
                        + "<br/>"
                        + " مشاهده:" + recipient.ViewDate + " - " + recipient.ViewTime;

                binding.date.setText(Html.fromHtml(text));
            } else
                binding.date.setVisibility(View.GONE);


            // The indent grows by 20dp for each level below the first and is added to the right
            // padding: a node at level 1 gets 0, and one at level 3 gets 40dp.
            int indent = ScreenUtils.dpToPxInt(20) * (node.getLevel() - 1);
            View base = binding.getRoot();
            base.setPadding(base.getPaddingLeft(), base.getPaddingTop(), base.getPaddingRight() + indent, base.getPaddingBottom());

            return base;
        }

        @Override
        public void toggle(boolean active) {
            // The tree calls this on expand and collapse; expanding turns the arrow to -90
            // degrees, and collapsing turns it back.
            binding.arrow.animate().rotation(active ? -90f : 0f).setDuration(200).start();
        }
    }


}
