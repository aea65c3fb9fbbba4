package com.quameza.caac.weather.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quameza.android.library.utils.BaseAppCompatActivity;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.fragment.AirportFragment;
import com.quameza.caac.weather.fragment.InformationZoneFragment;
import com.quameza.caac.weather.fragment.ZoneFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Picks airports (selectType 0), or airports, terminal areas and information regions in tabs
 * (selectType 1), up to maxCount in each list. Confirming returns the picks' JSON strings under
 * "airports", in the order they were picked.
 */
public class AirportSelectionActivity extends BaseAppCompatActivity implements AirportFragment.OnListFragmentInteractionListener,
        ZoneFragment.OnListFragmentInteractionListener, InformationZoneFragment.OnListFragmentInteractionListener {

    /**
     * Each list reports its own live set of picks; a pick counts while any of them holds it.
     */
    private final Set<Set<String>> selections = Collections.newSetFromMap(new IdentityHashMap<Set<String>, Boolean>());
    private final List<String> picked = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airport_selection);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Intent intent = getIntent();
        int maxCount = intent.getIntExtra("maxCount", 1);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragments.add(AirportFragment.newInstance(maxCount, intent.getIntExtra("status", 0), intent.getStringExtra("areaCode")));
        titles.add(getString(R.string.tab_airport));
        if (intent.getIntExtra("selectType", 0) == 1) {
            fragments.add(ZoneFragment.newInstance(maxCount));
            titles.add(getString(R.string.tab_zone));
            fragments.add(InformationZoneFragment.newInstance(maxCount));
            titles.add(getString(R.string.tab_information_zone));
        }

        ViewPager viewPager = findViewById(R.id.container);
        viewPager.setAdapter(new HomepageActivity.TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        viewPager.setOffscreenPageLimit(fragments.size());
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(fragments.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onListFragmentInteraction(Set<String> set) {
        selections.add(set);
        for (String item : set) {
            if (!picked.contains(item)) {
                picked.add(item);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_airport_selection, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_confirm:
                ArrayList<String> airports = new ArrayList<>();
                for (String pick : picked) {
                    for (Set<String> selection : selections) {
                        if (selection.contains(pick)) {
                            airports.add(pick);
                            break;
                        }
                    }
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("airports", airports));
                finish();
                return true;
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
