/*
 * Holds the profile fields of an update, each set on its own; a field never set stays null.
 */
package com.quameza.caac.weather.models.request;

/**
 * The profile fields the user can change.
 */
public class SetBasicInfoDTO {
    private String company;
    private String job;
    /**
     * Takes the raw string as given; nothing here limits it to a known code.
     */
    private String sex;
    private String nickname;
    private String email;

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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
}
