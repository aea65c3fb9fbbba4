/*
 * Holds a title, a push type and text content, and can be written to a Parcel so that it travels
 * in a Bundle or Intent. writeToParcel and the Parcel constructor must handle the same three
 * fields in the same order: title, type, content. The type is sent as its enum ordinal, with -1
 * standing for null. Each public constructor sets only some fields and leaves the rest null.
 */
package com.quameza.caac.weather.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.quameza.caac.weather.models.PushEntity.PUSH_TYPE;

public class PushMessageEvent implements Parcelable {

    private String title;
    private PUSH_TYPE type;
    private String content;

    public PushMessageEvent() {

    }
    public PushMessageEvent(PUSH_TYPE type, String content) {
        this.content = content;
        this.type = type;
    }
    public PushMessageEvent(PUSH_TYPE type) {
        this.type = type;
    }
    protected PushMessageEvent(Parcel in) {
        title = in.readString();
        int tmpType = in.readInt();
        // Reverses the ordinal written below: -1 gives null, and 2 gives PUSH_TYPE.values()[2].
        // Reordering the enum constants would change which type a stored ordinal decodes to.
        type = tmpType == -1 ? null : PUSH_TYPE.values()[tmpType];
        content = in.readString();
    }

    public static final Creator<PushMessageEvent> CREATOR = new Creator<PushMessageEvent>() {
        @Override
        public PushMessageEvent createFromParcel(Parcel in) {
            return new PushMessageEvent(in);
        }

        @Override
        public PushMessageEvent[] newArray(int size) {
            return new PushMessageEvent[size];
        }
    };

    public static Creator<PushMessageEvent> getCREATOR() {
        return CREATOR;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PUSH_TYPE getType() {
        return type;
    }

    public void setType(PUSH_TYPE type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        // Sends the ordinal of the type, or -1 for null.
        parcel.writeInt(type == null ? -1 : type.ordinal());
        parcel.writeString(content);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }
}
