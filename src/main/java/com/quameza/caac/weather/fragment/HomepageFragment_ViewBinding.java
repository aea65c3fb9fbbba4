/*
 * Connects HomepageFragment's view fields to its layout and releases them again. The constructor
 * assigns 26 fields, each looked up by id and checked against its declared widget type. These
 * include an ImageView, many TextViews, the LinearLayouts llWeather1 to llWeather5, a
 * SwipeRefreshLayout and two MeasureListViews. unbind sets the same 26 fields to null, and each
 * binding object can be unbound only once.
 */
package com.quameza.caac.weather.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.caac.weather.R;
import com.quameza.caac.weather.view.MeasureListView;

public class HomepageFragment_ViewBinding implements Unbinder {
  private HomepageFragment target;

  /**
   * Each lookup is required: a missing id, or a view of another type, throws an
   * IllegalStateException whose message carries the quoted field name. The layout bound here must
   * therefore contain every id below.
   */
  public HomepageFragment_ViewBinding(HomepageFragment target, View source) {
    this.target = target;

    target.weatherCurrent = Utils.findRequiredViewAsType(source, R.id.weatherCurrent, "field 'weatherCurrent'", ImageView.class);
    target.tvTempCurrent = Utils.findRequiredViewAsType(source, R.id.tvTempCurrent, "field 'tvTempCurrent'", TextView.class);
    target.tvZLXYTempMax = Utils.findRequiredViewAsType(source, R.id.tvZLXYTempMax, "field 'tvZLXYTempMax'", TextView.class);
    target.tvZLXYTempMin = Utils.findRequiredViewAsType(source, R.id.tvZLXYTempMin, "field 'tvZLXYTempMin'", TextView.class);
    target.tvConditionCurrent = Utils.findRequiredViewAsType(source, R.id.tvConditionCurrent, "field 'tvConditionCurrent'", TextView.class);
    target.tvWindDir = Utils.findRequiredViewAsType(source, R.id.tvWindDir, "field 'tvWindDir'", TextView.class);
    target.tvWindLevel = Utils.findRequiredViewAsType(source, R.id.tvWindLevel, "field 'tvWindLevel'", TextView.class);
    target.tvPm = Utils.findRequiredViewAsType(source, R.id.tvPm, "field 'tvPm'", TextView.class);
    target.llWeather1 = Utils.findRequiredViewAsType(source, R.id.llWeather1, "field 'llWeather1'", LinearLayout.class);
    target.llWeather2 = Utils.findRequiredViewAsType(source, R.id.llWeather2, "field 'llWeather2'", LinearLayout.class);
    target.llWeather3 = Utils.findRequiredViewAsType(source, R.id.llWeather3, "field 'llWeather3'", LinearLayout.class);
    target.llWeather4 = Utils.findRequiredViewAsType(source, R.id.llWeather4, "field 'llWeather4'", LinearLayout.class);
    target.llWeather5 = Utils.findRequiredViewAsType(source, R.id.llWeather5, "field 'llWeather5'", LinearLayout.class);
    target.llWarnings = Utils.findRequiredViewAsType(source, R.id.llWarnings, "field 'llWarnings'", LinearLayout.class);
    // The id swiperefresh differs from the field name mSwiperefresh, so renaming either one means
    // updating this pair together.
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
    // These two must be MeasureListView instances in the layout, because the type check casts to
    // that class and fails for any other view type.
    target.mLvResult = Utils.findRequiredViewAsType(source, R.id.lvResult, "field 'mLvResult'", MeasureListView.class);
    target.mLvNewsResult = Utils.findRequiredViewAsType(source, R.id.lvNewsResult, "field 'mLvNewsResult'", MeasureListView.class);
    target.mTvZLXYHumid = Utils.findRequiredViewAsType(source, R.id.tvZLXYHumid, "field 'mTvZLXYHumid'", TextView.class);
    target.mTvZLXYQNH = Utils.findRequiredViewAsType(source, R.id.tvZLXYQNH, "field 'mTvZLXYQNH'", TextView.class);
    target.mTvZLXYWind = Utils.findRequiredViewAsType(source, R.id.tvZLXYWind, "field 'mTvZLXYWind'", TextView.class);
    target.mTvZLXYVis = Utils.findRequiredViewAsType(source, R.id.tvZLXYVis, "field 'mTvZLXYVis'", TextView.class);
    target.mTvZLXYRVR = Utils.findRequiredViewAsType(source, R.id.tvZLXYRVR, "field 'mTvZLXYRVR'", TextView.class);
    target.mTvZLXYCloud = Utils.findRequiredViewAsType(source, R.id.tvZLXYCloud, "field 'mTvZLXYCloud'", TextView.class);
    target.mTvOtime = Utils.findRequiredViewAsType(source, R.id.tvOtime, "field 'mTvOtime'", TextView.class);
    target.mLlZLXY = Utils.findRequiredViewAsType(source, R.id.llZLXY, "field 'mLlZLXY'", LinearLayout.class);
    target.mLlOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'mLlOther'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomepageFragment target = this.target;
    // A null target means unbind has already run; clearing it before the fields makes a repeated
    // call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is set to null here, so after unbinding the fragment finds
    // null in all of them.
    target.weatherCurrent = null;
    target.tvTempCurrent = null;
    target.tvZLXYTempMax = null;
    target.tvZLXYTempMin = null;
    target.tvConditionCurrent = null;
    target.tvWindDir = null;
    target.tvWindLevel = null;
    target.tvPm = null;
    target.llWeather1 = null;
    target.llWeather2 = null;
    target.llWeather3 = null;
    target.llWeather4 = null;
    target.llWeather5 = null;
    target.llWarnings = null;
    target.mSwiperefresh = null;
    target.mLvResult = null;
    target.mLvNewsResult = null;
    target.mTvZLXYHumid = null;
    target.mTvZLXYQNH = null;
    target.mTvZLXYWind = null;
    target.mTvZLXYVis = null;
    target.mTvZLXYRVR = null;
    target.mTvZLXYCloud = null;
    target.mTvOtime = null;
    target.mLlZLXY = null;
    target.mLlOther = null;
  }
}
