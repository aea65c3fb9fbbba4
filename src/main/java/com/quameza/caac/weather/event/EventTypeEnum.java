/*
 * Declares no constants, so null is the only value this type can have.
 */
package com.quameza.caac.weather.event;

public enum EventTypeEnum {
}
