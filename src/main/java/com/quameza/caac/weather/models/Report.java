/*
 * Carries one report entry made of airport, date-time, content, translation and type, all as
 * strings. Jackson fills it from JSON using keys identical to the field names and drops unknown
 * keys, and the same five fields travel through Parcels in a fixed order. ReportGroupItem keeps
 * lists of these and parcels them through this class's CREATOR.
 */
package com.quameza.caac.weather.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Report implements Parcelable {
    @JsonProperty("AIRPORT")
    private String AIRPORT;
    @JsonProperty("DATETIME")
    private String DATETIME;
    @JsonProperty("CONTENT")
    private String CONTENT;
    @JsonProperty("TRANSLATION")
    private String TRANSLATION;
    @JsonProperty("TYPE")
    private String TYPE;


    public Report() {

    }

    /**
     * Sets all five fields at once; the arguments follow the same order as the parcel.
     */
    public Report(String AIRPORT, String DATETIME, String CONTENT, String TRANSLATION, String TYPE) {
        this.AIRPORT = AIRPORT;
        this.DATETIME = DATETIME;
        this.CONTENT = CONTENT;
        this.TRANSLATION = TRANSLATION;
        this.TYPE = TYPE;
    }

    /**
     * Copies the five references from another report; since they are immutable Strings, later
     * setter calls on either copy do not affect the other.
     */
    public Report(Report report) {
        AIRPORT = report.AIRPORT;
        DATETIME = report.DATETIME;
        CONTENT = report.CONTENT;
        TRANSLATION = report.TRANSLATION;
        TYPE = report.TYPE;
    }

    /**
     * Reads AIRPORT, DATETIME, CONTENT, TRANSLATION and TYPE, matching writeToParcel; both sides
     * must change together.
     */
    protected Report(Parcel in) {
        AIRPORT = in.readString();
        DATETIME = in.readString();
        CONTENT = in.readString();
        TRANSLATION = in.readString();
        TYPE = in.readString();
    }

    public static final Creator<Report> CREATOR = new Creator<Report>() {
        @Override
        public Report createFromParcel(Parcel in) {
            return new Report(in);
        }

        @Override
        public Report[] newArray(int size) {
            return new Report[size];
        }
    };

    public String getAIRPORT() {
        return AIRPORT;
    }

    public void setAIRPORT(String AIRPORT) {
        this.AIRPORT = AIRPORT;
    }

    public String getDATETIME() {
        return DATETIME;
    }

    public void setDATETIME(String DATETIME) {
        this.DATETIME = DATETIME;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getTRANSLATION() {
        return TRANSLATION;
    }

    public void setTRANSLATION(String TRANSLATION) {
        this.TRANSLATION = TRANSLATION;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null fields are allowed, because Parcel.writeString records a null marker and readString
     * returns null again.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AIRPORT);
        dest.writeString(DATETIME);
        dest.writeString(CONTENT);
        dest.writeString(TRANSLATION);
        dest.writeString(TYPE);
    }
}
