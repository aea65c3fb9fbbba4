/*
 * Checks AwosActivity's runway pager in two ways. The first test compares its page count, titles
 * and date line with what the server returns for ZLXY. The second stops the server and posts a
 * handmade NetworkResponseEvent on the default EventBus to check how each kind of value is
 * formatted. text reads a TextView from the first page's fragment, where column suffix 0 is the
 * first record and 2 is the last.
 */
package com.quameza.caac.weather.activity;

import static com.quameza.caac.weather.TestSupport.post;
import static com.quameza.caac.weather.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quameza.caac.weather.Constants;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.TestSupport;
import com.quameza.caac.weather.event.NetworkResponseEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AwosTest {
    private BackendServer server;
    private AwosActivity awos;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        // Built after the server starts, so the screen's first request reaches it.
        awos = Robolectric.buildActivity(AwosActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void oneTabPerRunwayOfTheCurrentAirport() throws Exception {
        ViewPager pager = awos.findViewById(R.id.container);
        // The adapter is set only once an answer has arrived.
        waitFor(() -> pager.getAdapter() != null);
        // The same request the screen makes for ZLXY gives the expected runways and records.
        JSONArray runways = post(server, "/get_awos.do", "{\"airport\":\"ZLXY\"}").getJSONArray("data");
        assertEquals(runways.length(), pager.getAdapter().getCount());
        assertEquals(runways.getJSONObject(0).getString("rno"), pager.getAdapter().getPageTitle(0));
        JSONObject first = runways.getJSONObject(0).getJSONArray("awos").getJSONObject(0);
        assertEquals("最新资料时次: " + first.getString("OTIME") + "(UTC)", text(pager, R.id.tvDate));
    }

    @Test
    public void valuesAreFormattedPerKind() throws Exception {
        // Without the server the screen gets only the answer handed to it here.
        server.stop();
        // Rebuilt so that this activity's own request cannot answer, and only the posted event
        // fills it.
        awos = Robolectric.buildActivity(AwosActivity.class).setup().get();
        // -999 marks a missing value and shows as "///". An RVR of 2001 shows as P2000, QNH 1013.7
        // is cut to 1013, and a direction of -1 shows as VRB.
        JSONObject end = record("05", -999, 2001, 1013.7, 23.46, -999, 3.5, 270, 2.0, -1);
        JSONObject other = record("23", 850, 600, 1012.2, -999, 78, 4.0, 90, 3.456, -1);
        JSONArray records = new JSONArray().put(end).put(other);
        JSONArray data = new JSONArray().put(new JSONObject().put("rno", "05/23").put("awos", records));
        // The event carries the success status and data keys the screen reads, as a network answer
        // would.
        EventBus.getDefault().post(new NetworkResponseEvent("/get_awos.do",
                new JSONObject().put(Constants.KEY_STATUS, Constants.REQ_SUCCESS).put(Constants.KEY_DATA, data)));
        ViewPager pager = awos.findViewById(R.id.container);
        waitFor(() -> pager.getAdapter() != null);

        assertEquals("///", text(pager, R.id.tvMor0));
        assertEquals("P2000", text(pager, R.id.tvRvr0));
        assertEquals("600", text(pager, R.id.tvRvr2));
        assertEquals("1013", text(pager, R.id.tvQnh0));
        assertEquals("23.5", text(pager, R.id.tvTemp0));
        assertEquals("///", text(pager, R.id.tvTemp2));
        assertEquals("///", text(pager, R.id.tvHumid0));
        // 10-minute wind of each end, rounded; 2-minute variable wind keeps two decimals.
        assertEquals("4/270°", text(pager, R.id.tvM100));
        assertEquals("4/90°", text(pager, R.id.tvM102));
        assertEquals("2.00/VRB", text(pager, R.id.tvM20));
        assertEquals("3.46/VRB", text(pager, R.id.tvM22));
        // With two records the middle column stays empty.
        assertEquals("--", text(pager, R.id.tvRvr1));
        assertEquals("0/0°", text(pager, R.id.tvM21));
    }

    private static JSONObject record(String name, int mor, int rvr, double qnh, double temp, int humid,
                                     double wind10, int dir10, double wind2, int dir2) throws Exception {
        // Only the fields the screen reads are set; QFE is derived from QNH and not asserted.
        return new JSONObject().put("NAME", name).put("OTIME", "2026-12-17 08:00").put("MOR_1A", mor).put("RVR_1A", rvr)
                .put("QNH", qnh).put("QFE", qnh - 40).put("VV", -999).put("CLD_HL", 900).put("TEMP", temp).put("HUMID", humid)
                .put("WIND_F10", wind10).put("WIND_D10", dir10).put("WIND_F2", wind2).put("WIND_D2", dir2)
                .put("MAX_WIND_F", 8.0).put("MAX_WIND_D", 280);
    }

    private static String text(ViewPager pager, int id) {
        // Only page 0 is read, since the posted data has a single runway entry.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
