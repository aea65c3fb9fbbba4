/*
 * Wires the fields of AwosFragment.ViewHolder to the views of an inflated layout and later
 * releases them. The constructor looks up every field by resource id in one pass and casts each
 * result to TextView or TableLayout, so the holder is fully populated once construction returns.
 * unbind then sets the same fields to null and drops the holder reference, so it can run only once
 * and a second call fails. The fields are assigned directly, so they must stay non-private and in
 * this package.
 */
package com.quameza.caac.weather.fragment;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.caac.weather.R;

/**
 * ButterKnife.bind(holder, view) finds this class by the holder's binary name plus the
 * _ViewBinding suffix, so renaming or moving AwosFragment.ViewHolder without renaming this class
 * breaks binding.
 */
public class AwosFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is non-null from construction until unbind, and unbind uses its
   * null value to detect a repeated call.
   */
  private AwosFragment.ViewHolder target;

  /**
   * source is the root of the inflated fragment layout. Every id below must exist in it with a
   * compatible view type, because each lookup is a required one that throws rather than leaving
   * the field null.
   */
  public AwosFragment$ViewHolder_ViewBinding(AwosFragment.ViewHolder target, View source) {
    this.target = target;

    // The quoted string only labels the field in the exception raised when the id is absent or the
    // view has another type, so keep it matching the field name when renaming.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
    target.mTvRunwayTitle0 = Utils.findRequiredViewAsType(source, R.id.tvRunwayTitle0, "field 'mTvRunwayTitle0'", TextView.class);
    target.mTvRunwayTitleMid = Utils.findRequiredViewAsType(source, R.id.tvRunwayTitleMid, "field 'mTvRunwayTitleMid'", TextView.class);
    target.mTvRunwayTitle1 = Utils.findRequiredViewAsType(source, R.id.tvRunwayTitle1, "field 'mTvRunwayTitle1'", TextView.class);
    target.mTvMor0 = Utils.findRequiredViewAsType(source, R.id.tvMor0, "field 'mTvMor0'", TextView.class);
    target.mTvMor1 = Utils.findRequiredViewAsType(source, R.id.tvMor1, "field 'mTvMor1'", TextView.class);
    target.mTvMor2 = Utils.findRequiredViewAsType(source, R.id.tvMor2, "field 'mTvMor2'", TextView.class);
    target.mTvRvr0 = Utils.findRequiredViewAsType(source, R.id.tvRvr0, "field 'mTvRvr0'", TextView.class);
    target.mTvRvr1 = Utils.findRequiredViewAsType(source, R.id.tvRvr1, "field 'mTvRvr1'", TextView.class);
    target.mTvRvr2 = Utils.findRequiredViewAsType(source, R.id.tvRvr2, "field 'mTvRvr2'", TextView.class);
    target.mTvLightRvr0 = Utils.findRequiredViewAsType(source, R.id.tvLightRvr0, "field 'mTvLightRvr0'", TextView.class);
    target.mTvLightRvr1 = Utils.findRequiredViewAsType(source, R.id.tvLightRvr1, "field 'mTvLightRvr1'", TextView.class);
    target.mTvLightRvr2 = Utils.findRequiredViewAsType(source, R.id.tvLightRvr2, "field 'mTvLightRvr2'", TextView.class);
    target.mTvQnh0 = Utils.findRequiredViewAsType(source, R.id.tvQnh0, "field 'mTvQnh0'", TextView.class);
    target.mTvQnh1 = Utils.findRequiredViewAsType(source, R.id.tvQnh1, "field 'mTvQnh1'", TextView.class);
    target.mTvQnh2 = Utils.findRequiredViewAsType(source, R.id.tvQnh2, "field 'mTvQnh2'", TextView.class);
    target.mTvQfe0 = Utils.findRequiredViewAsType(source, R.id.tvQfe0, "field 'mTvQfe0'", TextView.class);
    target.mTvQfe1 = Utils.findRequiredViewAsType(source, R.id.tvQfe1, "field 'mTvQfe1'", TextView.class);
    target.mTvQfe2 = Utils.findRequiredViewAsType(source, R.id.tvQfe2, "field 'mTvQfe2'", TextView.class);
    target.mTvVV0 = Utils.findRequiredViewAsType(source, R.id.tvVV0, "field 'mTvVV0'", TextView.class);
    target.mTvVV1 = Utils.findRequiredViewAsType(source, R.id.tvVV1, "field 'mTvVV1'", TextView.class);
    target.mTvVV2 = Utils.findRequiredViewAsType(source, R.id.tvVV2, "field 'mTvVV2'", TextView.class);
    target.mTvCbase0 = Utils.findRequiredViewAsType(source, R.id.tvCbase0, "field 'mTvCbase0'", TextView.class);
    target.mTvCbase1 = Utils.findRequiredViewAsType(source, R.id.tvCbase1, "field 'mTvCbase1'", TextView.class);
    target.mTvCbase2 = Utils.findRequiredViewAsType(source, R.id.tvCbase2, "field 'mTvCbase2'", TextView.class);
    // The data table container is looked up as a TableLayout, not a TextView, so a different view
    // type for this id in the layout makes the cast fail at bind time.
    target.mTlData = Utils.findRequiredViewAsType(source, R.id.tlData, "field 'mTlData'", TableLayout.class);
    // From here the ids belong to the wind table. No lookup depends on another, so a new field can
    // go anywhere in the constructor as long as unbind clears it too.
    target.mTvWindRunwayTitle0 = Utils.findRequiredViewAsType(source, R.id.tvWindRunwayTitle0, "field 'mTvWindRunwayTitle0'", TextView.class);
    target.mTvWindRunwayTitleMid = Utils.findRequiredViewAsType(source, R.id.tvWindRunwayTitleMid, "field 'mTvWindRunwayTitleMid'", TextView.class);
    target.mTvWindRunwayTitle1 = Utils.findRequiredViewAsType(source, R.id.tvWindRunwayTitle1, "field 'mTvWindRunwayTitle1'", TextView.class);
    target.mTvV0 = Utils.findRequiredViewAsType(source, R.id.tvV0, "field 'mTvV0'", TextView.class);
    target.mTvV1 = Utils.findRequiredViewAsType(source, R.id.tvV1, "field 'mTvV1'", TextView.class);
    target.mTvV2 = Utils.findRequiredViewAsType(source, R.id.tvV2, "field 'mTvV2'", TextView.class);
    target.mTvP0 = Utils.findRequiredViewAsType(source, R.id.tvP0, "field 'mTvP0'", TextView.class);
    target.mTvP1 = Utils.findRequiredViewAsType(source, R.id.tvP1, "field 'mTvP1'", TextView.class);
    target.mTvP2 = Utils.findRequiredViewAsType(source, R.id.tvP2, "field 'mTvP2'", TextView.class);
    target.mTvM20 = Utils.findRequiredViewAsType(source, R.id.tvM20, "field 'mTvM20'", TextView.class);
    target.mTvM21 = Utils.findRequiredViewAsType(source, R.id.tvM21, "field 'mTvM21'", TextView.class);
    target.mTvM22 = Utils.findRequiredViewAsType(source, R.id.tvM22, "field 'mTvM22'", TextView.class);
    target.mTvM100 = Utils.findRequiredViewAsType(source, R.id.tvM100, "field 'mTvM100'", TextView.class);
    target.mTvM101 = Utils.findRequiredViewAsType(source, R.id.tvM101, "field 'mTvM101'", TextView.class);
    target.mTvM102 = Utils.findRequiredViewAsType(source, R.id.tvM102, "field 'mTvM102'", TextView.class);
    target.mTvWindGust0 = Utils.findRequiredViewAsType(source, R.id.tvWindGust0, "field 'mTvWindGust0'", TextView.class);
    target.mTvWindGust1 = Utils.findRequiredViewAsType(source, R.id.tvWindGust1, "field 'mTvWindGust1'", TextView.class);
    target.mTvWindGust2 = Utils.findRequiredViewAsType(source, R.id.tvWindGust2, "field 'mTvWindGust2'", TextView.class);
    target.mTvVariableWinds0 = Utils.findRequiredViewAsType(source, R.id.tvVariableWinds0, "field 'mTvVariableWinds0'", TextView.class);
    target.mTvVariableWinds1 = Utils.findRequiredViewAsType(source, R.id.tvVariableWinds1, "field 'mTvVariableWinds1'", TextView.class);
    target.mTvVariableWinds2 = Utils.findRequiredViewAsType(source, R.id.tvVariableWinds2, "field 'mTvVariableWinds2'", TextView.class);
    target.mTvTemp0 = Utils.findRequiredViewAsType(source, R.id.tvTemp0, "field 'mTvTemp0'", TextView.class);
    target.mTvTemp1 = Utils.findRequiredViewAsType(source, R.id.tvTemp1, "field 'mTvTemp1'", TextView.class);
    target.mTvTemp2 = Utils.findRequiredViewAsType(source, R.id.tvTemp2, "field 'mTvTemp2'", TextView.class);
    target.mTvRoadTemp0 = Utils.findRequiredViewAsType(source, R.id.tvRoadTemp0, "field 'mTvRoadTemp0'", TextView.class);
    target.mTvRoadTemp1 = Utils.findRequiredViewAsType(source, R.id.tvRoadTemp1, "field 'mTvRoadTemp1'", TextView.class);
    target.mTvRoadTemp2 = Utils.findRequiredViewAsType(source, R.id.tvRoadTemp2, "field 'mTvRoadTemp2'", TextView.class);
    target.mTvHumid0 = Utils.findRequiredViewAsType(source, R.id.tvHumid0, "field 'mTvHumid0'", TextView.class);
    target.mTvHumid1 = Utils.findRequiredViewAsType(source, R.id.tvHumid1, "field 'mTvHumid1'", TextView.class);
    target.mTvHumid2 = Utils.findRequiredViewAsType(source, R.id.tvHumid2, "field 'mTvHumid2'", TextView.class);
    // This is the last lookup. A view added to ViewHolder needs both a line here and a matching
    // null assignment in unbind, or it stays unset or keeps pointing into the old view tree.
    target.mTlWind = Utils.findRequiredViewAsType(source, R.id.tlWind, "field 'mTlWind'", TableLayout.class);
  }

  /**
   * Releases the holder's view references so the inflated hierarchy is no longer reachable through
   * it.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared first while the holder is still reached
    // through the copy.
    AwosFragment.ViewHolder target = this.target;
    // The constructor cannot finish with a null target because it dereferences it, so null here
    // means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    // Each field looked up in the constructor is cleared here, so after unbind any access through
    // the holder yields null rather than a stale view.
    target.mTvDate = null;
    target.mTvRunwayTitle0 = null;
    target.mTvRunwayTitleMid = null;
    target.mTvRunwayTitle1 = null;
    target.mTvMor0 = null;
    target.mTvMor1 = null;
    target.mTvMor2 = null;
    target.mTvRvr0 = null;
    target.mTvRvr1 = null;
    target.mTvRvr2 = null;
    target.mTvLightRvr0 = null;
    target.mTvLightRvr1 = null;
    target.mTvLightRvr2 = null;
    target.mTvQnh0 = null;
    target.mTvQnh1 = null;
    target.mTvQnh2 = null;
    target.mTvQfe0 = null;
    target.mTvQfe1 = null;
    target.mTvQfe2 = null;
    target.mTvVV0 = null;
    target.mTvVV1 = null;
    target.mTvVV2 = null;
    target.mTvCbase0 = null;
    target.mTvCbase1 = null;
    target.mTvCbase2 = null;
    target.mTlData = null;
    target.mTvWindRunwayTitle0 = null;
    target.mTvWindRunwayTitleMid = null;
    target.mTvWindRunwayTitle1 = null;
    target.mTvV0 = null;
    target.mTvV1 = null;
    target.mTvV2 = null;
    target.mTvP0 = null;
    target.mTvP1 = null;
    target.mTvP2 = null;
    target.mTvM20 = null;
    target.mTvM21 = null;
    target.mTvM22 = null;
    target.mTvM100 = null;
    target.mTvM101 = null;
    target.mTvM102 = null;
    target.mTvWindGust0 = null;
    target.mTvWindGust1 = null;
    target.mTvWindGust2 = null;
    target.mTvVariableWinds0 = null;
    target.mTvVariableWinds1 = null;
    target.mTvVariableWinds2 = null;
    target.mTvTemp0 = null;
    target.mTvTemp1 = null;
    target.mTvTemp2 = null;
    target.mTvRoadTemp0 = null;
    target.mTvRoadTemp1 = null;
    target.mTvRoadTemp2 = null;
    target.mTvHumid0 = null;
    target.mTvHumid1 = null;
    target.mTvHumid2 = null;
    target.mTlWind = null;
  }
}
