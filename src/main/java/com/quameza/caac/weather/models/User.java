/*
 * Holds the profile of the logged-in user as plain string fields, filled and read through getters
 * and setters. The class annotation makes Jackson skip JSON properties that have no matching field
 * instead of failing the whole read, so extra server fields are dropped silently.
 */
package com.quameza.caac.weather.models;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The logged-in user. sex is "0" for female, "1" for male; avatar is a path under the server's
 * static folder.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class User {
    private String id;
    private String telephone;
    private String nickname;
    private String email;
    /**
     * Stored as the raw code string; nothing here limits it to "0" or "1", so any other value
     * passes through unchanged.
     */
    private String sex;
    private String company;
    private String job;
    private String avatar;

    public String getId() {
        return id;
    }

    /**
     * Every setter stores its argument as given, null included, with no trimming or checking.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
