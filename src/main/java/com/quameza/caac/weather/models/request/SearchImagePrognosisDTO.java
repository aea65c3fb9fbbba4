/*
 * Holds the filters of a forecast chart search, each set through its own setter; any string or
 * date never set stays null.
 */
package com.quameza.caac.weather.models.request;

import java.util.Date;

/**
 * Forecast charts of an area. type "0" are significant-weather charts whose pressure is ""/SH/SM/SL,
 * type "1" level charts whose pressure is ""/20/25/.../85 (hundreds of hPa); "" means any.
 */
public class SearchImagePrognosisDTO {
    private String area;
    private String chronergy;
    private String ttype;
    /**
     * Decides which pressure values make sense: with "0" the chart codes, with "1" the level
     * numbers; nothing here checks that the pair matches.
     */
    private String type;
    /**
     * A level is given in hundreds of hPa, so "50" stands for 500 hPa.
     */
    private String pressure;
    /**
     * startDate and endDate bound the search window; nothing here checks that the start comes
     * before the end.
     */
    private Date startDate;
    private Date endDate;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getChronergy() {
        return chronergy;
    }

    public void setChronergy(String chronergy) {
        this.chronergy = chronergy;
    }

    public String getTtype() {
        return ttype;
    }

    public void setTtype(String ttype) {
        this.ttype = ttype;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPressure() {
        return pressure;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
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
