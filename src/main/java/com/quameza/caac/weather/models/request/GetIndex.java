package com.quameza.caac.weather.models.request;

/**
 * Body of the per-airport requests (index, query hub, AWOS, live list).
 */
public class GetIndex {
    private String airport;

    public GetIndex(String airport) {
        this.airport = airport;
    }

    public String getAirport() {
        return airport;
    }
}
