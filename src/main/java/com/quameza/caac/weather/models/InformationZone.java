/*
 * Describes one named zone with city and ICAO-code fields, stored as an ActiveAndroid row in table
 * information_zone and passed between Android components as a Parcelable. The six string fields
 * are persisted through their @Column annotations, while status has no column and so lives only in
 * memory and in parcels. writeToParcel and the Parcel constructor must handle the fields in the
 * same order, because a Parcel is read back by position.
 */
package com.quameza.caac.weather.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "information_zone", id = "id")
public class InformationZone extends Model implements Parcelable {
    /**
     * Rebuilds instances from a parcel by delegating to the protected Parcel constructor; newArray
     * only allocates an empty array of the requested size.
     */
    public static final Creator<InformationZone> CREATOR = new Creator<InformationZone>() {
        @Override
        public InformationZone createFromParcel(Parcel in) {
            return new InformationZone(in);
        }

        @Override
        public InformationZone[] newArray(int size) {
            return new InformationZone[size];
        }
    };

    public InformationZone() {
    }

    /**
     * Reads city, city_icao_code, icao_code, name, e_name, e_city_name and then status, the same
     * sequence writeToParcel writes; reordering one side alone would shift every later value into
     * the wrong field.
     */
    protected InformationZone(Parcel in) {
        city = in.readString();
        city_icao_code = in.readString();
        icao_code = in.readString();
        name = in.readString();
        e_name = in.readString();
        e_city_name = in.readString();
        status = in.readInt();
    }

    /**
     * The Java field city maps to the database column city_name, so queries against this table
     * must use that column name.
     */
    @Column(name = "city_name")
    private String city;
    @Column(name = "city_icao_code")
    private String city_icao_code;
    @Column(name = "icao_code")
    private String icao_code;
    @Column(name = "name")
    private String name;
    @Column(name = "e_name")
    private String e_name;
    @Column(name = "e_city_name")
    private String e_city_name;

    private int status;

    public static Creator<InformationZone> getCREATOR() {
        return CREATOR;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_icao_code() {
        return city_icao_code;
    }

    public void setCity_icao_code(String city_icao_code) {
        this.city_icao_code = city_icao_code;
    }

    public String getIcao_code() {
        return icao_code;
    }

    public void setIcao_code(String icao_code) {
        this.icao_code = icao_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getE_name() {
        return e_name;
    }

    public void setE_name(String e_name) {
        this.e_name = e_name;
    }

    public String getE_city_name() {
        return e_city_name;
    }

    public void setE_city_name(String e_city_name) {
        this.e_city_name = e_city_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(city_icao_code);
        dest.writeString(icao_code);
        dest.writeString(name);
        dest.writeString(e_name);
        dest.writeString(e_city_name);
        dest.writeInt(status);
    }
}
