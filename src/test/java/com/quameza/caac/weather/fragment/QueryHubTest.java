/*
 * Tests the homepage's query tab and the airport switch in the homepage menu. setUp starts a
 * server and builds a fresh HomepageActivity, whose tabs load from it. Shown counts are compared
 * with the same requests posted to the server. The first test checks that the hub's lists match
 * the server and that each tile starts its own screen. The second picks ZBAA through the menu's
 * picker. It then waits for the weather, voice reports and live tab to reload for ZBAA, and checks
 * that a new report query opens with ZBAA.
 */
package com.quameza.caac.weather.fragment;

import static com.quameza.caac.weather.TestSupport.find;
import static com.quameza.caac.weather.TestSupport.post;
import static com.quameza.caac.weather.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.quameza.caac.weather.R;
import com.quameza.caac.weather.TestSupport;
import com.quameza.caac.weather.activity.AirportSelectionActivity;
import com.quameza.caac.weather.activity.AwosActivity;
import com.quameza.caac.weather.activity.FlightDocumentActivity;
import com.quameza.caac.weather.activity.ForecastActivity;
import com.quameza.caac.weather.activity.HomepageActivity;
import com.quameza.caac.weather.activity.RadarMapQueryActivity;
import com.quameza.caac.weather.activity.ReportQueryActivity;
import com.quameza.caac.weather.activity.SatelliteCloudImageryQueryActivity;
import com.quameza.caac.weather.activity.WarningActivity;
import com.quameza.caac.weather.models.AudioReport;
import com.youth.banner.Banner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;


import backend.BackendServer;

/**
 * The homepage's query tab, and switching the current airport from the homepage's menu.
 */
@RunWith(RobolectricTestRunner.class)
public class QueryHubTest {
    private BackendServer server;
    private HomepageActivity home;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theHubShowsTheAirportsNewsAndVoiceReportsAndOpensTheQueries() throws Exception {
        ViewPager pager = home.findViewById(R.id.container);
        // Selecting page 1 creates the query fragment; instantiateItem then returns that fragment
        // rather than a new one.
        pager.setCurrentItem(1);
        View hub = ((QueryFragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        ListView audio = hub.findViewById(R.id.lvAudio);
        waitFor(() -> audio.getAdapter() != null);

        JSONObject data = post(server, "/get_query_info.do", "{\"airport\":\"ZLXY\"}").getJSONObject("data");
        assertEquals(data.getJSONArray("audioReports").length(), audio.getAdapter().getCount());
        ListView news = hub.findViewById(R.id.lvNewsResult);
        assertEquals(data.getJSONArray("warnings").length(), news.getAdapter().getCount());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.llWarnings).getVisibility());
        // The banner's inner ViewPager holds 3 pages.
        assertEquals(3, find(hub.findViewById(R.id.banner), ViewPager.class).getAdapter().getCount());

        SwipeRefreshLayout refresh = hub.findViewById(R.id.swiperefresh);
        ((QueryFragment) pager.getAdapter().instantiateItem(pager, 1)).onRefresh();
        // The refresh reloads the same data, so once it stops the count matches again.
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(data.getJSONArray("audioReports").length(), audio.getAdapter().getCount());

        // tiles and screens are parallel arrays: a tap on tiles[i] must start screens[i].
        int[] tiles = {R.id.tv_report, R.id.tv_satellite_coloud_map, R.id.tv_forecast, R.id.tv_radar_map,
                R.id.tv_flight_document, R.id.tv_warning, R.id.tv_notification, R.id.tv_self};
        Class<?>[] screens = {ReportQueryActivity.class, SatelliteCloudImageryQueryActivity.class, ForecastActivity.class,
                RadarMapQueryActivity.class, FlightDocumentActivity.class, WarningActivity.class, WarningActivity.class,
                AwosActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            hub.findViewById(tiles[i]).performClick();
            // Runs the posted start, so the intent is recorded before it is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (screens[i] == WarningActivity.class) {
                // Both the warning and notification tiles open WarningActivity. Warnings pass
                // activityType 1; notifications pass 0.
                assertEquals(tiles[i] == R.id.tv_warning ? 1 : 0, started.getIntExtra("activityType", -1));
            }
        }
    }

    @Test
    public void switchingTheAirportReloadsTheTabsAndLaterQueriesDefaultToIt() throws Exception {
        TextView qnh = home.findViewById(R.id.tvZLXYQNH);
        ListView audio = home.findViewById(R.id.lvAudio);
        View banner = home.findViewById(R.id.rlLive);
        // Waits for the first load of weather, voice reports and the live banner, so later changes
        // can only come from the switch.
        waitFor(() -> qnh.getText().length() > 0 && audio.getAdapter() != null && banner.getVisibility() == View.VISIBLE);
        shadowOf(home).clickMenuItem(R.id.action_switch_airport);
        ShadowActivity.IntentForResult select = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(AirportSelectionActivity.class.getName(), select.intent.getComponent().getClassName());
        // Opened for a result and limited to one airport.
        assertEquals(1, select.intent.getIntExtra("maxCount", 0));

        TestSupport.pick(home, select.intent, "ZBAA");
        assertEquals("ZBAA", home.getSupportActionBar().getTitle());

        JSONObject top = post(server, "/get_index_info.do", "{\"airport\":\"ZBAA\"}").getJSONObject("data")
                .getJSONObject("weatherTrend").getJSONObject("topWeather");
        // optInt gives 0 if QNH is missing, so the text would read 0hPa in that case.
        waitFor(() -> qnh.getText().toString().equals(top.optInt("QNH") + "hPa"));
        assertEquals(top.getInt("TEMP") + "°C", ((TextView) home.findViewById(R.id.tvTempCurrent)).getText().toString());
        // The query tab lists ZBAA's voice reports, and the live tab has no live running there.
        String flight = post(server, "/get_query_info.do", "{\"airport\":\"ZBAA\"}").getJSONObject("data")
                .getJSONArray("audioReports").getJSONObject(0).getString("reportOrg");
        // Reloaded when the first voice report's organisation is ZBAA's.
        waitFor(() -> ((AudioReport) audio.getAdapter().getItem(0)).getReportOrg().equals(flight));
        waitFor(() -> home.findViewById(R.id.tvNoLive).getVisibility() == View.VISIBLE && banner.getVisibility() == View.GONE);

        // A report query built afterwards opens with ZBAA, so the choice outlasts the homepage.
        ReportQueryActivity query = Robolectric.buildActivity(ReportQueryActivity.class).setup().get();
        assertEquals("ZBAA", ((TextView) query.findViewById(R.id.tvAirport)).getText().toString());
    }
}
