/*
 * Response model for one recipient row of a letter. It holds the recipient's role and person, the
 * sender's names, folder, archive and close flags, and per-recipient text such as descriptions and
 * body.
 */
package ir.cymerio.office.model;

public class  LetterRecipients extends BaseApiModel {
    public long RecipientRoleID;
    public String RecipientRoleTitle;
    public long RecipientPersonID;
    public String RecipientFullName;
    public int RecipientID;
    public String RecipientDate;
    public long FolderID;
    public boolean IsArchive;
    public int RecipientTypeID;
    public String SenderFullName;
    public String SenderRoleTitle;
    public boolean IsClose;
    public String PersonalDescriptions;
    public String Body;
    public int ReferenceTypeID;
    public String RecipientKhetabNameTitle;
    public String RecipientKhetabRoleTitle;
}
