/*
 * Unit tests that fix which inputs the library's mobile-number and email checks accept, including
 * null and empty input.
 */
package com.quameza.android.library;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void mobileNumbersAreElevenDigitsStartingWithOne() {
        assertTrue(StringUtils.isMobileNo("13800138000"));
        assertFalse(StringUtils.isMobileNo("23800138000"));
        // Ten digits fail, and eleven characters ending in a letter fail, so both length and
        // digit-only content decide the result.
        assertFalse(StringUtils.isMobileNo("1380013800"));
        assertFalse(StringUtils.isMobileNo("1380013800a"));
        assertFalse(StringUtils.isMobileNo(null));
    }

    @Test
    public void isNotEmailHoldsForAnythingButAnAddress() {
        assertFalse(StringUtils.isNotEmail("someone@example.com"));
        assertFalse(StringUtils.isNotEmail("first.last+tag@mail.example.cn"));
        // An address whose domain has no dot, or one with no @ at all, counts as not an email.
        assertTrue(StringUtils.isNotEmail("someone@example"));
        assertTrue(StringUtils.isNotEmail("someone.example.com"));
        assertTrue(StringUtils.isNotEmail(""));
    }
}
