/*
 * Shows a tree of folders inside a scroll view, with a progress bar while they load. loadFolders
 * asks the server for the folder list and passes it to setFolders. setFolders rebuilds an
 * AndroidTreeView from each folder's nested Children, selects the first top-level folder and hides
 * the progress bar. Selection is kept in selectedFolder and copied onto the tree nodes by a
 * recursive walk. Node clicks update that selection and report it to the registered
 * FolderViewCallback, while FolderNodeHolder draws each row with indentation, an expand arrow and
 * a selection background.
 */
package ir.cymerio.office.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import ir.misalia.tools.MLog;
import ir.misalia.tools.utils.ScreenUtils;
import ir.cymerio.office.R;
import ir.cymerio.office.api.ApiUtils;
import ir.cymerio.office.model.Folder;
import ir.cymerio.office.model.ListModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FolderListView extends LinearLayout {

    public List<Folder> getFolders() {
        return folders;
    }

    public interface FolderViewCallback {
        void onFolderSelectionChanged(Folder selectedFolder);
        void onLoadCompleted(List<Folder> folders);
    }
    /**
     * Top-level folders of the current tree; null before the first load and while a reload is in
     * flight.
     */
    List<Folder> folders;
    View foldersView;
    NestedScrollView scrollView;
    FolderViewCallback folderSelectedListener = null;
    ProgressBar progressBar;
    AndroidTreeView treeView;;
    /**
     * Folder last chosen by click or code; reset to null whenever a new list is set.
     */
    Folder selectedFolder = null;

    public FolderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    public FolderListView(Context context) {
        this(context, null);
    }

    public FolderListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        inflate(getContext(), R.layout.comp_folders_list, this);
        setOrientation(LinearLayout.HORIZONTAL);
        progressBar = findViewById(R.id.folders_progress);
        scrollView = findViewById(R.id.folderContainer);
        setLoading(true);
    }

    public void setOnFolderSelectedListener(FolderViewCallback listener) {
        this.folderSelectedListener = listener;
    }

    public FolderViewCallback getOnFolderSelectedListener() {
        return this.folderSelectedListener;
    }

    public void loadFolders(int letterStateType, int letterListType, boolean isDraft) {
        // Clearing first empties the tree and selection so stale folders are not shown while the
        // request runs.
        setFolders(null);
        setLoading(true);
        ApiUtils.getApi(getContext()).getFolders(letterStateType, letterListType, isDraft).enqueue(new Callback<ListModel<Folder>>() {
            @Override
            public void onResponse(Call<ListModel<Folder>> call, Response<ListModel<Folder>> response) {
                // Only a successful response replaces the list; an error status, or a network
                // failure that is only logged, leaves the progress bar visible and the tree empty.
                if (response.isSuccessful()) {
                    setFolders(response.body().Items);
                    if (folderSelectedListener != null)
                        folderSelectedListener.onLoadCompleted(response.body().Items);
                }
            }
            @Override
            public void onFailure(Call<ListModel<Folder>> call, Throwable t) {
                MLog.e("failed: ", t);
            }
        });
    }

    public void setFolders(List<Folder> folders) {
        this.folders = folders;
        // Selection is cleared on the previous tree before it is removed, and the spinner stays
        // on, so a null or empty list leaves only the progress bar showing.
        setSelectedFolder(null);
        setLoading(true);
        // The scroll view holds one child, so the earlier tree goes first.
        scrollView.removeAllViews();
        if (!isEmpty()) {
            foldersView = buildTree();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            scrollView.addView(foldersView, lp);
            // The first top-level folder becomes selected by default; this does not call
            // onFolderSelectionChanged, so listeners learn of the new list through onLoadCompleted
            // instead.
            setSelectedFolder(folders.get(0));
            setLoading(false);
        }
    }

    public void setSelectedFolder(long folderId) {
        if (folders == null || folders.size() == 0) return;
        setSelectedFolder(getFolder(folderId, null));
    }

    public void setSelectedFolder(Folder folder) {
        selectedFolder = folder;
        // Before any tree exists only the field changes; otherwise the whole tree is walked to
        // bring the node flags in line with it.
        if (treeView != null) {
            setSelectedFolder(folder, treeView.getRoot());
        }
    }

    private void setSelectedFolder(Folder folder, TreeNode node){
        Folder value = (Folder)node.getValue();
        // The root node carries no Folder, so it never matches; equality uses Folder.equals, and
        // every node equal to the target is marked and expanded to.
        boolean selected = (folder != null && folder.equals(value));
        if (selected)
            treeView.expandTo(node);
        node.setSelected(selected);
        for (TreeNode child : node.getChildren())
            setSelectedFolder(folder, child);
    }

    public Folder getSelectedFolder() {
        return selectedFolder;
    }

    private boolean isEmpty() {
        return (folders == null || folders.isEmpty());
    }


    public void setLoading(boolean loading) {
        if (loading)
            progressBar.setVisibility(View.VISIBLE);
        else
            progressBar.setVisibility(View.GONE);
    }

    public Folder getFolder(long folderId, Folder root) {
        // Depth-first search: a null root means start from the top-level list, otherwise the root
        // itself is checked before its Children. For A (id 1) with child B (id 5), getFolder(5,
        // null) checks A, then recurses into B and returns it. folders must be non-null when root
        // is null.
        if (root != null && root.FolderID == folderId) return root;
        for (Folder folder : root == null ? folders : root.Children) {
            Folder f = getFolder(folderId, folder);
            if (f != null) return f;
        }
        return null;
    }

    private View buildTree() {
        if (folders == null || folders.size() <= 0) return null;
        TreeNode root = TreeNode.root();
        root.setSelectable(true);
        addChilds(root, folders, 0);

        treeView = new AndroidTreeView(getContext(), root);
        treeView.setDefaultViewHolder(FolderNodeHolder.class);
        treeView.setDefaultContainerStyle(R.style.TreeNodeStyle);
        // Auto toggle is off, so clicking a row only selects it; expanding and collapsing go
        // through the arrow in FolderNodeHolder.
        treeView.setUseAutoToggle(false);
        treeView.setSelectionModeEnabled(true);

        treeView.setDefaultNodeClickListener(new TreeNode.TreeNodeClickListener() {
            @Override
            public void onClick(TreeNode node, Object value) {
                // The field is set first, then deselectAll clears every node flag and only the
                // clicked node is marked again, before the view is redrawn and the listener
                // notified.
                setSelectedFolder(((Folder) value));
                treeView.deselectAll();
                node.setSelected(true);
                if (foldersView != null) foldersView.invalidate();
                if (folderSelectedListener != null)
                    folderSelectedListener.onFolderSelectionChanged(selectedFolder);
            }
        });

        return treeView.getView();
    }

    /**
     * Each node's children are attached before the node joins its parent, so the subtree is built
     * depth-first; a null or empty list ends the recursion.
     */
    private void addChilds(TreeNode parent, List<Folder> childs, int level) {
        if (childs == null || childs.size() == 0) return;
        for (Folder folder : childs) {
            TreeNode node = new TreeNode(folder);
            node.setSelectable(true);
            addChilds(node, folder.Children, level + 1);
            parent.addChild(node);
        }
    }

    public static class FolderNodeHolder extends TreeNode.BaseNodeViewHolder<Folder> {
        TextView tv;
        ImageView arrow,folderIcon;
        View padLeft,view;
        int selectionBack = 0x10000000;

        public FolderNodeHolder(Context context) {
            super(context);
        }

        @Override
        public View createNodeView(final TreeNode node, Folder value) {
            final View root = LayoutInflater.from(context).inflate(R.layout.row_folder_item, null, false);
            tv= root.findViewById(R.id.rowFolder_text);
            arrow = root.findViewById(R.id.rowFolder_arrow);
            padLeft = root.findViewById(R.id.rowFolder_padLeft);
            folderIcon =root.findViewById(R.id.rowFolderIcon) ;
            folderIcon.setVisibility(View.VISIBLE);
            // Each level below the first adds 20dp to the right padding, so a node at level 3 gets
            // 40dp extra.
            int padding = ScreenUtils.dpToPxInt(20) * (node.getLevel() - 1);
            root.setPadding(root.getPaddingLeft(),root.getPaddingTop(),root.getPaddingRight() + padding,root.getPaddingBottom());


            tv.setText(value.Title);
            // INVISIBLE rather than GONE keeps the arrow's space, so leaf titles line up with
            // their siblings.
            if (node.isLeaf()) arrow.setVisibility(View.INVISIBLE);
            arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tView.toggleNode(node);
                }
            });
            node.setExpanded(value.Expanded);

            if (node.isSelected()) root.setBackgroundColor(selectionBack);
            else root.setBackgroundResource(R.drawable.selectable_background);
            view = root;
            return root;
        }

        @Override
        public void toggle(boolean active) {
            arrow.animate().rotation(active ? -90 : 0).setDuration(200).start();
        }

        @Override
        public void setSelected(boolean selected) {
            // After the base class handles the change, the background follows the node's own
            // selected flag rather than the argument.
            super.toggleSelectionMode(selected);
            if (mNode.isSelected()) view.setBackgroundColor(selectionBack);
            else view.setBackgroundResource(R.drawable.selectable_background);
        }
    }

}
