/*
 * Tests route weather (FlightDocumentActivity and its paged result) and the warning and circular
 * modes of WarningActivity, each against its own server. Counts shown are compared with the same
 * requests posted directly to the server. In route weather the first document is take-off and the
 * second landing. WarningActivity runs in warning mode when started with activityType 1 and in
 * circular mode without it. In both modes, spinners pick the type and area that go into the
 * request.
 */
package com.quameza.caac.weather.activity;

import static com.quameza.caac.weather.TestSupport.click;
import static com.quameza.caac.weather.TestSupport.pick;
import static com.quameza.caac.weather.TestSupport.post;
import static com.quameza.caac.weather.TestSupport.waitFor;
import static com.quameza.caac.weather.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quameza.caac.weather.R;
import com.quameza.caac.weather.TestSupport;
import com.quameza.caac.weather.adapter.AirportRecyclerViewAdapter;
import com.quameza.caac.weather.models.Airport;
import com.quameza.caac.weather.models.ImageItem;
import com.quameza.caac.weather.models.WebviewReq;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/**
 * Route weather, and warnings and circulars, through their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteAndWarningTest {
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
    public void routeWeatherChecksTheAirportsThenShowsBothEndsByKind() throws Exception {
        FlightDocumentActivity route = Robolectric.buildActivity(FlightDocumentActivity.class).setup().get();
        // With neither airport picked, Query only toasts.
        click(route, R.id.btnQuery);
        waitForToast("请选择起飞和降落机场");
        click(route, R.id.tvArrivalAirport);
        // Lower-case zlxy still counts as the same airport as the take-off ZLXY, so Query refuses.
        pick(route, shadowOf(route).getNextStartedActivity(), "zlxy");
        click(route, R.id.btnQuery);
        waitForToast("起飞和降落机场不能相同,请重新选择");

        click(route, R.id.tvArrivalAirport);
        pick(route, shadowOf(route).getNextStartedActivity(), "ZBAA");
        click(route, R.id.btnQuery);
        waitFor(() -> shadowOf(route).peekNextStartedActivity() != null);
        FlightDocumentResultActivity result = Robolectric.buildActivity(FlightDocumentResultActivity.class,
                shadowOf(route).getNextStartedActivity()).setup().get();

        // Two documents come back: take-off first, landing second.
        JSONArray docs = post(server, "/search_airfile.do", "{\"takeOffAirport\":\"ZLXY\",\"landAirport\":\"ZBAA\"}").getJSONArray("data");
        assertEquals(2, docs.length());
        ViewPager pager = result.findViewById(R.id.container);
        assertEquals(6, pager.getAdapter().getCount());
        // Selecting page 3 makes its fragment view exist; instantiateItem then returns that
        // existing fragment.
        pager.setCurrentItem(3);
        Fragment radar = (Fragment) pager.getAdapter().instantiateItem(pager, 3);
        // Radar images of both ends are listed together.
        assertEquals(docs.getJSONObject(0).getJSONArray("radarList").length() + docs.getJSONObject(1).getJSONArray("radarList").length(),
                ((ListView) radar.getView().findViewById(R.id.lvResult)).getAdapter().getCount());
        // The national satellite images come with both ends and are listed once.
        Fragment satellite = (Fragment) pager.getAdapter().instantiateItem(pager, 2);
        assertEquals(docs.getJSONObject(0).getJSONArray("starList").length(),
                ((ListView) satellite.getView().findViewById(R.id.lvResult)).getAdapter().getCount());
        Fragment all = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        // The reports of take-off come before those of landing.
        assertEquals(docs.getJSONObject(0).getJSONArray("reportList").length() + docs.getJSONObject(1).getJSONArray("reportList").length(),
                ((android.widget.ExpandableListView) all.getView().findViewById(R.id.lvResultReport)).getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void airportWarningsOfTheChosenAreaOpenTheirImage() throws Exception {
        WarningActivity warnings = Robolectric.buildActivity(WarningActivity.class, new Intent().putExtra("activityType", 1)).setup().get();
        ((Spinner) warnings.findViewById(R.id.spTypeArea)).setSelection(1);
        click(warnings, R.id.tvAirport);
        Intent select = shadowOf(warnings).peekNextStartedActivity();
        assertEquals(2, select.getIntExtra("status", 0));
        assertEquals("ZSSS", select.getStringExtra("areaCode"));
        // A search keeps to the area's airports.
        AirportSelectionActivity picker = Robolectric.buildActivity(AirportSelectionActivity.class, select).setup().get();
        ((SearchView) picker.findViewById(R.id.mSearchView)).setQuery("Z", false);
        RecyclerView.Adapter<?> found = ((RecyclerView) picker.findViewById(R.id.list)).getAdapter();
        for (int i = 0; i < found.getItemCount(); i++) {
            Airport airport = ((AirportRecyclerViewAdapter) found).getItem(i);
            // Rows with no ICAO code are let through; every airport row must belong to ZSSS.
            assertTrue(airport.getIcao_code() == null || "ZSSS".equals(airport.getArea_code()));
        }
        assertTrue(found.getItemCount() > 1);
        pick(warnings, shadowOf(warnings).getNextStartedActivity(), "ZSSS");

        WarningResultActivity result = resultOf(warnings);
        assertEquals("预警列表", result.getSupportActionBar().getTitle());
        // Airport warnings go out as type JJ for the picked airport and its area.
        JSONArray expected = post(server, "/search_warning.do", "{\"type\":\"JJ\",\"area\":\"ZSSS\",\"area_code\":\"ZSSS\"}").getJSONArray("data");
        ListView list = result.findViewById(R.id.lvResult);
        assertEquals(expected.length(), list.getAdapter().getCount());

        // Built into a FrameLayout parent so the row's full-screen button can be clicked.
        list.getAdapter().getView(0, null, new FrameLayout(result)).findViewById(R.id.tvFullScreen).performClick();
        WebviewReq req = shadowOf(result).getNextStartedActivity().getParcelableExtra(ImageDetailWebviewActivity.KEY_WEBVIEW_REQ);
        JSONObject first = expected.getJSONObject(0);
        assertEquals(first.getString("TITLE"), req.getTitle());
        // Of several images, the first is opened.
        assertEquals("http://127.0.0.1:" + server.getPort() + "/static/" + first.getString("IMAGE").split(",")[0], req.getUrl());
        // pickTime returns the label written: 10 and 5 give "10:05".
        assertEquals("10:05", TestSupport.pickTime(warnings, R.id.tvStartTime, 10, 5));
    }

    @Test
    public void regionWarningsAndCirculars() throws Exception {
        ActivityController<WarningActivity> warningsScreen = Robolectric.buildActivity(WarningActivity.class, new Intent().putExtra("activityType", 1)).setup();
        WarningActivity warnings = warningsScreen.get();
        ((Spinner) warnings.findViewById(R.id.spType0)).setSelection(2);
        ((Spinner) warnings.findViewById(R.id.spType1)).setSelection(5);
        assertEquals(post(server, "/search_warning.do", "{\"type\":\"YJ\",\"area\":\"ZLXY\"}").getJSONArray("data").length(),
                ((ListView) resultOf(warnings).findViewById(R.id.lvResult)).getAdapter().getCount());
        // Back to airport warnings with no airport picked: the whole first area, not the zone.
        ((Spinner) warnings.findViewById(R.id.spType0)).setSelection(0);
        // Type JJ with only area_code ZBAA.
        assertEquals(post(server, "/search_warning.do", "{\"type\":\"JJ\",\"area_code\":\"ZBAA\"}").getJSONArray("data").length(),
                ((ListView) resultOf(warnings).findViewById(R.id.lvResult)).getAdapter().getCount());
        // Left, as leaving it does, so that only the circulars screen answers.
        warningsScreen.pause().stop();

        // With no activityType the screen lists circulars.
        WarningActivity circulars = Robolectric.buildActivity(WarningActivity.class).setup().get();
        ((Spinner) circulars.findViewById(R.id.spTypeArea)).setSelection(2);
        assertEquals(post(server, "/search_circular.do", "{\"type\":\"MR\",\"area_code\":\"ZGGG\"}").getJSONArray("data").length(),
                ((ListView) resultOf(circulars).findViewById(R.id.lvResult)).getAdapter().getCount());
        // Later types keep the area; each circular found is of the type picked.
        Spinner type = circulars.findViewById(R.id.spType0);
        type.setSelection(1);
        ListView weekly = resultOf(circulars).findViewById(R.id.lvResult);
        // Each circular's name ends with the text of the type picked.
        assertTrue(((ImageItem) weekly.getAdapter().getItem(0)).getName().endsWith(type.getSelectedItem().toString()));
        type.setSelection(2);
        // Type item 2 finds nothing, so only the no-data toast appears.
        click(circulars, R.id.btnQuery);
        waitForToast(circulars.getString(R.string.no_data));
    }

    private static WarningResultActivity resultOf(WarningActivity query) {
        click(query, R.id.btnQuery);
        // The result screen opens only after the answer arrives, so the started intent is polled
        // for.
        waitFor(() -> shadowOf(query).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(WarningResultActivity.class, shadowOf(query).getNextStartedActivity()).setup().get();
    }
}
