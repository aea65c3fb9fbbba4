/*
 * Stand-in for the welcome-screen library (com.stephentuso.welcome), with only the members the
 * app calls.
 * Decides whether the welcome screen is due and starts it for a result. Completion is kept in the
 * SharedPreferences file "welcome_screen" under "completed_<welcome activity class name>", written
 * by WelcomeActivity's done button; whether the screen was already started is kept in a field and
 * in the saved instance state.
 */
package com.stephentuso.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public final class WelcomeHelper {
    static final String PREFS_NAME = "welcome_screen";
    private static final String KEY_STARTED = "com.stephentuso.welcome.started";
    private static final int REQUEST_CODE = 13;

    private final Activity activity;
    private final Class<? extends WelcomeActivity> welcomeActivityClass;
    private volatile boolean started;

    public WelcomeHelper(Activity activity, Class<? extends WelcomeActivity> welcomeActivityClass) {
        this.activity = activity;
        this.welcomeActivityClass = welcomeActivityClass;
    }

    /**
     * Returns false when the welcome screen was completed before. Otherwise starts it (on the
     * activity's UI thread, so this may be called from any thread) unless it was already started,
     * and returns true.
     */
    public boolean show(Bundle savedInstanceState) {
        if (isCompleted(activity, welcomeActivityClass)) {
            return false;
        }
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_STARTED, false)) {
            started = true;
        }
        if (!started) {
            started = true;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.startActivityForResult(new Intent(activity, welcomeActivityClass), REQUEST_CODE);
                }
            });
        }
        return true;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_STARTED, started);
    }

    static boolean isCompleted(Context context, Class<?> welcomeActivityClass) {
        return prefs(context).getBoolean(completedKey(welcomeActivityClass), false);
    }

    static void setCompleted(Context context, Class<?> welcomeActivityClass) {
        prefs(context).edit().putBoolean(completedKey(welcomeActivityClass), true).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String completedKey(Class<?> welcomeActivityClass) {
        return "completed_" + welcomeActivityClass.getName();
    }
}
