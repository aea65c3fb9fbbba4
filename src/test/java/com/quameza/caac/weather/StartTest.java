/*
 * A single Robolectric test that follows the splash screen through three runs that share app
 * state. The first run opens the welcome pages for a result, the second goes straight to the
 * homepage, and the third splash is destroyed before its timer fires. The order of the three runs
 * matters.
 */
package com.quameza.caac.weather;

import static com.quameza.caac.weather.TestSupport.find;
import static com.quameza.caac.weather.TestSupport.findText;
import static com.quameza.caac.weather.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.quameza.caac.weather.activity.HomepageActivity;
import com.quameza.caac.weather.activity.MyWelcomeScreenActivity;
import com.quameza.caac.weather.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunShowsTheWelcomePagesThenTheLauncherOpensTheHomepage() {
        TestSupport.grantPermissions();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The welcome pages are started for a result, so the wait watches the for-result queue and
        // not the plain one.
        waitFor(() -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult welcome = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(MyWelcomeScreenActivity.class.getName(), welcome.intent.getComponent().getClassName());

        MyWelcomeScreenActivity pages = Robolectric.buildActivity(MyWelcomeScreenActivity.class, welcome.intent).setup().get();
        View decor = pages.getWindow().getDecorView();
        // The welcome ViewPager must hold three pages; the done button is found by its text
        // anywhere in the window.
        assertEquals(3, find(decor, ViewPager.class).getAdapter().getCount());
        findText(decor, "完成").performClick();
        assertTrue(pages.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pages).getResultCode());

        // Robolectric does not carry the result between the two activities, so it is handed back
        // by hand; RESULT_OK must make the splash start the homepage.
        shadowOf(splash).receiveResult(welcome.intent, Activity.RESULT_OK, null);
        assertEquals(HomepageActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Once the welcome is done, the splash goes straight to the homepage.
        shadowOf(splash).clearNextStartedActivities();
        // This run depends on the welcome having been completed earlier in the same test, so it
        // cannot be moved before that step.
        SplashScreenActivity again = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(HomepageActivity.class.getName(), next.getComponent().getClassName());

        // A splash left within its three seconds opens nothing.
        SplashScreenActivity left = Robolectric.buildActivity(SplashScreenActivity.class).setup().pause().stop().destroy().get();
        long closed = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - closed > 3500);
        assertNull(shadowOf(left).getNextStartedActivity());
    }
}
