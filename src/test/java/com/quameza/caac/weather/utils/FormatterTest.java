/*
 * Checks that Formatter.formatTime turns milliseconds into minutes and seconds, adding hours only
 * when nonzero: 3,725,000 ms is 1 h 2 min 5 s.
 */
package com.quameza.caac.weather.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormatterTest {

    @Test
    public void formatTimeLeavesOutAnEmptyHourAndPadsTheRest() {
        assertEquals("00:00", Formatter.formatTime(0));
        assertEquals("02:05", Formatter.formatTime(125_000));
        assertEquals("01:02:05", Formatter.formatTime(3_725_000));
        assertEquals("12:10:00", Formatter.formatTime(43_800_000));
    }
}
