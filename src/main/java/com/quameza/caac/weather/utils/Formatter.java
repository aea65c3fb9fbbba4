/*
 * Formats a millisecond duration as an MM:SS clock string, prefixed with HH: only when at least
 * one hour has passed.
 */
package com.quameza.caac.weather.utils;

public class Formatter {
    public static String formatTime(int duration) {
        String result = "";
        int hour, min, second;

        second = duration / 1000 % 60;
        min = duration / 1000 / 60 % 60;
        hour = duration / 1000 / 60 / 60;

        // Hours above 99 print in full, so 360000000 ms gives "100:00:00"; under an hour the field
        // is omitted, so 65000 ms gives "01:05".
        if (hour > 9) {
            result += hour + ":";
        } else if (hour > 0) {
            result += "0" + hour + ":";
        }
        if (min > 9) {
            result += min + ":";
        } else if (min > 0) {
            result += "0" + min + ":";
        } else {
            result += "00:";
        }

        if (second > 9) {
            result += second;
        } else if (second > 0) {
            result += "0" + second;
        } else {
            result += "00";
        }
        return result;
    }
}
