// Stand-in for AndroidTreeView (com.unnamed.b.atv): the served atv 1.2.9 lacks members the app calls.
package com.unnamed.b.atv.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import com.unnamed.b.atv.model.TreeNode;

/** Shows a TreeNode's subtree as nested rows in a scroll view; each node's children sit in a box below its row. */
public class AndroidTreeView {
    private final Context mContext;
    private final TreeNode mRoot;
    private Class<? extends TreeNode.BaseNodeViewHolder> defaultViewHolder;
    private int containerStyle;
    private boolean useAutoToggle = true;
    private boolean selectionModeEnabled;
    private boolean animate;
    private boolean nestedScroll;
    private TreeNode.TreeNodeClickListener nodeClickListener;

    public AndroidTreeView(Context context, TreeNode root) {
        mContext = context;
        mRoot = root;
    }

    public TreeNode getRoot() {
        return mRoot;
    }

    /** Holders are made from this class through its (Context) constructor. */
    public void setDefaultViewHolder(Class<? extends TreeNode.BaseNodeViewHolder> viewHolder) {
        defaultViewHolder = viewHolder;
    }

    /** Style applied to the boxes holding child rows. */
    public void setDefaultContainerStyle(int style) {
        containerStyle = style;
    }

    /** When on, a row tap also opens or closes the node. */
    public void setUseAutoToggle(boolean autoToggle) {
        useAutoToggle = autoToggle;
    }

    public void setSelectionModeEnabled(boolean enabled) {
        selectionModeEnabled = enabled;
    }

    /** When on, boxes animate as they open and close. */
    public void setDefaultAnimation(boolean defaultAnimation) {
        animate = defaultAnimation;
    }

    public void setUseNestedScrollView(boolean useNestedScrollView) {
        nestedScroll = useNestedScrollView;
    }

    public void setDefaultNodeClickListener(TreeNode.TreeNodeClickListener listener) {
        nodeClickListener = listener;
    }

    /** Builds every row, each child box open as its node's expanded state says. */
    public View getView() {
        FrameLayout scroll = nestedScroll ? new NestedScrollView(mContext) : new ScrollView(mContext);
        ViewGroup box = newBox();
        // All rows are built at once here, with closed boxes hidden; the library adds a node's
        // child rows only when it opens.
        addRows(box, mRoot);
        scroll.addView(box);
        return scroll;
    }

    private ViewGroup newBox() {
        LinearLayout box = containerStyle == 0 ? new LinearLayout(mContext)
                : new LinearLayout(new ContextThemeWrapper(mContext, containerStyle), null, 0, containerStyle);
        box.setOrientation(LinearLayout.VERTICAL);
        if (animate) box.setLayoutTransition(new LayoutTransition());
        return box;
    }

    private void addRows(ViewGroup box, TreeNode parent) {
        for (final TreeNode node : parent.getChildren()) {
            TreeNode.BaseNodeViewHolder holder = node.getViewHolder();
            if (holder == null) {
                try {
                    holder = defaultViewHolder.getConstructor(Context.class).newInstance(mContext);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                node.setViewHolder(holder);
            }
            holder.setTreeView(this);
            LinearLayout nodeBox = new LinearLayout(mContext);
            nodeBox.setOrientation(LinearLayout.VERTICAL);
            if (animate) nodeBox.setLayoutTransition(new LayoutTransition());
            View row = holder.getView();
            row.setOnClickListener(v -> {
                if (nodeClickListener != null) nodeClickListener.onClick(node, node.getValue());
                if (useAutoToggle) toggleNode(node);
            });
            nodeBox.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ViewGroup childBox = newBox();
            addRows(childBox, node);
            childBox.setVisibility(node.isExpanded() ? View.VISIBLE : View.GONE);
            nodeBox.addView(childBox, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            box.addView(nodeBox, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (node.isExpanded()) holder.toggle(true);
        }
    }

    public void toggleNode(TreeNode node) {
        setOpen(node, !node.isExpanded());
    }

    /** Opens every ancestor of the node so its row shows. */
    public void expandTo(TreeNode node) {
        for (TreeNode p = node.getParent(); p != null; p = p.getParent()) setOpen(p, true);
    }

    private void setOpen(TreeNode node, boolean open) {
        node.setExpanded(open);
        TreeNode.BaseNodeViewHolder holder = node.getViewHolder();
        if (holder == null) return;
        ViewGroup nodeBox = (ViewGroup) holder.getView().getParent();
        nodeBox.getChildAt(1).setVisibility(open ? View.VISIBLE : View.GONE);
        holder.toggle(open);
    }

    /** Clears the selection of every node; only in selection mode. */
    public void deselectAll() {
        if (selectionModeEnabled) deselect(mRoot);
    }

    private void deselect(TreeNode node) {
        node.setSelected(false);
        for (TreeNode child : node.getChildren()) deselect(child);
    }
}
