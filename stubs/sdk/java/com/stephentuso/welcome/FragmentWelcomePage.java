/*
 * Stand-in for the welcome-screen library (com.stephentuso.welcome), with only the members the
 * app calls.
 * A welcome page whose content is the fragment the subclass returns from fragment().
 */
package com.stephentuso.welcome;

import androidx.fragment.app.Fragment;

public abstract class FragmentWelcomePage extends WelcomePage {

    protected abstract Fragment fragment();

    @Override
    final Fragment createFragment() {
        return fragment();
    }
}
