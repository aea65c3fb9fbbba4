package com.quameza.caac.weather.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.quameza.android.library.JsonUtil;
import com.quameza.android.library.LogUtil;
import com.quameza.android.library.utils.BaseAppCompatActivity;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.fragment.FlightDocAllFragment;
import com.quameza.caac.weather.fragment.ImageListFragment;
import com.quameza.caac.weather.fragment.ReportFragment;
import com.quameza.caac.weather.models.FlightDoc;
import com.quameza.caac.weather.models.ImageItem;
import com.quameza.caac.weather.models.ReportGroupItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Route weather: "data" holds one FlightDoc per airport of the route, in route order. They are
 * shown together, all at once and by kind in tabs.
 */
public class FlightDocumentResultActivity extends BaseAppCompatActivity {
    private static final String TAG = "FlightDocumentResultActivity";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.container)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_document_result);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        FlightDoc doc = new FlightDoc(new ArrayList<ImageItem>(), new ArrayList<ImageItem>(), new ArrayList<ImageItem>(),
                new ArrayList<ReportGroupItem>(), new ArrayList<ImageItem>());
        try {
            for (FlightDoc airportDoc : JsonUtil.jsonStringToList(getIntent().getStringExtra("data"), FlightDoc.class)) {
                addNew(doc.getRadarList(), airportDoc.getRadarList());
                addNew(doc.getStarList(), airportDoc.getStarList());
                addNew(doc.getPrognosisList(), airportDoc.getPrognosisList());
                doc.getReportList().addAll(airportDoc.getReportList());
                addNew(doc.getWarningList(), airportDoc.getWarningList());
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }

        List<Fragment> fragments = Arrays.asList(FlightDocAllFragment.newInstance(doc),
                ReportFragment.newInstance(doc.getReportList()),
                ImageListFragment.newInstance(doc.getStarList()),
                ImageListFragment.newInstance(doc.getRadarList()),
                ImageListFragment.newInstance(doc.getPrognosisList()),
                ImageListFragment.newInstance(doc.getWarningList()));
        List<String> titles = Arrays.asList(getString(R.string.tab_all), getString(R.string.tab_report),
                getString(R.string.tab_satellite), getString(R.string.tab_radar),
                getString(R.string.tab_prognosis), getString(R.string.tab_warning));
        mViewPager.setAdapter(new HomepageActivity.TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Adds the images, by name and path, that the list lacks: national charts such as the
     * satellite images come with every airport of the route.
     */
    private static void addNew(List<ImageItem> list, List<ImageItem> images) {
        Set<String> known = new HashSet<>();
        for (ImageItem image : list) {
            known.add(image.getName() + "\n" + image.getUrl());
        }
        for (ImageItem image : images) {
            if (known.add(image.getName() + "\n" + image.getUrl())) {
                list.add(image);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
