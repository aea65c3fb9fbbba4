/*
 * Holds one weather observation that Jackson decodes from a JSON object whose keys are the
 * upper-case names in the JsonProperty annotations, and carries it between Android components as a
 * Parcelable. Jackson creates the object through the no-argument constructor and fills it through
 * the annotated setters, so keys absent from the JSON leave their boxed fields null. writeToParcel
 * and the Parcel constructor move every field in one shared order. They use writeValue and
 * readValue for Integer and Double so that null survives, and writeString and readString for
 * strings. CREATOR is the hook Android uses to run that constructor.
 */
package com.quameza.caac.weather.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Unknown keys in the incoming JSON are skipped instead of failing the whole parse. For example,
 * {"TEMP": 12.5, "EXTRA": 1} sets only tEMP, to 12.5, and leaves every other field null.
 */
@JsonIgnoreProperties(
    ignoreUnknown = true
)
public class Awos implements Parcelable {

    /**
     * Numeric readings are boxed Integer or Double rather than int or double, so a key missing
     * from the JSON stays null instead of looking like a real 0.
     */
    @JsonProperty("VV")
    private Integer vV;
    @JsonProperty("BL_1A")
    private Integer bL1A;
    @JsonProperty("MAX_WIND_D")
    private Integer mAXWINDD;
    @JsonProperty("MAX_WIND_F")
    private Double mAXWINDF;
    /**
     * String-typed values are kept as text without parsing, and they use writeString and
     * readString in the parcel rather than writeValue.
     */
    @JsonProperty("WEATHER_PHNO")
    private String wEATHERPHNO;
    @JsonProperty("QNH")
    private Double qNH;
    @JsonProperty("MOR_10A")
    private Integer mOR10A;
    @JsonProperty("RVR_1A")
    private Integer rVR1A;
    @JsonProperty("QFE")
    private Double qFE;
    @JsonProperty("RNO")
    private String rNO;
    @JsonProperty("RESERVE3")
    private String rESERVE3;
    @JsonProperty("RESERVE2")
    private String rESERVE2;
    @JsonProperty("RESERVE1")
    private String rESERVE1;
    @JsonProperty("RPT_ID")
    private String rPTID;
    @JsonProperty("ID")
    private String iD;
    @JsonProperty("ROAD_TEMP")
    private Integer rOADTEMP;
    /**
     * OTIME is kept as the raw string from the JSON; no date parsing happens in this class.
     */
    @JsonProperty("OTIME")
    private String oTIME;
    @JsonProperty("WIND_D10")
    private Integer wINDD10;
    @JsonProperty("CCCC")
    private String cCCC;
    @JsonProperty("WIND_F10")
    private Double wINDF10;
    @JsonProperty("CLD_HH")
    private Integer cLDHH;
    @JsonProperty("HUMID")
    private Integer hUMID;
    @JsonProperty("CLD_HL")
    private Integer cLDHL;
    @JsonProperty("CLD_HM")
    private Integer cLDHM;
    @JsonProperty("NAME")
    private String nAME;
    @JsonProperty("TD")
    private Double tD;
    @JsonProperty("PMM")
    private Integer pMM;
    /**
     * Decimal readings such as TEMP are Double, and the parcel constructor must cast them back to
     * Double. Casting one to Integer would throw ClassCastException when the object is
     * unparcelled.
     */
    @JsonProperty("TEMP")
    private Double tEMP;
    @JsonProperty("WIND_F2")
    private Double wINDF2;
    @JsonProperty("PI")
    private String pI;
    @JsonProperty("MOR_1A")
    private Integer mOR1A;
    @JsonProperty("POINT")
    private Integer pOINT;
    @JsonProperty("RVR_10A")
    private Integer rVR10A;
    @JsonProperty("WIND_D2")
    private Integer wINDD2;

    /**
     * Jackson needs this no-argument constructor to create the object before it calls the
     * annotated setters; every field starts null.
     */
    public Awos() {
    }

    /**
     * Reads values in the exact order writeToParcel writes them, since a Parcel carries no field
     * names. Moving or adding a field on one side only shifts every later value and can break the
     * casts.
     */
    protected Awos(Parcel in) {
        // readValue returns the boxed Integer, or null when null was written, because writeValue
        // stores a type tag ahead of each value.
        vV = (Integer) in.readValue(Integer.class.getClassLoader());
        bL1A = (Integer) in.readValue(Integer.class.getClassLoader());
        mAXWINDD = (Integer) in.readValue(Integer.class.getClassLoader());
        mAXWINDF = (Double) in.readValue(Double.class.getClassLoader());
        // Strings go through readString, which returns null when null was written.
        wEATHERPHNO = in.readString();
        qNH = (Double) in.readValue(Double.class.getClassLoader());
        mOR10A = (Integer) in.readValue(Integer.class.getClassLoader());
        rVR1A = (Integer) in.readValue(Integer.class.getClassLoader());
        qFE = (Double) in.readValue(Double.class.getClassLoader());
        rNO = in.readString();
        rESERVE3 = in.readString();
        rESERVE2 = in.readString();
        rESERVE1 = in.readString();
        rPTID = in.readString();
        iD = in.readString();
        rOADTEMP = (Integer) in.readValue(Integer.class.getClassLoader());
        oTIME = in.readString();
        wINDD10 = (Integer) in.readValue(Integer.class.getClassLoader());
        cCCC = in.readString();
        wINDF10 = (Double) in.readValue(Double.class.getClassLoader());
        cLDHH = (Integer) in.readValue(Integer.class.getClassLoader());
        hUMID = (Integer) in.readValue(Integer.class.getClassLoader());
        cLDHL = (Integer) in.readValue(Integer.class.getClassLoader());
        cLDHM = (Integer) in.readValue(Integer.class.getClassLoader());
        nAME = in.readString();
        tD = (Double) in.readValue(Double.class.getClassLoader());
        pMM = (Integer) in.readValue(Integer.class.getClassLoader());
        tEMP = (Double) in.readValue(Double.class.getClassLoader());
        wINDF2 = (Double) in.readValue(Double.class.getClassLoader());
        pI = in.readString();
        mOR1A = (Integer) in.readValue(Integer.class.getClassLoader());
        pOINT = (Integer) in.readValue(Integer.class.getClassLoader());
        rVR10A = (Integer) in.readValue(Integer.class.getClassLoader());
        wINDD2 = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Each accessor repeats the JSON key of its field, so Jackson reads a key through the setter
     * and writes it through the getter under the same upper-case name. Renaming a key means
     * changing the field and both accessor annotations together.
     */
    @JsonProperty("VV")
    public Integer getVV() {
        return vV;
    }

    @JsonProperty("VV")
    public void setVV(Integer vV) {
        this.vV = vV;
    }

    @JsonProperty("BL_1A")
    public Integer getBL1A() {
        return bL1A;
    }

    @JsonProperty("BL_1A")
    public void setBL1A(Integer bL1A) {
        this.bL1A = bL1A;
    }

    @JsonProperty("MAX_WIND_D")
    public Integer getMAXWINDD() {
        return mAXWINDD;
    }

    @JsonProperty("MAX_WIND_D")
    public void setMAXWINDD(Integer mAXWINDD) {
        this.mAXWINDD = mAXWINDD;
    }

    @JsonProperty("MAX_WIND_F")
    public Double getMAXWINDF() {
        return mAXWINDF;
    }

    @JsonProperty("MAX_WIND_F")
    public void setMAXWINDF(Double mAXWINDF) {
        this.mAXWINDF = mAXWINDF;
    }

    @JsonProperty("WEATHER_PHNO")
    public String getWEATHERPHNO() {
        return wEATHERPHNO;
    }

    @JsonProperty("WEATHER_PHNO")
    public void setWEATHERPHNO(String wEATHERPHNO) {
        this.wEATHERPHNO = wEATHERPHNO;
    }

    /**
     * QNH, like QFE, TD and TEMP, is a Double, so a JSON integer such as 1013 still lands here as
     * 1013.0.
     */
    @JsonProperty("QNH")
    public Double getQNH() {
        return qNH;
    }

    @JsonProperty("QNH")
    public void setQNH(Double qNH) {
        this.qNH = qNH;
    }

    @JsonProperty("MOR_10A")
    public Integer getMOR10A() {
        return mOR10A;
    }

    @JsonProperty("MOR_10A")
    public void setMOR10A(Integer mOR10A) {
        this.mOR10A = mOR10A;
    }

    @JsonProperty("RVR_1A")
    public Integer getRVR1A() {
        return rVR1A;
    }

    @JsonProperty("RVR_1A")
    public void setRVR1A(Integer rVR1A) {
        this.rVR1A = rVR1A;
    }

    @JsonProperty("QFE")
    public Double getQFE() {
        return qFE;
    }

    @JsonProperty("QFE")
    public void setQFE(Double qFE) {
        this.qFE = qFE;
    }

    @JsonProperty("RNO")
    public String getRNO() {
        return rNO;
    }

    @JsonProperty("RNO")
    public void setRNO(String rNO) {
        this.rNO = rNO;
    }

    @JsonProperty("RESERVE3")
    public String getRESERVE3() {
        return rESERVE3;
    }

    @JsonProperty("RESERVE3")
    public void setRESERVE3(String rESERVE3) {
        this.rESERVE3 = rESERVE3;
    }

    @JsonProperty("RESERVE2")
    public String getRESERVE2() {
        return rESERVE2;
    }

    @JsonProperty("RESERVE2")
    public void setRESERVE2(String rESERVE2) {
        this.rESERVE2 = rESERVE2;
    }

    @JsonProperty("RESERVE1")
    public String getRESERVE1() {
        return rESERVE1;
    }

    @JsonProperty("RESERVE1")
    public void setRESERVE1(String rESERVE1) {
        this.rESERVE1 = rESERVE1;
    }

    @JsonProperty("RPT_ID")
    public String getRPTID() {
        return rPTID;
    }

    @JsonProperty("RPT_ID")
    public void setRPTID(String rPTID) {
        this.rPTID = rPTID;
    }

    @JsonProperty("ID")
    public String getID() {
        return iD;
    }

    /**
     * Setters store the argument as given, including null, which then parcels and unparcels as
     * null.
     */
    @JsonProperty("ID")
    public void setID(String iD) {
        this.iD = iD;
    }

    @JsonProperty("ROAD_TEMP")
    public Integer getROADTEMP() {
        return rOADTEMP;
    }

    @JsonProperty("ROAD_TEMP")
    public void setROADTEMP(Integer rOADTEMP) {
        this.rOADTEMP = rOADTEMP;
    }

    @JsonProperty("OTIME")
    public String getOTIME() {
        return oTIME;
    }

    @JsonProperty("OTIME")
    public void setOTIME(String oTIME) {
        this.oTIME = oTIME;
    }

    /**
     * WIND_D10 and WIND_D2 are Integer while WIND_F10 and WIND_F2 are Double, so the casts in the
     * parcel constructor differ within each pair.
     */
    @JsonProperty("WIND_D10")
    public Integer getWINDD10() {
        return wINDD10;
    }

    @JsonProperty("WIND_D10")
    public void setWINDD10(Integer wINDD10) {
        this.wINDD10 = wINDD10;
    }

    @JsonProperty("CCCC")
    public String getCCCC() {
        return cCCC;
    }

    @JsonProperty("CCCC")
    public void setCCCC(String cCCC) {
        this.cCCC = cCCC;
    }

    @JsonProperty("WIND_F10")
    public Double getWINDF10() {
        return wINDF10;
    }

    @JsonProperty("WIND_F10")
    public void setWINDF10(Double wINDF10) {
        this.wINDF10 = wINDF10;
    }

    @JsonProperty("CLD_HH")
    public Integer getCLDHH() {
        return cLDHH;
    }

    @JsonProperty("CLD_HH")
    public void setCLDHH(Integer cLDHH) {
        this.cLDHH = cLDHH;
    }

    @JsonProperty("HUMID")
    public Integer getHUMID() {
        return hUMID;
    }

    @JsonProperty("HUMID")
    public void setHUMID(Integer hUMID) {
        this.hUMID = hUMID;
    }

    @JsonProperty("CLD_HL")
    public Integer getCLDHL() {
        return cLDHL;
    }

    @JsonProperty("CLD_HL")
    public void setCLDHL(Integer cLDHL) {
        this.cLDHL = cLDHL;
    }

    @JsonProperty("CLD_HM")
    public Integer getCLDHM() {
        return cLDHM;
    }

    @JsonProperty("CLD_HM")
    public void setCLDHM(Integer cLDHM) {
        this.cLDHM = cLDHM;
    }

    @JsonProperty("NAME")
    public String getNAME() {
        return nAME;
    }

    @JsonProperty("NAME")
    public void setNAME(String nAME) {
        this.nAME = nAME;
    }

    @JsonProperty("TD")
    public Double getTD() {
        return tD;
    }

    @JsonProperty("TD")
    public void setTD(Double tD) {
        this.tD = tD;
    }

    @JsonProperty("PMM")
    public Integer getPMM() {
        return pMM;
    }

    @JsonProperty("PMM")
    public void setPMM(Integer pMM) {
        this.pMM = pMM;
    }

    @JsonProperty("TEMP")
    public Double getTEMP() {
        return tEMP;
    }

    @JsonProperty("TEMP")
    public void setTEMP(Double tEMP) {
        this.tEMP = tEMP;
    }

    @JsonProperty("WIND_F2")
    public Double getWINDF2() {
        return wINDF2;
    }

    @JsonProperty("WIND_F2")
    public void setWINDF2(Double wINDF2) {
        this.wINDF2 = wINDF2;
    }

    @JsonProperty("PI")
    public String getPI() {
        return pI;
    }

    @JsonProperty("PI")
    public void setPI(String pI) {
        this.pI = pI;
    }

    @JsonProperty("MOR_1A")
    public Integer getMOR1A() {
        return mOR1A;
    }

    @JsonProperty("MOR_1A")
    public void setMOR1A(Integer mOR1A) {
        this.mOR1A = mOR1A;
    }

    @JsonProperty("POINT")
    public Integer getPOINT() {
        return pOINT;
    }

    @JsonProperty("POINT")
    public void setPOINT(Integer pOINT) {
        this.pOINT = pOINT;
    }

    @JsonProperty("RVR_10A")
    public Integer getRVR10A() {
        return rVR10A;
    }

    @JsonProperty("RVR_10A")
    public void setRVR10A(Integer rVR10A) {
        this.rVR10A = rVR10A;
    }

    @JsonProperty("WIND_D2")
    public Integer getWINDD2() {
        return wINDD2;
    }

    @JsonProperty("WIND_D2")
    public void setWINDD2(Integer wINDD2) {
        this.wINDD2 = wINDD2;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fixes the order that the Parcel constructor reads. For example, vV, bL1A, mAXWINDD and
     * mAXWINDF are the first four values and wINDD2 is the last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each boxed number, which is what lets a null Integer
        // or Double be written and read back as null.
        dest.writeValue(vV);
        dest.writeValue(bL1A);
        dest.writeValue(mAXWINDD);
        dest.writeValue(mAXWINDF);
        // Strings use writeString, so the read side must use readString at the same position, not
        // readValue.
        dest.writeString(wEATHERPHNO);
        dest.writeValue(qNH);
        dest.writeValue(mOR10A);
        dest.writeValue(rVR1A);
        dest.writeValue(qFE);
        dest.writeString(rNO);
        dest.writeString(rESERVE3);
        dest.writeString(rESERVE2);
        dest.writeString(rESERVE1);
        dest.writeString(rPTID);
        dest.writeString(iD);
        dest.writeValue(rOADTEMP);
        dest.writeString(oTIME);
        dest.writeValue(wINDD10);
        dest.writeString(cCCC);
        dest.writeValue(wINDF10);
        dest.writeValue(cLDHH);
        dest.writeValue(hUMID);
        dest.writeValue(cLDHL);
        dest.writeValue(cLDHM);
        dest.writeString(nAME);
        dest.writeValue(tD);
        dest.writeValue(pMM);
        dest.writeValue(tEMP);
        dest.writeValue(wINDF2);
        dest.writeString(pI);
        dest.writeValue(mOR1A);
        dest.writeValue(pOINT);
        dest.writeValue(rVR10A);
        dest.writeValue(wINDD2);
    }

    /**
     * Android finds this public static CREATOR to rebuild an Awos from a Parcel through the
     * protected constructor. newArray returns an array of null slots of the given size.
     */
    public static final Creator<Awos> CREATOR = new Creator<Awos>() {
        @Override
        public Awos createFromParcel(Parcel in) {
            return new Awos(in);
        }

        @Override
        public Awos[] newArray(int size) {
            return new Awos[size];
        }
    };
}
