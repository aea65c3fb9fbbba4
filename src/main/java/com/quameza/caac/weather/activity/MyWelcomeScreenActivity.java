/*
 * Shows a three-page welcome flow built with the welcome library. configuration supplies the pages
 * in the order they are added. Each page is a SplashScreenFragment showing one image over its own
 * background colour, on a transparent default background. The library's standard done button is
 * used.
 */
package com.quameza.caac.weather.activity;

import androidx.fragment.app.Fragment;

import com.stephentuso.welcome.FragmentWelcomePage;
import com.stephentuso.welcome.WelcomeActivity;
import com.stephentuso.welcome.WelcomeConfiguration;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.fragment.SplashScreenFragment;

public class MyWelcomeScreenActivity extends WelcomeActivity {

    private static String TAG = MyWelcomeScreenActivity.class.getSimpleName();

    /**
     * Each anonymous page creates its fragment only when the library calls fragment().
     * background() sets the colour behind that page. useCustomDoneButton(false) keeps the
     * library's own done button.
     */
    @Override
    protected WelcomeConfiguration configuration() {
        return new WelcomeConfiguration.Builder(this)
                .defaultBackgroundColor(R.color.transparent)
                .page(new FragmentWelcomePage() {
                    @Override
                    protected Fragment fragment() {
                        return SplashScreenFragment.newInstance(R.mipmap.welcome01);
                    }
                }.background(R.color.splash0))
                .page(new FragmentWelcomePage() {
                    @Override
                    protected Fragment fragment() {
                        return SplashScreenFragment.newInstance(R.mipmap.welcome02);
                    }
                }.background(R.color.splash1))
                .page(new FragmentWelcomePage() {
                    @Override
                    protected Fragment fragment() {
                        return SplashScreenFragment.newInstance(R.mipmap.welcome03);
                    }
                }.background(R.color.splash2))
                .useCustomDoneButton(false)
                .build();
    }
}
