package com.quameza.caac.weather.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * One hourly forecast slot of ZLXY.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WeatherZLXY {
    /**
     * Two-digit hour, e.g. "08".
     */
    private String datetime;
    /**
     * Degrees Celsius, e.g. "12".
     */
    private String temperature;
    /**
     * "direction/speed" with an optional gust, e.g. "240/05G12" or "VRB/03".
     */
    private String landWindSpeed;
    /**
     * A weather name such as "小雨" or a METAR code such as "-RA".
     */
    private String weather;
    /**
     * Metres, possibly with 大于/等于/小于 in front, e.g. "大于10000".
     */
    private String visibility;

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getLandWindSpeed() {
        return landWindSpeed;
    }

    public void setLandWindSpeed(String landWindSpeed) {
        this.landWindSpeed = landWindSpeed;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }
}
