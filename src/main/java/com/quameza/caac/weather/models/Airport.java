/*
 * Maps one row of the ActiveAndroid table airport onto a Model subclass, with each annotated field
 * stored in the column of the same name. The class also implements Parcelable so an instance can
 * be flattened into a Parcel and rebuilt. writeToParcel writes the eight strings and then status,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.quameza.caac.weather.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * The id attribute names the column ActiveAndroid uses for the Model key. Each Column name is what
 * is stored in the database, so renaming a Java field alone does not rename its column.
 */
@Table(id = "id",name = "airport")
public class Airport extends Model implements Parcelable {

    @Column(name = "city")
    private String city;
    @Column(name = "iata_code")
    private String iata_code;
    @Column(name = "icao_code")
    private String icao_code;
    @Column(name = "name")
    private String name;
    @Column(name = "e_name")
    private String e_name;
    @Column(name = "e_city_name")
    private String e_city_name;
    @Column(name = "area")
    private String area;

    @Column(name = "area_code")
    private String area_code;

    /**
     * Primitive int, so an object that never set it holds 0 rather than null.
     */
    @Column(name = "status")
    private int status;

    /**
     * ActiveAndroid needs this no-argument constructor to instantiate rows it loads; every string
     * starts null and status 0.
     */
    public Airport() {
        super();
    }

    /**
     * Status comes before area_code here, the reverse of their order in the parcel, so positional
     * callers must follow this signature.
     */
    public Airport(String city, String iata_code, String icao_code, String name, String e_name, String e_city_name, String area, int status,String area_code) {
        super();
        this.city = city;
        this.iata_code = iata_code;
        this.icao_code = icao_code;
        this.name = name;
        this.e_name = e_name;
        this.e_city_name = e_city_name;
        this.area = area;
        this.status = status;
        this.area_code = area_code;
    }

    @Override
    public String toString() {
        return "Airport{" +
                "city='" + city + '\'' +
                ", iata_code='" + iata_code + '\'' +
                ", icao_code='" + icao_code + '\'' +
                ", name='" + name + '\'' +
                ", e_name='" + e_name + '\'' +
                ", e_city_name='" + e_city_name + '\'' +
                ", area='" + area + '\'' +
                ", status=" + status +
                '}';
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: area_code is the eighth string
     * and status the trailing int. Changing the order on one side alone shifts every later value.
     */
    protected Airport(Parcel in) {
        city = in.readString();
        iata_code = in.readString();
        icao_code = in.readString();
        name = in.readString();
        e_name = in.readString();
        e_city_name = in.readString();
        area = in.readString();
        area_code = in.readString();
        status = in.readInt();
    }

    /**
     * Builds an airport from one label: name gets the same string as e_name and area is kept. All
     * other strings stay null and status stays 0.
     */
    public Airport(String e_name, String area) {
        super();
        this.e_name = e_name;
        this.name = e_name;
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIata_code() {
        return iata_code;
    }

    public void setIata_code(String iata_code) {
        this.iata_code = iata_code;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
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

    /**
     * Fixes the order that the Parcel constructor reads back. writeString accepts null, so unset
     * columns come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(iata_code);
        dest.writeString(icao_code);
        dest.writeString(name);
        dest.writeString(e_name);
        dest.writeString(e_city_name);
        dest.writeString(area);
        dest.writeString(area_code);
        dest.writeInt(status);
    }

    /**
     * Android looks up this static CREATOR field to rebuild Airport objects and arrays from a
     * Parcel.
     */
    public static final Creator<Airport> CREATOR = new Creator<Airport>() {
        @Override
        public Airport createFromParcel(Parcel in) {
            return new Airport(in);
        }

        @Override
        public Airport[] newArray(int size) {
            return new Airport[size];
        }
    };

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }
}
