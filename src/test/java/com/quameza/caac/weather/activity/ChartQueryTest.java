/*
 * Drives the satellite, radar and forecast chart screens against a local BackendServer. query
 * clicks btnQuery and waits until the result layout is visible and the pager holds at least one
 * image. Expected counts and titles are taken by posting the same request to the server. Airports
 * are picked by passing the selection intent to TestSupport.pick, and times are set through
 * TestSupport.pickTime.
 */
package com.quameza.caac.weather.activity;

import static com.quameza.caac.weather.TestSupport.click;
import static com.quameza.caac.weather.TestSupport.pick;
import static com.quameza.caac.weather.TestSupport.post;
import static com.quameza.caac.weather.TestSupport.waitFor;
import static com.quameza.caac.weather.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.aigestudio.wheelpicker.WheelPicker;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Satellite, radar and forecast charts: the query, the image pager kept in step with the wheel,
 * play, full screen and the no-data toast.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartQueryTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void satelliteImagesFollowTheWheelPlayBackwardsAndOpenFullScreen() {
        SatelliteCloudImageryQueryActivity satellite = Robolectric.buildActivity(SatelliteCloudImageryQueryActivity.class).setup().get();
        ((Spinner) satellite.findViewById(R.id.spCount)).setSelection(2);
        ViewPager pager = query(satellite);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(post(server, "/search_image_satellite.do", "{\"type\":\"I\",\"dateType\":\"0\",\"count\":3}")
                .optJSONArray("data").optJSONObject(2).optString("name"), pager.getAdapter().getPageTitle(2));

        WheelPicker wheel = satellite.findViewById(R.id.wpImage);
        // Calls the selection listener directly with position 2; the pager follows, and then the
        // wheel follows the pager the other way.
        satellite.onItemSelected(wheel, null, 2);
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, wheel.getCurrentItemPosition());

        // Play steps backwards from the current page, wrapping at the start.
        pager.setCurrentItem(0);
        click(satellite, R.id.tvPlay);
        // From page 0, play wraps to the last page, 2, and then steps to 1.
        waitFor(() -> pager.getCurrentItem() == 2);
        waitFor(() -> pager.getCurrentItem() == 1);
        // A second tap stops play before full screen opens.
        click(satellite, R.id.tvPlay);

        click(satellite, R.id.tvFullScreen);
        Intent full = shadowOf(satellite).getNextStartedActivity();
        // The full screen intent carries all three images to the detail pager.
        ImageItemDetailActivity detail = Robolectric.buildActivity(ImageItemDetailActivity.class, full).setup().get();
        assertEquals(3, ((ViewPager) detail.findViewById(R.id.vpImage)).getAdapter().getCount());
    }

    @Test
    public void radarImagesOfThePickedAirportAndScanType() {
        RadarMapQueryActivity radar = Robolectric.buildActivity(RadarMapQueryActivity.class).setup().get();
        click(radar, R.id.tvAirport);
        pick(radar, shadowOf(radar).getNextStartedActivity(), "ZBAA");
        // rbR sends scan type RV, as the expected request shows.
        click(radar, R.id.rbR);
        assertEquals(post(server, "/search_image_radar.do", "{\"airport\":\"ZBAA\",\"scanType\":\"RV\"}").optJSONArray("data").length(),
                query(radar).getAdapter().getCount());
        // ZBAA's reflectivity is scanned at 230 km, not at the default 150 km.
        click(radar, R.id.rbP);
        // With the default radius, PZ returns nothing for ZBAA, so the no-data toast appears.
        click(radar, R.id.btnQuery);
        waitForToast(radar.getString(R.string.no_data));
        // Cleared so that the later no-data wait must match a new toast, not this one.
        ShadowToast.reset();
        ((Spinner) radar.findViewById(R.id.spScanRadius)).setSelection(5);
        assertEquals(post(server, "/search_image_radar.do", "{\"airport\":\"ZBAA\",\"scanType\":\"PZ\",\"scanRadius\":\"5\"}").optJSONArray("data").length(),
                query(radar).getAdapter().getCount());

        click(radar, R.id.tvAirport);
        pick(radar, shadowOf(radar).getNextStartedActivity(), "ZLLL");
        // ZLLL has no images for this query and gets the same toast.
        click(radar, R.id.btnQuery);
        waitForToast(radar.getString(R.string.no_data));
        // pickTime returns the start time field's text after picking 10:05.
        assertEquals("10:05", TestSupport.pickTime(radar, R.id.tvStartTime, 10, 5));
    }

    @Test
    public void forecastChartsOfAnAreaByKindAndLevel() {
        ForecastActivity forecast = Robolectric.buildActivity(ForecastActivity.class).setup().get();
        Spinner levels = forecast.findViewById(R.id.spAirPressure);
        // Date type 0 offers four levels, and index 4 of the zone spinner is area ZLXY in the
        // request below.
        assertEquals(4, levels.getAdapter().getCount());
        ((Spinner) forecast.findViewById(R.id.spZone)).setSelection(4);
        // Play pressed before any chart is there goes on once the charts come.
        click(forecast, R.id.tvPlay);
        long pressed = System.currentTimeMillis();
        // Waits a second and a half with play on before the query is made.
        waitFor(() -> System.currentTimeMillis() - pressed > 1500);
        int charts = post(server, "/search_image_prognosis.do", "{\"area\":\"ZLXY\",\"type\":\"0\"}").optJSONArray("data").length();
        ViewPager pager = query(forecast);
        assertEquals(charts, pager.getAdapter().getCount());
        // The pager reaches the last chart by itself, which shows that the earlier play tap took
        // effect once the charts came.
        waitFor(() -> pager.getCurrentItem() == charts - 1);
        click(forecast, R.id.tvPlay);

        click(forecast, R.id.rbDateType1);
        // Date type 1 offers ten levels and shows the time row; level index 8 is sent as pressure
        // "70".
        assertEquals(10, levels.getAdapter().getCount());
        assertEquals(View.VISIBLE, forecast.findViewById(R.id.llTime).getVisibility());
        levels.setSelection(8);
        assertEquals(post(server, "/search_image_prognosis.do", "{\"area\":\"ZLXY\",\"type\":\"1\",\"pressure\":\"70\"}").optJSONArray("data").length(),
                query(forecast).getAdapter().getCount());
        assertEquals("10:05", TestSupport.pickTime(forecast, R.id.tvStartTime, 10, 5));
    }

    private static ViewPager query(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.vpImage);
        click(activity, R.id.btnQuery);
        // Both conditions are needed, since the layout may turn visible before the adapter holds
        // any images.
        waitFor(() -> activity.findViewById(R.id.llImageResult).getVisibility() == View.VISIBLE && pager.getAdapter().getCount() > 0);
        return pager;
    }
}
