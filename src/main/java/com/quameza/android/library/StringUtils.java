package com.quameza.android.library;

import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Mainland mobile numbers: 11 digits starting with 1.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * True when the text holds something other than whitespace.
     */
    public static boolean isNotBlank(String str) {
        return str != null && str.trim().length() > 0;
    }

    public static boolean isMobileNo(String str) {
        return str != null && MOBILE.matcher(str).matches();
    }

    /**
     * True when the text is not a valid e-mail address; an empty text is not one either.
     */
    public static boolean isNotEmail(String str) {
        return str == null || !EMAIL.matcher(str).matches();
    }
}
