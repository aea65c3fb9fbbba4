/*
 * Tests ReportQueryActivity and its result screen. The form packs airports, report types and the
 * count or time range into a SearchWeatherMessageDTO and sends it as "queryParameter". resultOf
 * clicks Query, waits for the started intent, and builds ReportQueryResultActivity from it, so the
 * request runs against that test's own server. On the result screen, two rows of filters narrow
 * the expandable list of airport groups and their reports.
 */
package com.quameza.caac.weather.activity;

import static com.quameza.caac.weather.TestSupport.click;
import static com.quameza.caac.weather.TestSupport.row;
import static com.quameza.caac.weather.TestSupport.waitFor;
import static com.quameza.caac.weather.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.quameza.caac.weather.R;
import com.quameza.caac.weather.TestSupport;
import com.quameza.caac.weather.models.ReportGroupItem;
import com.quameza.caac.weather.models.request.SearchWeatherMessageDTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ReportQueryTest {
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
    public void queryTwoAirportsThenFilterAndShareTheResult() {
        ReportQueryActivity query = Robolectric.buildActivity(ReportQueryActivity.class).setup().get();
        // ZLXY is the airport shown when the form opens.
        assertEquals("ZLXY", ((TextView) query.findViewById(R.id.tvAirport)).getText().toString());
        click(query, R.id.tvAirport);
        Intent select = shadowOf(query).getNextStartedActivity();
        // The picker allows up to 3 airports; two are returned.
        assertEquals(3, select.getIntExtra("maxCount", 0));
        assertEquals(1, select.getIntExtra("selectType", 0));
        TestSupport.pick(query, select, "ZBAA", "ZLXY");

        // SA, FC, FT and SP start ticked. Ticking GA and WS and unticking SP leaves SA, FC, FT, WS
        // and GA, sent in that fixed order.
        click(query, R.id.cbTypeGA);
        click(query, R.id.cbTypeWS);
        click(query, R.id.cbTypeSP);
        ReportQueryResultActivity result = resultOf(query);
        SearchWeatherMessageDTO asked = result.getIntent().getParcelableExtra("queryParameter");
        // The types go in a fixed order whatever order they were ticked in.
        assertEquals("SA,FC,FT,WS,GA", asked.getType());
        assertEquals("ZBAA,ZLXY", asked.getAirport());

        ExpandableListView groups = result.findViewById(R.id.lvResult);
        ExpandableListAdapter reports = groups.getExpandableListAdapter();
        assertEquals(2, reports.getGroupCount());
        assertEquals("ZBAA", ((ReportGroupItem) reports.getGroup(0)).getAirportName());
        assertEquals(4, reports.getChildrenCount(0));
        // An open translation does not follow its row view to another report.
        View child = reports.getChildView(0, 0, false, null, groups);
        child.findViewById(R.id.tvTranslateBtn).performClick();
        assertEquals(View.VISIBLE, child.findViewById(R.id.llTranslate).getVisibility());
        assertEquals(View.GONE, reports.getChildView(0, 1, false, child, groups).findViewById(R.id.llTranslate).getVisibility());

        // Row 2 of the airport filter leaves ZLXY's group only; row 4 of the type filter then
        // leaves its single WS report.
        row(result.findViewById(R.id.rvAirport), 2).findViewById(R.id.tvText).performClick();
        assertEquals(1, reports.getGroupCount());
        assertEquals("ZLXY", ((ReportGroupItem) reports.getGroup(0)).getAirportName());
        row(result.findViewById(R.id.rvType), 4).findViewById(R.id.tvText).performClick();
        assertEquals(1, reports.getChildrenCount(0));
        assertEquals("WS", ((ReportGroupItem) reports.getGroup(0)).getList().get(0).getTYPE());

        String content = ((ReportGroupItem) reports.getGroup(0)).getList().get(0).getCONTENT();
        // Share is checked through the ShareAction log tag, whose entry must contain the report's
        // text.
        reports.getChildView(0, 0, true, null, new FrameLayout(result)).findViewById(R.id.tvShare).performClick();
        assertTrue(ShadowLog.getLogsForTag("ShareAction").stream().anyMatch(log -> log.msg.contains(content)));
    }

    @Test
    public void theCountOrTheTimeRangeDecideWhichReportsCome() {
        ReportQueryActivity query = Robolectric.buildActivity(ReportQueryActivity.class).setup().get();
        ((Spinner) query.findViewById(R.id.spCount)).setSelection(1);
        ReportQueryResultActivity latest = resultOf(query);
        SearchWeatherMessageDTO asked = latest.getIntent().getParcelableExtra("queryParameter");
        assertEquals("0", asked.getDateType());
        assertEquals(2, asked.getCount());
        // Two of each of the four default types.
        assertEquals(8, ((ExpandableListView) latest.findViewById(R.id.lvResult)).getExpandableListAdapter().getChildrenCount(0));

        query = Robolectric.buildActivity(ReportQueryActivity.class).setup().get();
        // Going to the time range and back to "latest" must lock the date fields again.
        click(query, R.id.rbDateType0);
        click(query, R.id.rbDateType1);
        // Back in "latest" mode the four date and time fields are locked.
        for (int field : new int[]{R.id.tvStartDate, R.id.tvStartTime, R.id.tvEndDate, R.id.tvEndTime}) {
            assertFalse(query.findViewById(field).isClickable());
        }
        // The time range sends dateType "1".
        click(query, R.id.rbDateType0);
        ReportQueryResultActivity range = resultOf(query);
        asked = range.getIntent().getParcelableExtra("queryParameter");
        assertEquals("1", asked.getDateType());
        Calendar start = Calendar.getInstance();
        start.setTime(asked.getStartDate());
        Calendar end = Calendar.getInstance();
        end.setTime(asked.getEndDate());
        // The start falls at second 0 and the end at second 59, so both end minutes are covered in
        // full.
        assertEquals(0, start.get(Calendar.SECOND));
        assertEquals(59, end.get(Calendar.SECOND));
        // Every report of the default types within the last two days.
        assertTrue(((ExpandableListView) range.findViewById(R.id.lvResult)).getExpandableListAdapter().getChildrenCount(0) > 8);
        // pickTime returns the label written, zero-padded: 10 and 5 give "10:05".
        assertEquals("10:05", TestSupport.pickTime(query, R.id.tvEndTime, 10, 5));
    }

    @Test
    public void anEmptyAnswerShowsNoData() {
        ReportQueryActivity query = Robolectric.buildActivity(ReportQueryActivity.class).setup().get();
        // Unticking all four defaults leaves no type, so Query only toasts.
        click(query, R.id.cbTypeSA);
        click(query, R.id.cbTypeSP);
        click(query, R.id.cbTypeFC);
        click(query, R.id.cbTypeFT);
        click(query, R.id.btnQuery);
        waitForToast("必须选择报类");
        // UD alone gets an empty answer, which shows the no-data toast.
        click(query, R.id.cbTypeUD);
        click(query, R.id.btnQuery);
        waitForToast(query.getString(R.string.no_data));
    }

    /**
     * Sends the query and opens the result screen it starts.
     */
    private static ReportQueryResultActivity resultOf(ReportQueryActivity query) {
        click(query, R.id.btnQuery);
        // The result screen is started after the query answer arrives, so the intent is polled for
        // rather than read at once.
        waitFor(() -> shadowOf(query).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(ReportQueryResultActivity.class, shadowOf(query).getNextStartedActivity()).setup().get();
    }
}
