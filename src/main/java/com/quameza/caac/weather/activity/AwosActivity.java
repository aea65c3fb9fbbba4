package com.quameza.caac.weather.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quameza.android.library.JsonUtil;
import com.quameza.android.library.LogUtil;
import com.quameza.android.library.utils.BaseAppCompatActivity;
import com.quameza.caac.weather.Constants;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.event.NetworkResponseEvent;
import com.quameza.caac.weather.fragment.AwosFragment;
import com.quameza.caac.weather.models.AwosReal;
import com.quameza.caac.weather.models.request.GetIndex;
import com.quameza.caac.weather.utils.NetworkRequestUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The current airport's AWOS observations, one tab per runway.
 */
public class AwosActivity extends BaseAppCompatActivity {
    private static final String TAG = "AwosActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awos);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        NetworkRequestUtil.jsonRequest(this, "/get_awos.do", new GetIndex(Constants.getCurrentAirportCode()));
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkResponseEvent(NetworkResponseEvent event) {
        JSONObject response = event.getResponse();
        if (!"/get_awos.do".equals(event.getUrl()) || response == null) {
            return;
        }
        try {
            List<Fragment> fragments = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (AwosReal runway : JsonUtil.jsonStringToList(response.getJSONArray(Constants.KEY_DATA).toString(), AwosReal.class)) {
                fragments.add(AwosFragment.newInstance(runway.getAwos()));
                titles.add(runway.getRno());
            }
            ViewPager viewPager = findViewById(R.id.container);
            viewPager.setAdapter(new HomepageActivity.TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
            ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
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
