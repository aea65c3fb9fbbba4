package com.quameza.caac.weather;

import com.facebook.soloader.SoLoader;

/**
 * The Application under Robolectric (robolectric.properties): Fresco's SoLoader finds no native
 * library directory on the JVM, so it is put in test mode before the app starts.
 */
public class TestCaacApplication extends CaacApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
