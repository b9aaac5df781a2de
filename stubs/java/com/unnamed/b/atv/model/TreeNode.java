// Stand-in for AndroidTreeView's TreeNode (com.unnamed.b.atv): the served atv 1.2.9 lacks members the app calls.
package com.unnamed.b.atv.model;

import android.content.Context;
import android.view.View;

import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.ArrayList;
import java.util.List;

/** A node of the tree: a value, its children and its expanded/selected state. */
public class TreeNode {
    private final List<TreeNode> children = new ArrayList<>();
    private final Object mValue;
    private TreeNode mParent;
    private boolean mSelectable = true;
    private boolean mSelected;
    private boolean mExpanded;
    private BaseNodeViewHolder mHolder;

    /** The invisible top node; its children are level 1. */
    public static TreeNode root() {
        // This root is selectable; the library's root() marks it not selectable.
        return new TreeNode(null);
    }

    public TreeNode(Object value) {
        mValue = value;
    }

    public TreeNode addChild(TreeNode child) {
        child.mParent = this;
        children.add(child);
        return this;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public TreeNode getParent() {
        return mParent;
    }

    public int getLevel() {
        int level = 0;
        for (TreeNode p = mParent; p != null; p = p.mParent) level++;
        return level;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public Object getValue() {
        return mValue;
    }

    /** Only the state; AndroidTreeView.toggleNode also updates the views. */
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setSelectable(boolean selectable) {
        mSelectable = selectable;
    }

    /** A node that is not selectable stays unselected; a built row is told of the change. */
    public void setSelected(boolean selected) {
        mSelected = selected && mSelectable;
        if (mHolder != null && mHolder.mView != null) mHolder.setSelected(mSelected);
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setViewHolder(BaseNodeViewHolder holder) {
        mHolder = holder;
        holder.mNode = this;
    }

    public BaseNodeViewHolder getViewHolder() {
        return mHolder;
    }

    public interface TreeNodeClickListener {
        void onClick(TreeNode node, Object value);
    }

    /** Makes and updates the row view of one node. */
    public abstract static class BaseNodeViewHolder<E> {
        protected AndroidTreeView tView;
        protected TreeNode mNode;
        protected Context context;
        View mView;

        public BaseNodeViewHolder(Context context) {
            this.context = context;
        }

        public abstract View createNodeView(TreeNode node, E value);

        /** The row view, made on the first call. */
        @SuppressWarnings("unchecked")
        public View getView() {
            // This returns the bare row; the library wraps it in a view that also holds the
            // children's box.
            if (mView == null) mView = createNodeView(mNode, (E) mNode.getValue());
            return mView;
        }

        public void setTreeView(AndroidTreeView treeView) {
            tView = treeView;
        }

        /** Called when the node opens (true) or closes. */
        public void toggle(boolean active) {
        }

        /** Marks the row view as selected. */
        public void toggleSelectionMode(boolean editModeEnabled) {
            mView.setSelected(editModeEnabled);
        }

        /** Called when the node's selection changes after its row exists. */
        public void setSelected(boolean selected) {
            toggleSelectionMode(selected);
        }
    }
}
