/*
 * Holds one set of weather observation values decoded by Jackson from JSON keys such as TEMP,
 * WIND_SPEED, VISIBILITY and QNH, with unknown keys ignored. Unlike the other models here it is
 * neither Parcelable nor mapped to a table, so it exists only as a parsed response object. Most
 * readings are primitive ints, while TEMP_MAX and TEMP_MIN are strings.
 */
package com.quameza.caac.weather.models;

import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SaspZlxy {
    @JsonProperty("WEATHER")
    private String weather;
    @JsonProperty("WEATHER2")
    private String weather2;
    @JsonProperty("WEATHER3")
    private String weather3;
    /**
     * Primitive int fields default to 0, so a key missing from the JSON cannot be told apart from
     * a reading of 0.
     */
    @JsonProperty("TEMP")
    private int temp;
    @JsonProperty("DEW_TEMP")
    private int dewTemp;
    @JsonProperty("WIND_SPEED")
    private int windSpeed;
    @JsonProperty("WIND_DIRECTION")
    private int windDir;
    @JsonProperty("VISIBILITY")
    private int visibility;
    @JsonProperty("CLOUD_HEIGHT")
    private int cloudHeight;
    @JsonProperty("RVR")
    private int rvr;
    @JsonProperty("QNH")
    private int qnh;
    /**
     * Jackson builds this Date through the ObjectMapper's date handling; a numeric JSON value is
     * read as milliseconds since the epoch.
     */
    @JsonProperty("OTIME")
    private Date otime;
    @JsonProperty("HUMID")
    private int humid;

    /**
     * Kept as strings rather than ints like TEMP, so the JSON text is stored unconverted and any
     * numeric use needs parsing by the caller.
     */
    @JsonProperty("TEMP_MAX")
    private String tempMax;
    @JsonProperty("TEMP_MIN")
    private String tempMin;

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWeather2() {
        return weather2;
    }

    public void setWeather2(String weather2) {
        this.weather2 = weather2;
    }

    public String getWeather3() {
        return weather3;
    }

    public void setWeather3(String weather3) {
        this.weather3 = weather3;
    }

    public int getTemp() {
        return temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public int getDewTemp() {
        return dewTemp;
    }

    public void setDewTemp(int dewTemp) {
        this.dewTemp = dewTemp;
    }

    public int getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(int windSpeed) {
        this.windSpeed = windSpeed;
    }

    public int getWindDir() {
        return windDir;
    }

    public void setWindDir(int windDir) {
        this.windDir = windDir;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public int getCloudHeight() {
        return cloudHeight;
    }

    public void setCloudHeight(int cloudHeight) {
        this.cloudHeight = cloudHeight;
    }

    public int getRvr() {
        return rvr;
    }

    public void setRvr(int rvr) {
        this.rvr = rvr;
    }

    public int getQnh() {
        return qnh;
    }

    public void setQnh(int qnh) {
        this.qnh = qnh;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this instance
     * too.
     */
    public Date getOtime() {
        return otime;
    }

    /**
     * Stores the given Date reference without copying it.
     */
    public void setOtime(Date otime) {
        this.otime = otime;
    }

    public int getHumid() {
        return humid;
    }

    public void setHumid(int humid) {
        this.humid = humid;
    }

    public String getTempMax() {
        return tempMax;
    }

    public void setTempMax(String tempMax) {
        this.tempMax = tempMax;
    }

    public String getTempMin() {
        return tempMin;
    }

    public void setTempMin(String tempMin) {
        this.tempMin = tempMin;
    }
}
