package com.quameza.caac.weather.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * One hourly forecast slot of an airport other than ZLXY.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TafWeather {
    /**
     * Hour of the day, e.g. "14".
     */
    private String time;
    /**
     * METAR weather code, e.g. "-RA".
     */
    private String weather;
    /**
     * Degrees; "-1" means variable.
     */
    private String windDirection;
    /**
     * Speed with its unit, e.g. "5MPS".
     */
    private String windSpeed;
    /**
     * Metres; "-1" means no value.
     */
    private String visibility;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }
}
