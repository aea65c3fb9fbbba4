/*
 * Stand-in for the welcome-screen library (com.stephentuso.welcome), with only the members the
 * app calls.
 * What a WelcomeActivity shows: its pages in order, the default background colour resource, and
 * whether the built-in done button is left out (useCustomDoneButton(true)).
 */
package com.stephentuso.welcome;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WelcomeConfiguration {
    private final List<WelcomePage> pages;
    private final int defaultBackgroundColorRes;
    private final boolean customDoneButton;

    private WelcomeConfiguration(Builder builder) {
        pages = Collections.unmodifiableList(new ArrayList<>(builder.pages));
        defaultBackgroundColorRes = builder.defaultBackgroundColorRes;
        customDoneButton = builder.customDoneButton;
    }

    List<WelcomePage> getPages() {
        return pages;
    }

    int getDefaultBackgroundColorRes() {
        return defaultBackgroundColorRes;
    }

    boolean usesCustomDoneButton() {
        return customDoneButton;
    }

    public static final class Builder {
        private final List<WelcomePage> pages = new ArrayList<>();
        private int defaultBackgroundColorRes = android.R.color.white;
        private boolean customDoneButton;

        /**
         * The context is neither stored nor used here, while the library's builder keeps it to
         * resolve resources such as its default colours.
         */
        public Builder(Context context) {
        }

        public Builder defaultBackgroundColor(int colorRes) {
            defaultBackgroundColorRes = colorRes;
            return this;
        }

        public Builder page(WelcomePage page) {
            pages.add(page);
            return this;
        }

        public Builder useCustomDoneButton(boolean useCustomDoneButton) {
            customDoneButton = useCustomDoneButton;
            return this;
        }

        public WelcomeConfiguration build() {
            if (pages.isEmpty()) {
                throw new IllegalStateException("A welcome configuration needs at least one page");
            }
            return new WelcomeConfiguration(this);
        }
    }
}
