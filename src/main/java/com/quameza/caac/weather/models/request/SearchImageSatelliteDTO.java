package com.quameza.caac.weather.models.request;

import java.util.Date;

/**
 * Satellite images of type "I" (infrared) or "V" (visible): dateType "0" asks for the latest count,
 * "1" for all within the dates.
 */
public class SearchImageSatelliteDTO {
    private int count;
    private String dateType;
    private String type;
    private Date startDate;
    private Date endDate;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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
