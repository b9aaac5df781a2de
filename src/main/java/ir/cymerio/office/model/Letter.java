/*
 * Letter model that is filled from API responses and made Parcelable so it can be passed between
 * Android components. The Parcel constructor and writeToParcel must handle the same fields in the
 * same order, because a Parcel has no field names. Booleans travel as single bytes. Three helper
 * methods classify a letter from its ParentID, RecipientID and LetterTypeID values.
 */
package ir.cymerio.office.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Letter extends BaseApiModel implements Parcelable {
    public long LetterID;
    public int DraftStatusId;
    public long DraftSignerPersonId;
    public long DraftSignerRoleId;
    public int DegreeID;
    public String DegreeTitle;
    public String Title;
    public String UserOrganTitle;
    public long ParentID;
    public String SendDate;
    public String Indicator;
    public String Body;
    public boolean AttachedFile;
    public long FolderID;
    public int ClassificationID;
    public String ClassificationTitle;
    public long SenderPersonID;
    public long RecipientID;
    public boolean IsArchive;
    public byte LetterTypeID;
    public String Summary;
    public boolean IsSendForOther;
    public String PersonalDescriptions;
    public String RecipientList;
    public String LetterText;
    public String ViewDateTime;
    public String SenderFullName;
    public long SenderRoleID;
    public String SenderRoleTitle;
    public String RecipientDate;
    public boolean IsClose;
    public ArrayList<LetterAttachment> Attachments;
    public ArrayList<LetterRecipients> LetterRecipient;


    /**
     * Reads values in exactly the order writeToParcel writes them. Inserting or reordering a field
     * on only one side shifts every later read, so for example a string would be read where a long
     * was written.
     */
    protected Letter(Parcel in) {
        LetterID = in.readLong();
        DraftStatusId = in.readInt();
        DraftSignerPersonId = in.readLong();
        DraftSignerRoleId = in.readLong();
        RecipientID = in.readLong();
        Title = in.readString();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        AttachedFile = in.readByte() != 0;
        ParentID = in.readLong();
        IsSendForOther = in.readByte() != 0;
        Body = in.readString();
        LetterText = in.readString();
        SenderFullName = in.readString();
        SenderRoleTitle = in.readString();
        RecipientList = in.readString();
        SendDate = in.readString();
        UserOrganTitle = in.readString();
        Summary = in.readString();
        PersonalDescriptions = in.readString();
        Indicator = in.readString();
        SenderPersonID = in.readLong();
        SenderRoleID = in.readLong();
        RecipientDate = in.readString();
        ClassificationID = in.readInt();
        ClassificationTitle = in.readString();
        DegreeID = in.readInt();
        DegreeTitle = in.readString();
        LetterTypeID = in.readByte();
        IsArchive = in.readByte() != 0;
        FolderID = in.readLong();
        ViewDateTime = in.readString();
        IsClose = in.readByte() != 0;
    }

    /**
     * Android uses CREATOR to rebuild letters and letter arrays from a Parcel; it is the only
     * caller of the protected constructor shown.
     */
    public static final Creator<Letter> CREATOR = new Creator<Letter>() {
        @Override
        public Letter createFromParcel(Parcel in) {
            return new Letter(in);
        }

        @Override
        public Letter[] newArray(int size) {
            return new Letter[size];
        }
    };

    /**
     * Returns true for any ParentID other than -1, so 0 also counts. For example, ParentID 0 gives
     * true and ParentID -1 gives false.
     */
    public boolean isSentToYou() {
        return this.ParentID != -1;
    }

    /**
     * Returns true when RecipientID is 0 or negative. For example, RecipientID 0 gives true and
     * RecipientID 5 gives false.
     */
    public boolean isSentList() {
        return this.RecipientID < 1;
    }

    /**
     * Only type ids 4, 5 and 6 count as drafts; any other value, including 0, gives false.
     */
    public boolean isDraft() {
        return this.LetterTypeID == 4 || this.LetterTypeID == 5 || this.LetterTypeID == 6;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(LetterID);
        dest.writeInt(DraftStatusId);
        dest.writeLong(DraftSignerPersonId);
        dest.writeLong(DraftSignerRoleId);
        dest.writeLong(RecipientID);
        dest.writeString(Title);
        dest.writeByte((byte) (AttachedFile ? 1 : 0));
        dest.writeLong(ParentID);
        dest.writeByte((byte) (IsSendForOther ? 1 : 0));
        dest.writeString(Body);
        dest.writeString(LetterText);
        dest.writeString(SenderFullName);
        dest.writeString(SenderRoleTitle);
        dest.writeString(RecipientList);
        dest.writeString(SendDate);
        dest.writeString(UserOrganTitle);
        dest.writeString(Summary);
        dest.writeString(PersonalDescriptions);
        dest.writeString(Indicator);
        dest.writeLong(SenderPersonID);
        dest.writeLong(SenderRoleID);
        dest.writeString(RecipientDate);
        dest.writeInt(ClassificationID);
        dest.writeString(ClassificationTitle);
        dest.writeInt(DegreeID);
        dest.writeString(DegreeTitle);
        dest.writeByte(LetterTypeID);
        dest.writeByte((byte) (IsArchive ? 1 : 0));
        dest.writeLong(FolderID);
        dest.writeString(ViewDateTime);
        dest.writeByte((byte) (IsClose ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
