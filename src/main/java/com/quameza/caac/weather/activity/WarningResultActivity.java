package com.quameza.caac.weather.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.quameza.android.library.JsonUtil;
import com.quameza.android.library.LogUtil;
import com.quameza.android.library.utils.BaseAppCompatActivity;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.fragment.WarningFragment;
import com.quameza.caac.weather.models.WarningAndNoticeItem;

import java.util.ArrayList;

/**
 * The warnings or circulars a query found: "title" names the list, "list" holds them as JSON.
 */
public class WarningResultActivity extends BaseAppCompatActivity {
    private static final String TAG = "WarningResultActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_result);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ArrayList<WarningAndNoticeItem> list = new ArrayList<>();
        try {
            list = JsonUtil.jsonStringToList(getIntent().getStringExtra("list"), WarningAndNoticeItem.class);
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, WarningFragment.newInstance(list)).commit();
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
