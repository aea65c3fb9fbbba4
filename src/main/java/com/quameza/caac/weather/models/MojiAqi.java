package com.quameza.caac.weather.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Air quality of the current airport's city.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MojiAqi {
    private String pm25C;

    public String getPm25C() {
        return pm25C;
    }

    public void setPm25C(String pm25C) {
        this.pm25C = pm25C;
    }
}
