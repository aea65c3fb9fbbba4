/*
 * Converts a dp value to whole pixels using the app-wide display density, rounding half up.
 */
package com.quameza.caac.weather.utils;

import com.quameza.caac.weather.CaacApplication;

public class CommonUtil {
    public static int dip2px(float dpValue) {
        float scale = CaacApplication.getApplication().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
