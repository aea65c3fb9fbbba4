/*
 * Declares private status, message and data fields, with no accessors.
 */
package com.quameza.caac.weather.models;

import java.util.Objects;

public class BaseReq {

    private int status;
    private String message;

    private Objects data;
}
