/*
 * Binds the radar query screen's views. The constructor looks up each id under the given root
 * view, casts it to the field's type, stores it in the activity, and attaches click listeners that
 * forward to the activity's handlers. A required view that is missing or of the wrong type makes
 * the lookup throw with the quoted field description. The clickable views are also kept here so
 * unbind can detach their listeners and drop every reference; unbind clears the target first, so a
 * second call throws.
 */
package com.quameza.caac.weather.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.quameza.caac.weather.R;

public class RadarMapQueryActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it becomes null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    private RadarMapQueryActivity target;

    /**
     * The nine fields from here on hold the views that have click handlers, kept only so unbind
     * can remove their listeners.
     */
    private View view7f09024d;

    private View view7f090261;

    private View view7f090262;

    private View view7f09021a;

    private View view7f09021b;

    private View view7f090068;

    private View view7f09021d;

    private View view7f090243;

    private View view7f090207;

    /**
     * Searches from the window's decor view, so ids anywhere in the activity's layout are found;
     * setContentView must have run first.
     */
    public RadarMapQueryActivity_ViewBinding(RadarMapQueryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RadarMapQueryActivity_ViewBinding(final RadarMapQueryActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // Reused for each clickable view: it is found, cast, stored in the activity and in its own
        // field here, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tvQuery, "field 'mTvQuery' and method 'onViewClicked'");
        target.mTvQuery = Utils.castView(view, R.id.tvQuery, "field 'mTvQuery'", TextView.class);
        view7f09024d = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
        // does not send two queries or open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both date fields route to showDatePicker, which writes the picked date into the view it
        // is passed, so p0 is that same field.
        view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'mTvStartDate' and method 'showDatePicker'");
        target.mTvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'mTvStartDate'", TextView.class);
        view7f090261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDatePicker(p0);
            }
        });
        // The two time fields share showTimePicker in the same way.
        view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'mTvStartTime' and method 'showTimePicker'");
        target.mTvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'mTvStartTime'", TextView.class);
        view7f090262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showTimePicker(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEndDate, "field 'mTvEndDate' and method 'showDatePicker'");
        target.mTvEndDate = Utils.castView(view, R.id.tvEndDate, "field 'mTvEndDate'", TextView.class);
        view7f09021a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDatePicker(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'mTvEndTime' and method 'showTimePicker'");
        target.mTvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'mTvEndTime'", TextView.class);
        view7f09021b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showTimePicker(p0);
            }
        });
        // Views without click handlers are only looked up and cast.
        target.mLlDateTime = Utils.findRequiredViewAsType(source, R.id.llDateTime, "field 'mLlDateTime'", LinearLayout.class);
        target.mSpScanType = Utils.findRequiredViewAsType(source, R.id.spScanType, "field 'mSpScanType'", AppCompatSpinner.class);
        target.spScanRadius = Utils.findRequiredViewAsType(source, R.id.spScanRadius, "field 'spScanRadius'", AppCompatSpinner.class);
        target.mLlQuery = Utils.findRequiredViewAsType(source, R.id.llQuery, "field 'mLlQuery'", LinearLayout.class);
        // tvQuery, btnQuery, tvFullScreen, tvPlay and tvAirport all route to onViewClicked, which
        // switches on the view id.
        view = Utils.findRequiredView(source, R.id.btnQuery, "field 'mBtnQuery' and method 'onViewClicked'");
        target.mBtnQuery = Utils.castView(view, R.id.btnQuery, "field 'mBtnQuery'", Button.class);
        view7f090068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mVpImage = Utils.findRequiredViewAsType(source, R.id.vpImage, "field 'mVpImage'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tvFullScreen, "field 'mTvFullScreen' and method 'onViewClicked'");
        target.mTvFullScreen = Utils.castView(view, R.id.tvFullScreen, "field 'mTvFullScreen'", TextView.class);
        view7f09021d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPlay, "field 'mTvPlay' and method 'onViewClicked'");
        target.mTvPlay = Utils.castView(view, R.id.tvPlay, "field 'mTvPlay'", TextView.class);
        view7f090243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mWpImage = Utils.findRequiredViewAsType(source, R.id.wpImage, "field 'mWpImage'", WheelPicker.class);
        target.mLlImageResult = Utils.findRequiredViewAsType(source, R.id.llImageResult, "field 'mLlImageResult'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvAirport, "field 'mTvAirport' and method 'onViewClicked'");
        target.mTvAirport = Utils.castView(view, R.id.tvAirport, "field 'mTvAirport'", TextView.class);
        view7f090207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The radio buttons are read in query() when a request is built, so they need no listener.
        target.mRbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'mRbAll'", RadioButton.class);
        target.mRbP = Utils.findRequiredViewAsType(source, R.id.rbP, "field 'mRbP'", RadioButton.class);
        target.mRbR = Utils.findRequiredViewAsType(source, R.id.rbR, "field 'mRbR'", RadioButton.class);
    }

    @Override
    public void unbind() {
        // Reading and nulling target before touching the fields makes a second call throw instead
        // of clearing twice.
        RadarMapQueryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity keeps no view references once unbound.
        target.mToolbar = null;
        target.mTvQuery = null;
        target.mTvStartDate = null;
        target.mTvStartTime = null;
        target.mTvEndDate = null;
        target.mTvEndTime = null;
        target.mLlDateTime = null;
        target.mSpScanType = null;
        target.spScanRadius = null;
        target.mLlQuery = null;
        target.mBtnQuery = null;
        target.mVpImage = null;
        target.mTvFullScreen = null;
        target.mTvPlay = null;
        target.mWpImage = null;
        target.mLlImageResult = null;
        target.mTvAirport = null;
        target.mRbAll = null;
        target.mRbP = null;
        target.mRbR = null;

        // Each listener is removed before its view reference is dropped; the anonymous listeners
        // hold target, so detaching them also releases the activity.
        view7f09024d.setOnClickListener(null);
        view7f09024d = null;
        view7f090261.setOnClickListener(null);
        view7f090261 = null;
        view7f090262.setOnClickListener(null);
        view7f090262 = null;
        view7f09021a.setOnClickListener(null);
        view7f09021a = null;
        view7f09021b.setOnClickListener(null);
        view7f09021b = null;
        view7f090068.setOnClickListener(null);
        view7f090068 = null;
        view7f09021d.setOnClickListener(null);
        view7f09021d = null;
        view7f090243.setOnClickListener(null);
        view7f090243 = null;
        view7f090207.setOnClickListener(null);
        view7f090207 = null;
    }
}
