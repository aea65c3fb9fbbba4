/*
 * Declares no fields or methods; an instance carries only its type.
 */
package com.quameza.caac.weather.event;

public class MessageEvent {

}
