/*
 * Record linking a message to a person, with a view date. It is made Parcelable through a CREATOR
 * that calls the protected Parcel constructor.
 */
package ir.cymerio.office.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MessagesRecipient extends BaseApiModel implements Parcelable {
    public int Id;
    public int MessageId;
    public long PersonId;
    public String ViewDate;

    protected MessagesRecipient(Parcel in) {
    }

    /**
     * Android uses CREATOR to rebuild recipients and recipient arrays from a Parcel.
     */
    public static final Creator<MessagesRecipient> CREATOR = new Creator<MessagesRecipient>() {
        @Override
        public MessagesRecipient createFromParcel(Parcel in) {
            return new MessagesRecipient(in);
        }

        @Override
        public MessagesRecipient[] newArray(int size) {
            return new MessagesRecipient[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
