/*
 * Opens AirportSelectionActivity with maxCount and selectType extras, clicks rows in its lists and
 * in the chip row, and reads the picks through the confirm menu item. Ticks are checked on the
 * rows currently attached to a list, by the visibility of each row's ivCheck. A pick over the cap
 * shows a toast and leaves the ticks as they were. The result is a string list under "airports",
 * and each entry is parsed as a JSON object.
 */
package com.quameza.caac.weather.activity;

import static com.quameza.caac.weather.TestSupport.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quameza.caac.weather.R;
import com.quameza.caac.weather.adapter.AirportRecyclerViewAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picking airports, terminal areas and information regions from the tables shipped with the app.
 */
@RunWith(RobolectricTestRunner.class)
public class AirportSelectionTest {

    @Test
    public void pickOneAirportFromTheIndexedListOrBySearch() throws Exception {
        // A cap of one with selectType 0 gives a single airport list with the tab strip hidden.
        AirportSelectionActivity select = open(1, 0);
        assertEquals(View.GONE, select.findViewById(R.id.tabs).getVisibility());
        RecyclerView list = select.findViewById(R.id.list);
        AirportRecyclerViewAdapter airports = (AirportRecyclerViewAdapter) list.getAdapter();
        // Letter headers come first in each group, in A-Z order.
        assertEquals("SECTION", airports.getItem(0).getArea());
        assertEquals("A", airports.getItem(0).getName());

        ((SearchView) select.findViewById(R.id.mSearchView)).setQuery("zlxy", false);
        assertEquals(2, airports.getItemCount());
        assertEquals("ZLXY", airports.getItem(1).getIcao_code());
        // Three taps pick, unpick and pick again, so an odd number of taps leaves the airport
        // picked.
        clickRow(list, 1);
        clickRow(list, 1);
        clickRow(list, 1);
        assertTicks(list, 1);
        assertEquals("ZLXY", new JSONObject(confirm(select).get(0)).getString("icao_code"));

        // The cap: a second airport is refused with a toast.
        select = open(1, 0);
        list = select.findViewById(R.id.list);
        clickRow(list, 1);
        // Found after the first pick, while the list is unfiltered.
        int second = secondAirportRow((AirportRecyclerViewAdapter) list.getAdapter());
        clickRow(list, second);
        assertEquals("至多选择1个机场", ShadowToast.getTextOfLatestToast());
        assertTicks(list, 1);
        // Once the first is dropped, the refused airport is picked with its tick.
        clickRow(list, 1);
        clickRow(list, second);
        assertTicks(list, second);
        assertEquals(((AirportRecyclerViewAdapter) list.getAdapter()).getItem(second).getIcao_code(),
                new JSONObject(confirm(select).get(0)).getString("icao_code"));
    }

    @Test
    public void aTappedChipRemovesItsPick() {
        // A cap of three lets both airports be picked, and each pick adds one chip.
        AirportSelectionActivity select = open(3, 0);
        RecyclerView list = select.findViewById(R.id.list);
        int second = secondAirportRow((AirportRecyclerViewAdapter) list.getAdapter());
        clickRow(list, 1);
        clickRow(list, second);
        RecyclerView chips = select.findViewById(R.id.rvZone);
        assertEquals(2, chips.getAdapter().getItemCount());
        // Tapping the first chip drops the first pick, so only the second airport reaches the
        // result.
        clickRow(chips, 0);
        assertEquals(1, chips.getAdapter().getItemCount());
        ArrayList<String> picked = confirm(select);
        assertEquals(1, picked.size());
        assertTrue(picked.get(0).contains(((AirportRecyclerViewAdapter) list.getAdapter()).getItem(second).getIcao_code()));
    }

    @Test
    public void zonesAndRegionsAreTabsWhenAskedFor() throws Exception {
        // selectType 1 shows the tabs and three pages: airports, terminal areas and information
        // regions.
        AirportSelectionActivity select = open(3, 1);
        assertEquals(View.VISIBLE, select.findViewById(R.id.tabs).getVisibility());
        ViewPager pager = select.findViewById(R.id.container);
        assertEquals(3, pager.getAdapter().getCount());

        clickRow(select.findViewById(R.id.list), 1);
        pager.setCurrentItem(1);
        // instantiateItem returns the fragment already held for that page, so its view shows the
        // current ticks.
        View zones = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        clickRow(zones.findViewById(R.id.list), 0);
        assertTicks(zones.findViewById(R.id.list), 0);

        // Each tab has its own cap: the third region is ticked, a fourth is refused.
        pager.setCurrentItem(2);
        RecyclerView regions = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView()
                .findViewById(R.id.list);
        for (int row = 1; row <= 4; row++) {
            clickRow(regions, row);
        }
        assertEquals("至多选择3个情报区", ShadowToast.getTextOfLatestToast());
        assertTicks(regions, 1, 2, 3);

        ArrayList<String> picked = confirm(select);
        // Five entries come back: one airport, one terminal area and three regions. Index 1 being
        // the area shows that entries follow tab order.
        assertEquals(5, picked.size());
        assertTrue(new JSONObject(picked.get(1)).getString("name").contains("终端区"));
    }

    /**
     * Only these rows, of those shown, show their tick.
     */
    private static void assertTicks(RecyclerView list, Integer... rows) {
        List<Integer> ticked = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Header rows have no ivCheck and are skipped. Positions come from the adapter, so a
            // scrolled list still reports true rows.
            if (row.findViewById(R.id.ivCheck) != null && row.findViewById(R.id.ivCheck).getVisibility() == View.VISIBLE) {
                ticked.add(list.getChildAdapterPosition(row));
            }
        }
        assertEquals(Arrays.asList(rows), ticked);
    }

    /**
     * The row of the second airport, after the letter header rows before it.
     */
    private static int secondAirportRow(AirportRecyclerViewAdapter airports) {
        // Row 0 is a letter header and row 1 is the first airport. If row 2 is the next letter's
        // header, the loop moves on to row 3, and so on.
        int row = 2;
        while ("SECTION".equals(airports.getItem(row).getArea())) {
            row++;
        }
        return row;
    }

    private static AirportSelectionActivity open(int maxCount, int selectType) {
        Intent intent = new Intent().putExtra("maxCount", maxCount).putExtra("selectType", selectType);
        return Robolectric.buildActivity(AirportSelectionActivity.class, intent).setup().get();
    }

    private static ArrayList<String> confirm(AirportSelectionActivity select) {
        shadowOf(select).clickMenuItem(R.id.action_confirm);
        // The result code is checked first, so a cancelled screen fails here rather than on a
        // missing list.
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        return shadowOf(select).getResultIntent().getStringArrayListExtra("airports");
    }
}
