/*
 * Connects WarningActivity's view fields and click handlers to its layout. The constructor finds
 * each view by id in source, checks its type, assigns the target field, and for clickable views
 * sets a DebouncingOnClickListener that forwards to onViewClicked, showDatePicker or
 * showTimePicker. Each clickable view is also kept in its own field so unbind() can detach its
 * listener later. unbind() clears every target field and all listeners, and throws if it is called
 * a second time.
 */
package com.quameza.caac.weather.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.caac.weather.R;

public class WarningActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind(), which sets it to null and so marks the bindings as
     * cleared.
     */
    private WarningActivity target;

    /**
     * Kept only so unbind() can remove each listener; they are not used elsewhere.
     */
    private View tvQueryClickView;
    private View tvAirportClickView;
    private View btnQueryClickView;
    private View tvStartDateClickView;
    private View tvStartTimeClickView;
    private View tvEndDateClickView;
    private View tvEndTimeClickView;

    public WarningActivity_ViewBinding(WarningActivity target) {
        // Uses the window's decor view as the root, so every id must be in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public WarningActivity_ViewBinding(final WarningActivity target, View source) {
        this.target = target;

        // A required lookup fails with an exception when the id is missing or the view has the
        // wrong type, and the message names the field.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);

        View view;
        // The view is looked up once and used for both the field and the click listener, so the
        // field and the handler always refer to the same view.
        view = Utils.findRequiredView(source, R.id.tvQuery, "field 'mTvQuery' and method 'onViewClicked'");
        target.mTvQuery = Utils.castView(view, R.id.tvQuery, "field 'mTvQuery'", TextView.class);
        tvQueryClickView = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap does not open two
        // pickers or send two queries.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle0 = Utils.findRequiredViewAsType(source, R.id.tvTitle0, "field 'mTvTitle0'", TextView.class);
        target.mSpType0 = Utils.findRequiredViewAsType(source, R.id.spType0, "field 'mSpType0'", AppCompatSpinner.class);
        target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'mTvTitle1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAirport, "field 'mTvAirport' and method 'onViewClicked'");
        target.mTvAirport = Utils.castView(view, R.id.tvAirport, "field 'mTvAirport'", TextView.class);
        tvAirportClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSpType1 = Utils.findRequiredViewAsType(source, R.id.spType1, "field 'mSpType1'", AppCompatSpinner.class);
        target.mSpTypeArea = Utils.findRequiredViewAsType(source, R.id.spTypeArea, "field 'mSpTypeArea'", AppCompatSpinner.class);
        target.mLlQuery = Utils.findRequiredViewAsType(source, R.id.llQuery, "field 'mLlQuery'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnQuery, "field 'mBtnQuery' and method 'onViewClicked'");
        target.mBtnQuery = Utils.castView(view, R.id.btnQuery, "field 'mBtnQuery'", Button.class);
        btnQueryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvResultTitle = Utils.findRequiredViewAsType(source, R.id.tvResultTitle, "field 'mTvResultTitle'", TextView.class);
        target.mLvResult = Utils.findRequiredViewAsType(source, R.id.lvResult, "field 'mLvResult'", ListView.class);
        // The start and end date fields share showDatePicker, which tells them apart by the view
        // passed in.
        view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'mTvStartDate' and method 'showDatePicker'");
        target.mTvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'mTvStartDate'", TextView.class);
        tvStartDateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDatePicker(p0);
            }
        });
        // The start and end time fields share showTimePicker in the same way.
        view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'mTvStartTime' and method 'showTimePicker'");
        target.mTvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'mTvStartTime'", TextView.class);
        tvStartTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showTimePicker(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEndDate, "field 'mTvEndDate' and method 'showDatePicker'");
        target.mTvEndDate = Utils.castView(view, R.id.tvEndDate, "field 'mTvEndDate'", TextView.class);
        tvEndDateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDatePicker(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'mTvEndTime' and method 'showTimePicker'");
        target.mTvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'mTvEndTime'", TextView.class);
        tvEndTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showTimePicker(p0);
            }
        });
        target.mLlType2 = Utils.findRequiredViewAsType(source, R.id.llType2, "field 'mLlType2'", LinearLayout.class);
        target.mLlType3 = Utils.findRequiredViewAsType(source, R.id.llType3, "field 'mLlType3'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WarningActivity target = this.target;
        // A second call fails here before any field is touched, because target was set to null by
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding.
        target.mToolbar = null;
        target.mTvQuery = null;
        target.mTvTitle0 = null;
        target.mSpType0 = null;
        target.mTvTitle1 = null;
        target.mTvAirport = null;
        target.mSpType1 = null;
        target.mSpTypeArea = null;
        target.mLlQuery = null;
        target.mBtnQuery = null;
        target.mTvResultTitle = null;
        target.mLvResult = null;
        target.mTvStartDate = null;
        target.mTvStartTime = null;
        target.mTvEndDate = null;
        target.mTvEndTime = null;
        target.mLlType2 = null;
        target.mLlType3 = null;

        // Each listener is removed before its saved view is dropped, so no click can reach the
        // activity after unbind().
        tvQueryClickView.setOnClickListener(null);
        tvQueryClickView = null;
        tvAirportClickView.setOnClickListener(null);
        tvAirportClickView = null;
        btnQueryClickView.setOnClickListener(null);
        btnQueryClickView = null;
        tvStartDateClickView.setOnClickListener(null);
        tvStartDateClickView = null;
        tvStartTimeClickView.setOnClickListener(null);
        tvStartTimeClickView = null;
        tvEndDateClickView.setOnClickListener(null);
        tvEndDateClickView = null;
        tvEndTimeClickView.setOnClickListener(null);
        tvEndTimeClickView = null;
    }
}
