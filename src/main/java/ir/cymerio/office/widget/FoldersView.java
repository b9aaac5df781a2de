package ir.cymerio.office.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import ir.cymerio.office.databinding.CmpFoldersBinding;
import ir.cymerio.office.model.Folder;

import java.util.List;

/**
 * Drop-down showing the current folder's name; a tap opens the folder tree (FolderListView) below
 * it, and choosing a folder closes the tree and reports it.
 */
public class FoldersView extends LinearLayout implements FolderListView.FolderViewCallback {
    CmpFoldersBinding binding;
    FolderListView folderList;
    PopupWindow popup;
    FolderListView.FolderViewCallback listener;

    public FoldersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        binding = CmpFoldersBinding.inflate(LayoutInflater.from(context), this);
        folderList = new FolderListView(context);
        folderList.setOnFolderSelectedListener(this);
        // Focusable, so the back key closes the tree.
        popup = new PopupWindow(folderList, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets taps outside close the popup on older platforms.
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOnClickListener(v -> {
            // The tree opens only after loading has set a current folder.
            if (folderList.getSelectedFolder() != null) popup.showAsDropDown(this);
        });
    }

    /**
     * Loads the folders of a letter list from the server (FolderListView.loadFolders), showing
     * progress until they arrive; the first folder then becomes current and the listener's
     * onLoadCompleted is called.
     */
    public void loadFolders(int letterStateType, int letterListType, boolean isDraft) {
        // The progress view replaces the arrow until onLoadCompleted.
        binding.foldersDropProgress.setVisibility(VISIBLE);
        binding.foldersDropArrow.setVisibility(GONE);
        folderList.loadFolders(letterStateType, letterListType, isDraft);
    }

    /**
     * Hears load completion and every folder the user picks.
     */
    public void setOnFolderSelectedListener(FolderListView.FolderViewCallback listener) {
        this.listener = listener;
    }

    /**
     * The current folder, or null before the folders are loaded.
     */
    public Folder getSelectedFolder() {
        return folderList.getSelectedFolder();
    }

    @Override
    public void onLoadCompleted(List<Folder> folders) {
        binding.foldersDropProgress.setVisibility(GONE);
        binding.foldersDropArrow.setVisibility(VISIBLE);
        Folder f = getSelectedFolder();
        // The text is empty when no folder became current, as with an empty list.
        binding.foldersDropText.setText(f != null ? f.Title : "");
        if (listener != null) listener.onLoadCompleted(folders);
    }

    @Override
    public void onFolderSelectionChanged(Folder selectedFolder) {
        // selectedFolder is expected to be non-null.
        binding.foldersDropText.setText(selectedFolder.Title);
        // The tree closes before the listener hears of the choice.
        popup.dismiss();
        if (listener != null) listener.onFolderSelectionChanged(selectedFolder);
    }
}
