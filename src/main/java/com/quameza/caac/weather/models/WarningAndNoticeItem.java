/*
 * Represents a warning or notice that Jackson decodes from JSON, that is stored in the
 * ActiveAndroid table WarningAndNotice, and that can be passed in Parcels. The server's ID string
 * is kept in the indexed idStr column, separate from the numeric row id column that ActiveAndroid
 * manages. getCount reports how many stored rows share an item's idStr, and getAllByType reads the
 * stored rows for one PushEntity.PUSH_TYPE with the highest row id first.
 */
package com.quameza.caac.weather.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@Table(name = "WarningAndNotice", id = "id")
@JsonIgnoreProperties(ignoreUnknown = true)
public class WarningAndNoticeItem extends Model implements Parcelable {

    /**
     * Indexed because getCount filters on this column.
     */
    @Column(name = "idStr", index = true)
    @JsonProperty("ID")
    private String idStr;

    /**
     * Loads every matching row and returns the list size rather than running a COUNT query; a
     * result above 0 means a row with this server ID is already stored.
     */
    public static int getCount(WarningAndNoticeItem item) {
        return new Select().from(WarningAndNoticeItem.class).where("idStr = ?", item.getIdStr()).execute().size();
    }

    @JsonProperty("ID")
    public String getIdStr() {
        return idStr;
    }

    @JsonProperty("ID")
    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    /**
     * The type column holds text, so the code is turned into a string (PUSH_TYPE_SYSTEM becomes
     * "2"), and ordering by id descending puts the highest row ids first.
     */
    public static List<WarningAndNoticeItem> getAllByType(PushEntity.PUSH_TYPE type) {
        return new Select().from(WarningAndNoticeItem.class).where("type = ?", "" + type.getTypeCode()).orderBy(" id desc ").execute();
    }

    @Column(name = "cccc")
    @JsonProperty("CCCC")
    private String cccc;
    @Column(name = "date")
    @JsonProperty("DATE")
    private String date;
    @Column(name = "image")
    @JsonProperty("IMAGE")
    private String image;
    @Column(name = "title")
    @JsonProperty("TITLE")
    private String title;
    /**
     * Stored as a string, which must hold the numeric PUSH_TYPE code for getAllByType to find the
     * row.
     */
    @Column(name = "type")
    @JsonProperty("TYPE")
    private String type;
    @Column(name = "content")
    @JsonProperty("CONTENT")
    private String content;

    public WarningAndNoticeItem() {
    }

    /**
     * Leaves idStr, cccc and content null.
     */
    public WarningAndNoticeItem(String date, String title, String type, String image) {
        this.date = date;
        this.title = title;
        this.type = type;
        this.image = image;
    }

    /**
     * Reads the seven strings in writeToParcel's order; the Model row id is not written to the
     * parcel, so it is not restored here.
     */
    protected WarningAndNoticeItem(Parcel in) {
        idStr = in.readString();
        cccc = in.readString();
        date = in.readString();
        image = in.readString();
        title = in.readString();
        type = in.readString();
        content = in.readString();
    }

    public static final Creator<WarningAndNoticeItem> CREATOR = new Creator<WarningAndNoticeItem>() {
        @Override
        public WarningAndNoticeItem createFromParcel(Parcel in) {
            return new WarningAndNoticeItem(in);
        }

        @Override
        public WarningAndNoticeItem[] newArray(int size) {
            return new WarningAndNoticeItem[size];
        }
    };

    public String getCccc() {
        return cccc;
    }

    public void setCccc(String cccc) {
        this.cccc = cccc;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idStr);
        dest.writeString(cccc);
        dest.writeString(date);
        dest.writeString(image);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(content);
    }
}
