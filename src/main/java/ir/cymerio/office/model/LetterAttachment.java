/*
 * Response model for one letter attachment: its file id, name and size.
 */
package ir.cymerio.office.model;

public class LetterAttachment extends BaseApiModel {
    public long AttachsFileID;
    public String FilesName;
    public long FilesSize;

}
