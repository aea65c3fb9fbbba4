/*
 * Declares an empty class with no fields or methods.
 */
package com.quameza.caac.weather.models;

public class BaseRespond {
}
