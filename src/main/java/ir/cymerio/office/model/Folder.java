/*
 * Folder node in a tree; Children holds subfolders and ParentFolderID points upward.
 */
package ir.cymerio.office.model;

import java.util.List;

public class Folder extends BaseApiModel {
    public int FolderID;
    public String Title;
    public int ParentFolderID;
    public boolean Expanded;
    public List<Folder> Children;
}
