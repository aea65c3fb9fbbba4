package com.quameza.caac.weather.models.request;

import java.util.Date;

/**
 * Warnings (type JJ, ZD, YJ) or circulars (MR, WZ, WT, KB) of an area (an airport or region code) and region.
 */
public class SearchWarningDTO {
    private String area;
    private String area_code;
    private String type;
    private Date startDate;
    private Date endDate;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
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
