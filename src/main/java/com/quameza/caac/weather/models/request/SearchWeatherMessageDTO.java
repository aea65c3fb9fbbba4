/*
 * Holds a report query and passes it between screens by parceling. The Parcel constructor reads
 * the six fields back in the order writeToParcel writes them; dates travel as epoch milliseconds,
 * with -1 standing for a missing date.
 */
package com.quameza.caac.weather.models.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Report query: airport and type are comma-separated lists (ICAO codes, report types). dateType
 * "1" asks for the reports within the dates, "0" for the latest count of each type. Parcelable,
 * so the result screen gets the query it answers.
 */
public class SearchWeatherMessageDTO implements Parcelable {
    /**
     * Android looks up this field by name when unparcelling; it hands the Parcel to the protected
     * constructor.
     */
    public static final Creator<SearchWeatherMessageDTO> CREATOR = new Creator<SearchWeatherMessageDTO>() {
        @Override
        public SearchWeatherMessageDTO createFromParcel(Parcel in) {
            return new SearchWeatherMessageDTO(in);
        }

        @Override
        public SearchWeatherMessageDTO[] newArray(int size) {
            return new SearchWeatherMessageDTO[size];
        }
    };

    private String dateType;
    private String type;
    private String airport;
    /**
     * Used with dateType "0" as the number of latest reports per type; an int, so it reads 0 when
     * never set.
     */
    private int count;
    /**
     * startDate and endDate matter with dateType "1", where they bound the reports returned.
     */
    private Date startDate;
    private Date endDate;

    /**
     * Lets a caller build an empty query and fill it through the setters.
     */
    public SearchWeatherMessageDTO() {
    }

    protected SearchWeatherMessageDTO(Parcel in) {
        dateType = in.readString();
        type = in.readString();
        airport = in.readString();
        count = in.readInt();
        // Any negative value reads back as null, so the -1 written for a missing date restores
        // null, while a stored time such as 0 gives a Date.
        long start = in.readLong();
        startDate = start < 0 ? null : new Date(start);
        long end = in.readLong();
        endDate = end < 0 ? null : new Date(end);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: dateType, type, airport, count, start,
        // end.
        dest.writeString(dateType);
        dest.writeString(type);
        dest.writeString(airport);
        dest.writeInt(count);
        // writeLong cannot carry null, so a missing date is written as -1.
        dest.writeLong(startDate == null ? -1 : startDate.getTime());
        dest.writeLong(endDate == null ? -1 : endDate.getTime());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAirport() {
        return airport;
    }

    public void setAirport(String airport) {
        this.airport = airport;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
