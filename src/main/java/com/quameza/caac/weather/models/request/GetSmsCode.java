package com.quameza.caac.weather.models.request;

/**
 * Asks for an SMS code; type "101" is for registering, "102" for resetting the password.
 */
public class GetSmsCode {
    private String telephone;
    private String type;

    public GetSmsCode(String telephone, String type) {
        this.telephone = telephone;
        this.type = type;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getType() {
        return type;
    }
}
