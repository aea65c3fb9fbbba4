/*
 * Pairs a phone number with a password for a login request; both are set once in the constructor
 * and only read afterwards.
 */
package com.quameza.caac.weather.models.request;

/**
 * Phone and password of a login.
 */
public class Login {
    private String telephone;
    private String password;

    public Login(String telephone, String password) {
        this.telephone = telephone;
        this.password = password;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getPassword() {
        return password;
    }
}
