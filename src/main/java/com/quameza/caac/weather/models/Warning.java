/*
 * Small Parcelable record of a date, a title and a type, all strings, with no JSON or database
 * annotations. The Parcel constructor reads date, TITLE and TYPE in the same order writeToParcel
 * writes them.
 */
package com.quameza.caac.weather.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Warning implements Parcelable {

    public static final Creator<Warning> CREATOR = new Creator<Warning>() {
        @Override
        public Warning createFromParcel(Parcel in) {
            return new Warning(in);
        }

        @Override
        public Warning[] newArray(int size) {
            return new Warning[size];
        }
    };

    /**
     * Creates an empty warning whose fields stay null until set.
     */
    public Warning() {

    }

    protected Warning(Parcel in) {
        date = in.readString();
        TITLE = in.readString();
        TYPE = in.readString();
    }

    /**
     * Fields are declared among the accessors, but the parcel order is fixed by writeToParcel, not
     * by declaration order.
     */
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    private String TITLE;
    private String TYPE;

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(TITLE);
        dest.writeString(TYPE);
    }
}
