/*
 * Holds one live-stream entry: a name, alias, snapshot, on-demand and playback URLs, description,
 * start and end dates, duration, status and info text. Jackson 1.x fills it from JSON objects
 * whose upper-case keys are bound field by field through @JsonProperty, and keys not listed are
 * skipped because of ignoreUnknown. The same twelve strings travel through Android Parcels,
 * written by writeToParcel and read back by the protected constructor in identical order.
 */
package com.quameza.caac.weather.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Without ignoreUnknown, an extra key in the response would make deserialization fail instead of
 * being dropped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveItem implements Parcelable {
    public static final Creator<LiveItem> CREATOR = new Creator<LiveItem>() {
        @Override
        public LiveItem createFromParcel(Parcel in) {
            return new LiveItem(in);
        }

        @Override
        public LiveItem[] newArray(int size) {
            return new LiveItem[size];
        }
    };

    /**
     * Jackson needs this no-argument constructor to create the object before it sets the fields.
     */
    public LiveItem() {

    }

    /**
     * Reads the twelve strings in the exact order writeToParcel writes them, ending with status
     * and info; adding a field means inserting it at the same position in both methods.
     */
    protected LiveItem(Parcel in) {
        id = in.readString();
        liveName = in.readString();
        liveAlias = in.readString();
        liveSnapshotUrl = in.readString();
        liveVodUrl = in.readString();
        livePlayUrl = in.readString();
        liveDesc = in.readString();
        liveStartDate = in.readString();
        liveEndDate = in.readString();
        liveDuration = in.readString();
        status = in.readString();
        info = in.readString();
    }

    @JsonProperty("ID")
    private String id;
    @JsonProperty("LIVE_NAME")
    private String liveName;
    @JsonProperty("LIVE_ALIAS")
    private String liveAlias;
    @JsonProperty("LIVE_SNAPSHOT_URL")
    private String liveSnapshotUrl;
    @JsonProperty("LIVE_VOD_URL")
    private String liveVodUrl;
    @JsonProperty("LIVE_PLAY_URL")
    private String livePlayUrl;
    @JsonProperty("LIVE_DESC")
    private String liveDesc;
    /**
     * Dates and duration stay as raw strings, so no parsing or validation happens here and
     * whatever text the JSON holds is kept as-is.
     */
    @JsonProperty("LIVE_START_DATE")
    private String liveStartDate;
    @JsonProperty("LIVE_END_DATE")
    private String liveEndDate;
    @JsonProperty("LIVE_DURATION")
    private String liveDuration;
    /**
     * Status is a string here, so checks against it must use string equality rather than numeric
     * comparison.
     */
    @JsonProperty("STATUS")
    private String status;

    @JsonProperty("INFO")
    private String info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public String getLiveAlias() {
        return liveAlias;
    }

    public void setLiveAlias(String liveAlias) {
        this.liveAlias = liveAlias;
    }

    public String getLiveSnapshotUrl() {
        return liveSnapshotUrl;
    }

    public void setLiveSnapshotUrl(String liveSnapshotUrl) {
        this.liveSnapshotUrl = liveSnapshotUrl;
    }

    public String getLiveVodUrl() {
        return liveVodUrl;
    }

    public void setLiveVodUrl(String liveVodUrl) {
        this.liveVodUrl = liveVodUrl;
    }

    public String getLivePlayUrl() {
        return livePlayUrl;
    }

    public void setLivePlayUrl(String livePlayUrl) {
        this.livePlayUrl = livePlayUrl;
    }

    public String getLiveDesc() {
        return liveDesc;
    }

    public void setLiveDesc(String liveDesc) {
        this.liveDesc = liveDesc;
    }

    public String getLiveStartDate() {
        return liveStartDate;
    }

    public void setLiveStartDate(String liveStartDate) {
        this.liveStartDate = liveStartDate;
    }

    public String getLiveEndDate() {
        return liveEndDate;
    }

    public void setLiveEndDate(String liveEndDate) {
        this.liveEndDate = liveEndDate;
    }

    public String getLiveDuration() {
        return liveDuration;
    }

    public void setLiveDuration(String liveDuration) {
        this.liveDuration = liveDuration;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes info last even though its accessors sit below this method; the position in the
     * parcel, not in the source, is what must match the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(liveName);
        dest.writeString(liveAlias);
        dest.writeString(liveSnapshotUrl);
        dest.writeString(liveVodUrl);
        dest.writeString(livePlayUrl);
        dest.writeString(liveDesc);
        dest.writeString(liveStartDate);
        dest.writeString(liveEndDate);
        dest.writeString(liveDuration);
        dest.writeString(status);
        dest.writeString(info);
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
