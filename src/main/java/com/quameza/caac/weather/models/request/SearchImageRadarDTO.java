/*
 * Holds the filters of a radar image search for one airport; every field is set through its own
 * setter and starts null.
 */
package com.quameza.caac.weather.models.request;

import java.util.Date;

/**
 * Radar images of an airport; scanType "" means all, "PZ" and "RV" one kind.
 */
public class SearchImageRadarDTO {
    private String airport;
    private String scanRadius;
    /**
     * Note that "" and null differ: only "" is the value that asks for every scan kind.
     */
    private String scanType;
    /**
     * startDate and endDate give the time window; either may stay null, and nothing orders them.
     */
    private Date startDate;
    private Date endDate;

    public String getAirport() {
        return airport;
    }

    public void setAirport(String airport) {
        this.airport = airport;
    }

    public String getScanRadius() {
        return scanRadius;
    }

    public void setScanRadius(String scanRadius) {
        this.scanRadius = scanRadius;
    }

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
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
