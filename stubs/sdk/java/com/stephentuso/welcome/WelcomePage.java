/*
 * Stand-in for the welcome-screen library (com.stephentuso.welcome), with only the members the
 * app calls.
 * One page of the welcome screen: the fragment it shows and the colour resource behind it
 * (0 = the configuration's default colour).
 */
package com.stephentuso.welcome;

import androidx.fragment.app.Fragment;

public abstract class WelcomePage {
    private int backgroundColorRes;

    public WelcomePage background(int colorRes) {
        this.backgroundColorRes = colorRes;
        return this;
    }

    int getBackgroundColorRes() {
        return backgroundColorRes;
    }

    abstract Fragment createFragment();
}
