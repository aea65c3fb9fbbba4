/*
 * Groups five lists for one flight document and parcels them as typed lists. Four are image lists
 * of ImageItem (radar, star, prognosis and warning), and the reports are a list of
 * ReportGroupItem. writeToParcel and the Parcel constructor handle the lists in the same fixed
 * order, with reportList fourth, and CREATOR connects Android to that constructor.
 */
package com.quameza.caac.weather.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FlightDoc implements Parcelable {
    private ArrayList<ImageItem> radarList;
    private ArrayList<ImageItem> starList;
    private ArrayList<ImageItem> prognosisList;
    private ArrayList<ReportGroupItem> reportList;
    private ArrayList<ImageItem> warningList;

    public FlightDoc() {
    }

    /**
     * Stores the caller's lists by reference, so later changes to those lists show through the
     * getters.
     */
    public FlightDoc(ArrayList<ImageItem> radarList, ArrayList<ImageItem> starList, ArrayList<ImageItem> prognosisList, ArrayList<ReportGroupItem> reportList, ArrayList<ImageItem> warningList) {
        this.radarList = radarList;
        this.starList = starList;
        this.prognosisList = prognosisList;
        this.reportList = reportList;
        this.warningList = warningList;
    }

    /**
     * createTypedArrayList rebuilds each list with the element type's CREATOR and returns null
     * where writeTypedList wrote a null list. Order and creator must match writeToParcel; reading
     * reportList with ImageItem.CREATOR would misread its elements.
     */
    protected FlightDoc(Parcel in) {
        radarList = in.createTypedArrayList(ImageItem.CREATOR);
        starList = in.createTypedArrayList(ImageItem.CREATOR);
        prognosisList = in.createTypedArrayList(ImageItem.CREATOR);
        reportList = in.createTypedArrayList(ReportGroupItem.CREATOR);
        warningList = in.createTypedArrayList(ImageItem.CREATOR);
    }

    public ArrayList<ImageItem> getRadarList() {
        return radarList;
    }

    public void setRadarList(ArrayList<ImageItem> radarList) {
        this.radarList = radarList;
    }

    public ArrayList<ImageItem> getStarList() {
        return starList;
    }

    public void setStarList(ArrayList<ImageItem> starList) {
        this.starList = starList;
    }

    public ArrayList<ImageItem> getPrognosisList() {
        return prognosisList;
    }

    public void setPrognosisList(ArrayList<ImageItem> prognosisList) {
        this.prognosisList = prognosisList;
    }

    public ArrayList<ReportGroupItem> getReportList() {
        return reportList;
    }

    public void setReportList(ArrayList<ReportGroupItem> reportList) {
        this.reportList = reportList;
    }

    public ArrayList<ImageItem> getWarningList() {
        return warningList;
    }

    public void setWarningList(ArrayList<ImageItem> warningList) {
        this.warningList = warningList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each writeTypedList writes a list length or a null marker, then the elements, in the order
     * the Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(radarList);
        dest.writeTypedList(starList);
        dest.writeTypedList(prognosisList);
        dest.writeTypedList(reportList);
        dest.writeTypedList(warningList);
    }

    public static final Creator<FlightDoc> CREATOR = new Creator<FlightDoc>() {
        @Override
        public FlightDoc createFromParcel(Parcel in) {
            return new FlightDoc(in);
        }

        @Override
        public FlightDoc[] newArray(int size) {
            return new FlightDoc[size];
        }
    };
}
