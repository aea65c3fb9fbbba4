package com.quameza.caac.weather;

import static com.quameza.caac.weather.TestSupport.post;
import static com.quameza.caac.weather.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quameza.android.library.SharedPreferencesUtil;
import com.quameza.caac.weather.activity.HomepageActivity;
import com.quameza.caac.weather.adapter.WarningAndNoticeNewsAdapter;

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
public class HomepageTest {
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
    public void zlxyShowsTheServersWeather() throws Exception {
        // No airport is stored here, and show() still requires ZLXY as the title.
        JSONObject data = show("ZLXY");
        JSONArray hours = data.getJSONObject("weatherTrend").getJSONArray("weatherByHour");
        for (int i = 0; i < 5; i++) {
            // Slot hours come from datetime parsed as an int, so a value of 08 is expected as 8
            // followed by the hour suffix.
            assertEquals(Integer.parseInt(hours.getJSONObject(i).getString("datetime")) + "时", slotHour(i));
        }
        // An open translation does not follow its row view to another report.
        ListView reports = activity.findViewById(R.id.lvResult);
        // getView is called with a null convertView and then again with this same view for
        // position 1, which is how a list recycles a row while scrolling.
        View row = reports.getAdapter().getView(0, null, reports);
        row.findViewById(R.id.tvTranslateBtn).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.llTranslate).getVisibility());
        assertEquals(View.GONE, reports.getAdapter().getView(1, row, reports).findViewById(R.id.llTranslate).getVisibility());
    }

    @Test
    public void anotherAirportShowsItsForecastSlots() throws Exception {
        // The airport is stored before show() builds the activity; for it, the slot hours come
        // from the time field as it stands.
        SharedPreferencesUtil.putString(Constants.KEY_CURRENT_AIRPORT, "ZBAA");
        JSONObject data = show("ZBAA");
        JSONArray hours = data.getJSONObject("weatherTrend").getJSONArray("weatherByHour");
        for (int i = 0; i < 5; i++) {
            assertEquals(hours.getJSONObject(i).getString("time") + "时", slotHour(i));
        }
    }

    private HomepageActivity activity;

    /**
     * Opens the homepage and checks what every airport shows against the server's answer.
     */
    private JSONObject show(String airport) throws Exception {
        activity = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        assertEquals(airport, activity.getSupportActionBar().getTitle());
        TextView temp = activity.findViewById(R.id.tvTempCurrent);
        waitFor(() -> temp.getText().toString().endsWith("°C"));

        // The request names the airport in its JSON body, and the data object it returns is what
        // the screen must match.
        JSONObject data = post(server, "/get_index_info.do", "{\"airport\":\"" + airport + "\"}").getJSONObject("data");
        JSONObject top = data.getJSONObject("weatherTrend").getJSONObject("topWeather");
        assertEquals(top.getInt("TEMP") + "°C", temp.getText().toString());
        assertEquals(top.getInt("QNH") + "hPa", text(R.id.tvZLXYQNH));
        assertEquals(top.getInt("HUMID") + "%", text(R.id.tvZLXYHumid));
        assertEquals(data.getJSONObject("weatherTrend").getJSONObject("aqi").getString("pm25C"), text(R.id.tvPm));

        JSONArray warnings = data.getJSONArray("warnings");
        ListView news = activity.findViewById(R.id.lvNewsResult);
        // The news list shows at most two warnings; with none it is empty and the title check is
        // skipped.
        assertEquals(Math.min(2, warnings.length()), news.getAdapter().getCount());
        if (warnings.length() > 0) {
            assertEquals(warnings.getJSONObject(0).getString("TITLE"),
                    ((WarningAndNoticeNewsAdapter) news.getAdapter()).getItem(0).getTitle());
        }
        ListView reports = activity.findViewById(R.id.lvResult);
        // The report list's count must equal the length of the list inside the first
        // weatherMessage entry.
        assertEquals(data.getJSONArray("weatherMessage").getJSONObject(0).getJSONArray("list").length(), reports.getAdapter().getCount());
        return data;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String slotHour(int i) {
        // The five slot layouts are in this fixed order, and child 1 of each holds the hour text.
        int[] slots = {R.id.llWeather1, R.id.llWeather2, R.id.llWeather3, R.id.llWeather4, R.id.llWeather5};
        return ((TextView) ((LinearLayout) activity.findViewById(slots[i])).getChildAt(1)).getText().toString();
    }
}
