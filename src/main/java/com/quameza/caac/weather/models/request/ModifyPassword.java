/*
 * Holds the old and new password for a change request; both are fixed in the constructor, and
 * nothing here compares them.
 */
package com.quameza.caac.weather.models.request;

/**
 * Changes the logged-in user's password.
 */
public class ModifyPassword {
    private String oldPassword;
    private String newPassword;

    public ModifyPassword(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }
}
