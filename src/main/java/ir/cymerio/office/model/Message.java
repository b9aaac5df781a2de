/*
 * Message model made Parcelable so it can be passed between Android components. The Parcel
 * constructor and writeToParcel handle the same thirteen fields in the same order. The inherited
 * ResultMessage and ResultCode are not written to the Parcel.
 */
package ir.cymerio.office.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Message extends BaseApiModel implements Parcelable {
    public int Id;
    public String Subject;
    public String Body;
    public long SenderId;
    public String SendDate;
    public String SendTime;
    public String AbestractRecipints;
    public int RecipintRole;
    public int AnswerForRecipientId;
    public String Sender;
    public String Recipients;
    public int RecipientId;
    public String ViewDate;

    /**
     * Reads values back in exactly the write order. Reordering or adding a field on only one side
     * misreads every field after it.
     */
    protected Message(Parcel in) {
        Id = in.readInt();
        Subject = in.readString();
        Body = in.readString();
        SenderId = in.readLong();
        SendDate = in.readString();
        SendTime = in.readString();
        AbestractRecipints = in.readString();
        RecipintRole = in.readInt();
        AnswerForRecipientId = in.readInt();
        Sender = in.readString();
        Recipients = in.readString();
        RecipientId = in.readInt();
        ViewDate = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild messages and message arrays from a Parcel.
     */
    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(Subject);
        dest.writeString(Body);
        dest.writeLong(SenderId);
        dest.writeString(SendDate);
        dest.writeString(SendTime);
        dest.writeString(AbestractRecipints);
        dest.writeInt(RecipintRole);
        dest.writeInt(AnswerForRecipientId);
        dest.writeString(Sender);
        dest.writeString(Recipients);
        dest.writeInt(RecipientId);
        dest.writeString(ViewDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
