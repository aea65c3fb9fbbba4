/*
 * Receives an app version record from JSON with upper-case keys: an Integer version code, plus a
 * version name, message, update type and url as strings. Jackson builds it through the no-argument
 * constructor and the annotated setters, skipping unknown keys.
 */
package com.quameza.caac.weather.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(
    ignoreUnknown = true
)
public class BAppVersion {
    /**
     * Boxed Integer, so a missing VERSIONCODE stays null. Code that compares it as an int must
     * check for null first, or unboxing throws NullPointerException.
     */
    @JsonProperty("VERSIONCODE")
    private Integer versionCode;
    @JsonProperty("VERSIONNAME")
    private String versionName;
    @JsonProperty("MESSAGE")
    private String message;
    @JsonProperty("UPDATETYPE")
    private String updateType;
    @JsonProperty("URL")
    private String url;

    public BAppVersion() {
    }

    @JsonProperty("VERSIONCODE")
    public Integer getVersionCode() {
        return versionCode;
    }

    @JsonProperty("VERSIONCODE")
    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    @JsonProperty("VERSIONNAME")
    public String getVersionName() {
        return versionName;
    }

    @JsonProperty("VERSIONNAME")
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @JsonProperty("MESSAGE")
    public String getMessage() {
        return message;
    }

    @JsonProperty("MESSAGE")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("UPDATETYPE")
    public String getUpdateType() {
        return updateType;
    }

    @JsonProperty("UPDATETYPE")
    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    @JsonProperty("URL")
    public String getUrl() {
        return url;
    }

    @JsonProperty("URL")
    public void setUrl(String url) {
        this.url = url;
    }

}
