/*
 * Holds one airport string, set through the constructor or the setter; the no-argument constructor
 * leaves it null.
 */
package com.quameza.caac.weather.event;

public class SetUserAirportEvent {

    private String airport;

    public SetUserAirportEvent(String airport) {
        this.airport = airport;
    }


    public SetUserAirportEvent() {

    }

    public String getAirport() {
        return airport;
    }

    public void setAirport(String airport) {
        this.airport = airport;
    }
}
