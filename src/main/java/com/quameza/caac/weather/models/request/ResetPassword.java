package com.quameza.caac.weather.models.request;

/**
 * Sets a forgotten password with the SMS code sent to the phone.
 */
public class ResetPassword {
    private String telephone;
    private String smsCode;
    private String password;

    public ResetPassword(String telephone, String smsCode, String password) {
        this.telephone = telephone;
        this.smsCode = smsCode;
        this.password = password;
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
}
