/*
 * Holds a route query as two settable airport codes; both stay null until set, and nothing checks
 * that they differ.
 */
package com.quameza.caac.weather.models.request;

/**
 * A route: take-off and landing airports (ICAO codes).
 */
public class SearchAirfileDTO {
    private String takeOffAirport;
    private String landAirport;

    public String getTakeOffAirport() {
        return takeOffAirport;
    }

    public void setTakeOffAirport(String takeOffAirport) {
        this.takeOffAirport = takeOffAirport;
    }

    public String getLandAirport() {
        return landAirport;
    }

    public void setLandAirport(String landAirport) {
        this.landAirport = landAirport;
    }
}
