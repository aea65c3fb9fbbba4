package com.quameza.caac.weather.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A terminal control area. status is not stored: the list adapter sets it to the row position.
 */
@Table(name = "zone", id = "id")
public class Zone extends Model {
    @Column(name = "name")
    private String name;
    @Column(name = "icao_code")
    private String icao_code;
    @Column(name = "e_name")
    private String e_name;

    private int status;

    public Zone() {
        super();
    }

    public String getName() {
        return name;
    }

    public String getIcao_code() {
        return icao_code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
