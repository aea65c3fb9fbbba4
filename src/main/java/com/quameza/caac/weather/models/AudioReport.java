package com.quameza.caac.weather.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A voice air report (pilot report): who reported, when, where, at what height, what weather and
 * how strong, and who recorded it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AudioReport {
    private String reportOrg;
    private String reportTime;
    private String height;
    private String location;
    private String type;
    private String strength;
    private String cause;
    private String recordOrg;

    public String getReportOrg() {
        return reportOrg;
    }

    public void setReportOrg(String reportOrg) {
        this.reportOrg = reportOrg;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStrength() {
        return strength;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getRecordOrg() {
        return recordOrg;
    }

    public void setRecordOrg(String recordOrg) {
        this.recordOrg = recordOrg;
    }
}
