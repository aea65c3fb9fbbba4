/*
 * Shows up to three Awos records side by side, one column each, in two tables: one for visibility,
 * pressure, cloud base, temperature and humidity, and one for wind. The record list travels
 * through the fragment arguments. newInstance stores it, onCreate reads it into mAwoss, and
 * onCreateView binds the layout through ViewHolder and fills the left, middle and right columns
 * from it. Each cell goes through a small formatter that turns sentinel values into display marks.
 * A reading of -999 becomes "///", and the placeholder for a missing middle column becomes "--",
 * "///", "0" or "0/0°" depending on the formatter.
 */
package com.quameza.caac.weather.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameza.caac.weather.R;
import com.quameza.caac.weather.models.Awos;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AwosFragment extends Fragment {

    /**
     * Bundle key shared by newInstance and onCreate; both must use the same key for the list to
     * arrive.
     */
    private static final String ARG_PARAM1 = "awos";

    /**
     * Equals 65535. It is passed in place of a real reading when the middle record is absent, and
     * each formatter checks for it to print a filler instead of the number.
     */
    private static final int PLACE_HOLDER_INTEGER = 0x0000FFFF;

    /**
     * Set only in onCreate from the arguments. It stays null if the fragment was built without
     * them, and onCreateView then fails on its first get(0).
     */
    private ArrayList<Awos> mAwoss;

    /**
     * Putting the list in the arguments bundle lets the framework hand it back when it re-creates
     * the fragment. Awos must be Parcelable for putParcelableArrayList to accept the list.
     */
    public static AwosFragment newInstance(ArrayList<Awos> awosList) {
        AwosFragment fragment = new AwosFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PARAM1, awosList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mAwoss = getArguments().getParcelableArrayList(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching: the container only supplies layout parameters, and the
        // fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_self, container, false);
        // Binding happens inside the ViewHolder constructor, so every bound field is ready right
        // after this line.
        ViewHolder vh = new ViewHolder(view);

        // The header uses the first record's observation time. This runs before the size check, so
        // an empty list throws here.
        String time = "最新资料时次: " + mAwoss.get(0).getOTIME() + "(UTC)";
        vh.mTvDate.setText(time);

        Awos awos0 = mAwoss.get(0);
        Awos awos1 = null;
        Awos awos2 = null;

        // Three records fill left, middle and right in list order. Two records fill left and right
        // and leave the middle null, so the middle cells get fillers; for example, with size 2,
        // get(1) goes to the right column, not the middle.
        if (mAwoss.size() == 3) {
            awos1 = mAwoss.get(1);
            awos2 = mAwoss.get(2);
        } else if (mAwoss.size() == 2){
            awos2 = mAwoss.get(1);
        } else {
            // Any other size, one or more than three, returns the view with only the date filled
            // and the tables left as the layout defines them.
            return view;
        }

        // 能见度
        vh.mTvRunwayTitle0.setText(formatEmptyString(awos0.getNAME()));
        // With no middle record the name is "", which formatEmptyString turns into "--".
        vh.mTvRunwayTitleMid.setText(formatEmptyString(isNotNullObject(awos1) ? awos1.getNAME() : ""));
        vh.mTvRunwayTitle1.setText(formatEmptyString(awos2.getNAME()));
        // 目测能见度(MOR)
        vh.mTvMor0.setText(formatterDistanceMeter(awos0.getMOR1A(), false));
        // The placeholder reaches formatterDistanceMeter, which prints "--" for it.
        vh.mTvMor1.setText(formatterDistanceMeter(isNotNullObject(awos1) ? awos1.getMOR1A() : PLACE_HOLDER_INTEGER, false));
        vh.mTvMor2.setText(formatterDistanceMeter(awos2.getMOR1A(), false));
        // 运行能见度(RVR)
        vh.mTvRvr0.setText(formatterDistanceMeter(awos0.getRVR1A(), true));
        // The RVR row passes forRvr true so a reading of 2001 prints as "P2000". The MOR row above
        // and the cloud base row below pass false and would print "2001".
        vh.mTvRvr1.setText(formatterDistanceMeter(isNotNullObject(awos1) ? awos1.getRVR1A() : PLACE_HOLDER_INTEGER, true));
        vh.mTvRvr2.setText(formatterDistanceMeter(awos2.getRVR1A(), true));

        // QNH
        vh.mTvQnh0.setText(formatterHPA(awos0.getQNH()));
        // formatterHPA maps the placeholder to 0, so a missing middle column shows "0" here and in
        // the QFE row, and formatterHPAInt does the same for VV.
        vh.mTvQnh1.setText(formatterHPA(isNotNullObject(awos1) ? awos1.getQNH() : PLACE_HOLDER_INTEGER));
        vh.mTvQnh2.setText(formatterHPA(awos2.getQNH()));
        // QFE
        vh.mTvQfe0.setText(formatterHPA(awos0.getQFE()));
        vh.mTvQfe1.setText(formatterHPA(isNotNullObject(awos1) ? awos1.getQFE() : PLACE_HOLDER_INTEGER));
        vh.mTvQfe2.setText(formatterHPA(awos2.getQFE()));
        // VV
        vh.mTvVV0.setText(formatterHPAInt(awos0.getVV()));
        vh.mTvVV1.setText(formatterHPAInt(isNotNullObject(awos1) ? awos1.getVV() : PLACE_HOLDER_INTEGER));
        vh.mTvVV2.setText(formatterHPAInt(awos2.getVV()));
        // Cbase
        vh.mTvCbase0.setText(formatterDistanceMeter(awos0.getCLDHL(), false));
        vh.mTvCbase1.setText(formatterDistanceMeter(isNotNullObject(awos1) ? awos1.getCLDHL() : PLACE_HOLDER_INTEGER, false));
        vh.mTvCbase2.setText(formatterDistanceMeter(awos2.getCLDHL(), false));

        // 温度
        vh.mTvTemp0.setText(formatterDouble(awos0.getTEMP()));
        // For temperature and humidity the placeholder prints "///", the same as a -999 reading.
        vh.mTvTemp1.setText(formatterDouble(isNotNullObject(awos1) ? awos1.getTEMP() : PLACE_HOLDER_INTEGER));
        vh.mTvTemp2.setText(formatterDouble(awos2.getTEMP()));
        // 湿度
        vh.mTvHumid0.setText(formatterInt(awos0.getHUMID()));
        vh.mTvHumid1.setText(formatterInt(isNotNullObject(awos1) ? awos1.getHUMID() : PLACE_HOLDER_INTEGER));
        vh.mTvHumid2.setText(formatterInt(awos2.getHUMID()));

        vh.mTvWindRunwayTitle0.setText(formatEmptyString(awos0.getNAME()));
        vh.mTvWindRunwayTitleMid.setText(formatEmptyString(isNotNullObject(awos1) ? awos1.getNAME() : ""));
        vh.mTvWindRunwayTitle1.setText(formatEmptyString(awos2.getNAME()));
        // 风
        // 2分钟平均风m/s
        vh.mTvM20.setText(formatterSpeedDirection(awos0.getWINDF2(), awos0.getWINDD2()));
        // Wind cells take two values, so the missing-middle case calls the no-argument overload,
        // which shows "0/0°".
        if (isNotNullObject(awos1)) {
            vh.mTvM21.setText(formatterSpeedDirection(awos1.getWINDF2(), awos1.getWINDD2()));
        } else {
            vh.mTvM21.setText(formatterSpeedDirection());
        }
        vh.mTvM22.setText(formatterSpeedDirection(awos2.getWINDF2(), awos2.getWINDD2()));
        // 10分钟平均风m/s
        vh.mTvM100.setText(formatterSpeedDirection(awos0.getWINDF10(), awos0.getWINDD10()));
        if (isNotNullObject(awos1)) {
            vh.mTvM101.setText(formatterSpeedDirection(awos1.getWINDF10(), awos1.getWINDD10()));
        } else {
            vh.mTvM101.setText(formatterSpeedDirection());
        }
        vh.mTvM102.setText(formatterSpeedDirection(awos2.getWINDF10(), awos2.getWINDD10()));
        // 阵风
        vh.mTvWindGust0.setText(formatterSpeedDirection(awos0.getMAXWINDF(), awos0.getMAXWINDD()));
        if (isNotNullObject(awos1)) {
            vh.mTvWindGust1.setText(formatterSpeedDirection(awos1.getMAXWINDF(), awos1.getMAXWINDD()));
        } else {
            vh.mTvWindGust1.setText(formatterSpeedDirection());
        }
        vh.mTvWindGust2.setText(formatterSpeedDirection(awos2.getMAXWINDF(), awos2.getMAXWINDD()));

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Both null and "" give "--".
     */
    private String formatEmptyString(String param) {
        return TextUtils.isEmpty(param) ? "--" : param;
    }

    /**
     * Checks run in order: -999 gives "///" for every field, 2001 gives "P2000" only for RVR, the
     * placeholder 65535 gives "--", and anything else gives its decimal text, e.g. 1500 gives
     * "1500". The argument must not be null, since toString is called on it first.
     */
    private String formatterDistanceMeter(Integer distanceMeter, boolean forRvr) {
        String distance = distanceMeter.toString();
        if ("-999".equals(distance)) {
            return "///";
        }
        if (forRvr && "2001".equals(distance)) {
            return "P2000";
        }
        return String.format(Locale.getDefault(), "%s",
                distanceMeter == PLACE_HOLDER_INTEGER ? "--" : distance);
    }

    /**
     * Null and the placeholder both become 0 and print "0". intValue truncates toward zero before
     * both the -999 check and printing, so 1013.7 shows "1013" and -999.4 shows "///".
     */
    private String formatterHPA(Double pressure) {
        pressure = (pressure == null || pressure == PLACE_HOLDER_INTEGER) ? 0 : pressure;
        if (-999 == pressure.intValue()) {
            return "///";
        }
        return String.format(Locale.getDefault(), "%d", pressure.intValue());
    }

    /**
     * Same rules as formatterHPA for an Integer: null or the placeholder prints "0", -999 prints
     * "///", and any other value prints its digits.
     */
    private String formatterHPAInt(Integer value) {
        value = (value == null || value == PLACE_HOLDER_INTEGER) ? 0 : value;
        if ("-999".equals(value.toString())) {
            return "///";
        }
        return String.format(Locale.getDefault(), "%d", value);
    }

    /**
     * Null, a value that truncates to -999, or the placeholder all print "///". Otherwise the
     * value shows one decimal place, e.g. 23.44 gives "23.4" and 5 gives "5.0". A pattern-built
     * DecimalFormat uses the default locale's symbols, so the decimal separator can differ by
     * locale.
     */
    private String formatterDouble(final Double temperature) {
        if (temperature == null ||
                -999 == temperature.intValue() || temperature == PLACE_HOLDER_INTEGER) {
            return "///";
        }
        DecimalFormat df = new DecimalFormat("######0.0");
        return String.format(Locale.getDefault(), "%s", df.format(temperature));
    }

    /**
     * Takes a primitive int, so a boxed null at the call site would fail when unboxed before this
     * runs. -999 and the placeholder print "///".
     */
    private String formatterInt(final int value) {
        if (-999 == value || value == PLACE_HOLDER_INTEGER) {
            return "///";
        }
        return String.format(Locale.getDefault(), "%d", value);
    }

    // 风
    private String formatterSpeedDirection(Double windSpeed, Integer windDirection) {
        // Nulls become 0, so a missing speed and direction render as "0/0°".
        windSpeed = windSpeed == null ? 0 : windSpeed;
        windDirection = windDirection == null ? 0 : windDirection;

        DecimalFormat df = new DecimalFormat("######0.00");
        // Direction -1 marks variable wind, and speed then keeps two decimals, e.g. 3.456 gives
        // "3.46/VRB". Any other direction rounds the speed to a whole number with Math.round, so
        // 3.6 and 270 give "4/270°", and 2.5 rounds up to 3.
        if (windDirection == -1) {
            return String.format(Locale.getDefault(), "%s/VRB", df.format(windSpeed));
        } else {
            return String.format(Locale.getDefault(), "%s/%d°", Math.round(windSpeed), windDirection);
        }
    }

    /**
     * Filler for an absent record; it yields "0/0°" because 0 is not the -1 variable marker.
     */
    private String formatterSpeedDirection() {
        return formatterSpeedDirection(null, null);
    }

    /**
     * Returns the text, or "--" when it is null or empty; the format call adds nothing.
     */
    private String formatterDistanceMeterString(String param) {
        return String.format(Locale.getDefault(), "%s", formatEmptyString(param));
    }

    /**
     * 瞬时变化风
     */
    private String formatterVariableWinds(Double windf, Integer windd, Integer maxWindd) {
        // Nulls become 0. The result spans two lines, e.g. 2.5, 120, 180 gives "2.50 mps" and then
        // "120° TO  180°", with two spaces before the second angle.
        windf = windf == null ? 0 : windf;
        windd = windd == null ? 0 : windd;
        maxWindd = maxWindd == null ? 0 : maxWindd;

        DecimalFormat df = new DecimalFormat("######0.00");
        return String.format(Locale.getDefault(), "%s mps \n%d° TO  %d°",
                df.format(windf), windd, maxWindd);
    }

    private boolean isNotNullObject(Object object) {
        return object != null;
    }

    /**
     * Holds the views of one inflated layout. The fields are package-private because the binding
     * class assigns them directly.
     */
    static class ViewHolder {
        @BindView(R.id.tvDate)
        TextView mTvDate;
        /** for table data */
        @BindView(R.id.tvRunwayTitle0)
        TextView mTvRunwayTitle0;
        @BindView(R.id.tvRunwayTitleMid)
        TextView mTvRunwayTitleMid;
        @BindView(R.id.tvRunwayTitle1)
        TextView mTvRunwayTitle1;
        @BindView(R.id.tvMor0)
        TextView mTvMor0;
        @BindView(R.id.tvMor1)
        TextView mTvMor1;
        @BindView(R.id.tvMor2)
        TextView mTvMor2;
        @BindView(R.id.tvRvr0)
        TextView mTvRvr0;
        @BindView(R.id.tvRvr1)
        TextView mTvRvr1;
        @BindView(R.id.tvRvr2)
        TextView mTvRvr2;
        @BindView(R.id.tvLightRvr0)
        TextView mTvLightRvr0;
        @BindView(R.id.tvLightRvr1)
        TextView mTvLightRvr1;
        @BindView(R.id.tvLightRvr2)
        TextView mTvLightRvr2;
        @BindView(R.id.tvQnh0)
        TextView mTvQnh0;
        @BindView(R.id.tvQnh1)
        TextView mTvQnh1;
        @BindView(R.id.tvQnh2)
        TextView mTvQnh2;
        @BindView(R.id.tvQfe0)
        TextView mTvQfe0;
        @BindView(R.id.tvQfe1)
        TextView mTvQfe1;
        @BindView(R.id.tvQfe2)
        TextView mTvQfe2;
        @BindView(R.id.tvVV0)
        TextView mTvVV0;
        @BindView(R.id.tvVV1)
        TextView mTvVV1;
        @BindView(R.id.tvVV2)
        TextView mTvVV2;
        @BindView(R.id.tvCbase0)
        TextView mTvCbase0;
        @BindView(R.id.tvCbase1)
        TextView mTvCbase1;
        @BindView(R.id.tvCbase2)
        TextView mTvCbase2;
        @BindView(R.id.tlData)
        TableLayout mTlData;

        /** for wind data */
        @BindView(R.id.tvWindRunwayTitle0)
        TextView mTvWindRunwayTitle0;
        @BindView(R.id.tvWindRunwayTitleMid)
        TextView mTvWindRunwayTitleMid;
        @BindView(R.id.tvWindRunwayTitle1)
        TextView mTvWindRunwayTitle1;
        @BindView(R.id.tvV0)
        TextView mTvV0;
        @BindView(R.id.tvV1)
        TextView mTvV1;
        @BindView(R.id.tvV2)
        TextView mTvV2;
        @BindView(R.id.tvP0)
        TextView mTvP0;
        @BindView(R.id.tvP1)
        TextView mTvP1;
        @BindView(R.id.tvP2)
        TextView mTvP2;
        @BindView(R.id.tvM20)
        TextView mTvM20;
        @BindView(R.id.tvM21)
        TextView mTvM21;
        @BindView(R.id.tvM22)
        TextView mTvM22;
        @BindView(R.id.tvM100)
        TextView mTvM100;
        @BindView(R.id.tvM101)
        TextView mTvM101;
        @BindView(R.id.tvM102)
        TextView mTvM102;
        @BindView(R.id.tvWindGust0)
        TextView mTvWindGust0;
        @BindView(R.id.tvWindGust1)
        TextView mTvWindGust1;
        @BindView(R.id.tvWindGust2)
        TextView mTvWindGust2;
        @BindView(R.id.tvVariableWinds0)
        TextView mTvVariableWinds0;
        @BindView(R.id.tvVariableWinds1)
        TextView mTvVariableWinds1;
        @BindView(R.id.tvVariableWinds2)
        TextView mTvVariableWinds2;
        @BindView(R.id.tvTemp0)
        TextView mTvTemp0;
        @BindView(R.id.tvTemp1)
        TextView mTvTemp1;
        @BindView(R.id.tvTemp2)
        TextView mTvTemp2;
        @BindView(R.id.tvRoadTemp0)
        TextView mTvRoadTemp0;
        @BindView(R.id.tvRoadTemp1)
        TextView mTvRoadTemp1;
        @BindView(R.id.tvRoadTemp2)
        TextView mTvRoadTemp2;
        @BindView(R.id.tvHumid0)
        TextView mTvHumid0;
        @BindView(R.id.tvHumid1)
        TextView mTvHumid1;
        @BindView(R.id.tvHumid2)
        TextView mTvHumid2;
        @BindView(R.id.tlWind)
        TableLayout mTlWind;

        /**
         * ButterKnife does the binding here and throws if a required id is missing from the view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
