/*
 * Holds the app's custom permission names as string constants prefixed with its package name.
 */
package com.quameza.caac.weather;

public final class Manifest {
    public static final class permission {
        /**
         * Constant strings, so the compiler inlines them at each use.
         */
        public static final java.lang.String C2D_MESSAGE="com.quameza.caac.weather.permission.C2D_MESSAGE";
        public static final java.lang.String MIPUSH_RECEIVE="com.quameza.caac.weather.permission.MIPUSH_RECEIVE";
    }
}
