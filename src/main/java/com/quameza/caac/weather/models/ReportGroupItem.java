/*
 * Groups a list of Report entries under one airport name and parcels the name followed by the
 * list, with each Report written through its own writeToParcel.
 */
package com.quameza.caac.weather.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ReportGroupItem implements Parcelable {

    private String airportName;

    private ArrayList<Report> list;

    public ReportGroupItem() {
    }

    /**
     * Shallow copy: both items share the same ArrayList instance, so adding or removing reports
     * through either one is seen by the other.
     */
    public ReportGroupItem(ReportGroupItem item) {
        this.airportName = item.airportName;
        this.list = item.list;
    }

    /**
     * Leaves list null, so getList returns null until setList is called.
     */
    public ReportGroupItem(String airportName) {
        this.airportName = airportName;
    }

    /**
     * createTypedArrayList builds each element with Report.CREATOR and yields null when the list
     * written was null.
     */
    protected ReportGroupItem(Parcel in) {
        airportName = in.readString();
        list = in.createTypedArrayList(Report.CREATOR);
    }

    public static final Creator<ReportGroupItem> CREATOR = new Creator<ReportGroupItem>() {
        @Override
        public ReportGroupItem createFromParcel(Parcel in) {
            return new ReportGroupItem(in);
        }

        @Override
        public ReportGroupItem[] newArray(int size) {
            return new ReportGroupItem[size];
        }
    };

    public String getAirportName() {
        return airportName;
    }

    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }

    public ArrayList<Report> getList() {
        return list;
    }

    public void setList(ArrayList<Report> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(airportName);
        dest.writeTypedList(list);
    }
}
