/*
 * Holds every field of a new account, set once through the constructor and only read back through
 * getters, so an instance never changes after creation.
 */
package com.quameza.caac.weather.models.request;

/**
 * A new account; sex is "0" for female, "1" for male.
 */
public class Register {
    private String telephone;
    private String smsCode;
    private String password;
    private String company;
    private String job;
    private String email;
    private String sex;
    private String nickname;

    /**
     * All eight arguments are strings, so two swapped ones still compile; callers must keep this
     * order, with smsCode second and password third.
     */
    public Register(String telephone, String smsCode, String password, String company, String job, String email, String sex, String nickname) {
        this.telephone = telephone;
        this.smsCode = smsCode;
        this.password = password;
        this.company = company;
        this.job = job;
        this.email = email;
        this.sex = sex;
        this.nickname = nickname;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getPassword() {
        return password;
    }

    public String getCompany() {
        return company;
    }

    public String getJob() {
        return job;
    }

    public String getEmail() {
        return email;
    }

    public String getSex() {
        return sex;
    }

    public String getNickname() {
        return nickname;
    }
}
