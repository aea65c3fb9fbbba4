package com.quameza.caac.weather;

import static com.quameza.caac.weather.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameza.android.library.JsonUtil;
import com.quameza.android.library.SharedPreferencesUtil;
import com.quameza.caac.weather.activity.HomepageActivity;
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

/**
 * How the homepage turns an index answer into texts. The real answer is shown first; then an
 * answer with chosen values is handed to the page the way the network layer does.
 */
@RunWith(RobolectricTestRunner.class)
public class HomepageRulesTest {
    private BackendServer server;
    private HomepageActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void observationTexts() throws Exception {
        // open() waits until the page's own request has been answered, so the crafted answers
        // below replace what it rendered.
        open();
        // Weather codes are shown through the keyValue table in the list.json asset, so the
        // expected condition texts are read from there.
        JSONObject keyValue = JsonUtil.getAssestJson("list.json").getJSONObject("weather").getJSONObject("keyValue");

        // Direction -1 with speed 3 is expected as VRB/3mps, visibility 9999 as ≥10km, RVR 0 as
        // P2000m and cloud height 0 as --.
        answer(observation("-RA", "BR", -3, -1, 3, 9999, 0, 0), hourlyZlxy());
        assertEquals("-3°C", text(R.id.tvTempCurrent));
        assertEquals(keyValue.getString("-RA") + " " + keyValue.getString("BR"), text(R.id.tvConditionCurrent));
        assertEquals("VRB/3mps", text(R.id.tvZLXYWind));
        assertEquals("P2000m", text(R.id.tvZLXYRVR));
        assertEquals("≥10km", text(R.id.tvZLXYVis));
        assertEquals("--", text(R.id.tvZLXYCloud));
        assertEquals("1013hPa", text(R.id.tvZLXYQNH));
        assertEquals("12月17日08时(UTC)", text(R.id.tvOtime));

        // A leading + on the code adds a prefix before the code's text; RVR 30 is expected as M50,
        // and a cloud height of 600 as 600m.
        answer(observation("+BR", "", 21, 270, 4, 800, 30, 600), hourlyZlxy());
        assertEquals("强" + keyValue.getString("BR"), text(R.id.tvConditionCurrent));
        assertEquals("270º/4mps", text(R.id.tvZLXYWind));
        assertEquals("M50", text(R.id.tvZLXYRVR));
        assertEquals("800m", text(R.id.tvZLXYVis));
        assertEquals("600m", text(R.id.tvZLXYCloud));

        // With all weather codes empty the condition falls back to a fixed text, and an RVR of 600
        // is shown as it is, in metres.
        answer(observation("", "", 21, 270, 4, 800, 600, 600), hourlyZlxy());
        assertEquals("无重要天气", text(R.id.tvConditionCurrent));
        assertEquals("600m", text(R.id.tvZLXYRVR));
    }

    @Test
    public void zlxyHourlySlots() throws Exception {
        open();
        answer(observation("", "", 1, 0, 1, 9999, 0, 0), hourlyZlxy());
        // The slot of the observation's hour (08) takes the observed visibility.
        assertSlot(0, "8时", "12°C", "240º/5mps", "≥10km");
        // The empty temperature shows --, VRB/03 loses its leading zero, and the prefixed
        // visibility text becomes >10000m; slot 0 above also drops the gust part of 240/05G12.
        assertSlot(1, "9时", "--", "VRB/3mps", ">10000m");
        assertSlot(2, "10时", "10°C", "VRB/2mps", "=800m");

        // An afternoon observation takes the slot of its 24-hour hour.
        JSONArray afternoon = hourlyZlxy();
        // The rows' datetime values are moved to 15 through 19 so that they line up with an
        // observation at hour 15.
        for (int i = 0; i < afternoon.length(); i++) {
            afternoon.getJSONObject(i).put("datetime", String.valueOf(15 + i));
        }
        answer(observation("", "", 1, 0, 1, 9999, 0, 0).put("OTIME", "2026-12-17 15:00:00"), afternoon);
        assertSlot(0, "15时", "12°C", "240º/5mps", "≥10km");
    }

    @Test
    public void otherAirportHourlySlots() throws Exception {
        // The airport is stored before the activity is built; the hourly rows for this case use
        // time, windDirection, windSpeed and visibility fields instead of the
        // datetime/landWindSpeed shape.
        SharedPreferencesUtil.putString(Constants.KEY_CURRENT_AIRPORT, "ZBAA");
        open();
        JSONArray hours = new JSONArray();
        for (int i = 0; i < 5; i++) {
            hours.put(new JSONObject().put("time", "" + (14 + i)).put("weather", "-RA")
                    .put("windDirection", i == 0 ? "-1" : "270").put("windSpeed", "5MPS")
                    .put("visibility", i == 0 ? "-1" : "8000"));
        }
        answer(observation("", "", 1, 0, 1, 9999, 0, 0), hours);
        // Row 0's direction -1 is expected as VRB and its visibility -1 as --. 5MPS is expected as
        // 5mps, and the temperature view must be GONE, as assertSlot's null means.
        assertSlot(0, "14时", null, "VRB/5mps", "--");
        assertSlot(1, "15时", null, "270º/5mps", "8000");
    }

    private void open() {
        activity = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        TextView temp = activity.findViewById(R.id.tvTempCurrent);
        waitFor(() -> temp.getText().toString().endsWith("°C"));
    }

    /**
     * Warnings and messages are left empty and pm25C is fixed, so only the weather trend differs
     * between answers.
     */
    private void answer(JSONObject topWeather, JSONArray weatherByHour) throws Exception {
        JSONObject trend = new JSONObject().put("topWeather", topWeather).put("weatherByHour", weatherByHour)
                .put("aqi", new JSONObject().put("pm25C", "35"));
        JSONObject data = new JSONObject().put("warnings", new JSONArray()).put("weatherMessage", new JSONArray())
                .put("weatherTrend", trend);
        EventBus.getDefault().post(new NetworkResponseEvent("/get_index_info.do",
                new JSONObject().put(Constants.KEY_STATUS, Constants.REQ_SUCCESS).put(Constants.KEY_DATA, data)));
    }

    /**
     * The measured values go in as JSON ints, while TEMP_MAX and TEMP_MIN are strings; QNH 1013,
     * HUMID 80 and the observation time are the same in every case.
     */
    private static JSONObject observation(String weather, String weather2, int temp, int windDir, int windSpeed,
                                          int visibility, int rvr, int cloudHeight) throws Exception {
        return new JSONObject().put("WEATHER", weather).put("WEATHER2", weather2).put("WEATHER3", "")
                .put("TEMP", temp).put("WIND_DIRECTION", windDir).put("WIND_SPEED", windSpeed)
                .put("VISIBILITY", visibility).put("RVR", rvr).put("CLOUD_HEIGHT", cloudHeight)
                .put("QNH", 1013).put("HUMID", 80).put("OTIME", "2026-12-17 08:00:00")
                .put("TEMP_MAX", "5").put("TEMP_MIN", "-4");
    }

    /**
     * Five hourly rows, one for each homepage slot, covering an empty temperature, VRB and -1 wind
     * directions, and prefixed visibility texts.
     */
    private static JSONArray hourlyZlxy() throws Exception {
        String[][] rows = {
                {"08", "12", "240/05G12", "小雨", "8000"},
                {"09", "", "VRB/03", "-RA", "大于10000"},
                {"10", "10", "-1/02", "BR", "等于800"},
                {"11", "9", "180/04", "HZ", "5000"},
                {"12", "8", "200/06", "FG", "小于500"}};
        JSONArray hours = new JSONArray();
        for (String[] row : rows) {
            hours.put(new JSONObject().put("datetime", row[0]).put("temperature", row[1])
                    .put("landWindSpeed", row[2]).put("weather", row[3]).put("visibility", row[4]));
        }
        return hours;
    }

    /**
     * Each slot is a LinearLayout whose children 1, 3, 4 and 5 hold hour, temperature, wind and
     * visibility; a null temperature means child 3 must be GONE.
     */
    private void assertSlot(int i, String hour, String temperature, String wind, String visibility) {
        int[] slots = {R.id.llWeather1, R.id.llWeather2, R.id.llWeather3, R.id.llWeather4, R.id.llWeather5};
        LinearLayout slot = activity.findViewById(slots[i]);
        assertEquals(hour, ((TextView) slot.getChildAt(1)).getText().toString());
        if (temperature == null) {
            assertEquals(View.GONE, slot.getChildAt(3).getVisibility());
        } else {
            assertEquals(temperature, ((TextView) slot.getChildAt(3)).getText().toString());
        }
        assertEquals(wind, ((TextView) slot.getChildAt(4)).getText().toString());
        assertEquals(visibility, ((TextView) slot.getChildAt(5)).getText().toString());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
