/*
 * Runs a weather report search screen: the user ticks report-type checkboxes, picks airports, a
 * count and a date/time range, and query() gathers these into one shared SearchWeatherMessageDTO
 * and posts it through NetworkRequestUtil. The reply comes back as a NetworkResponseEvent on
 * EventBus, and onNetworkResponseEvent either shows a no-data toast or opens
 * ReportQueryResultActivity with the DTO and the returned array. The checkbox handler edits the
 * shared set of type codes and the radio and airport handlers edit the shared DTO, so query()
 * always reads their latest state. The bus subscription lives from onStart to onStop, so replies
 * arriving while the screen is stopped are not handled here.
 */
package com.quameza.caac.weather.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArraySet;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.sdk.android.man.MANServiceProvider;
import com.quameza.android.library.CommonUtils;
import com.quameza.android.library.LogUtil;
import com.quameza.android.library.ToastUtil;
import com.quameza.android.library.VolleySingleton;
import com.quameza.android.library.utils.BaseAppCompatActivity;
import com.quameza.caac.weather.Constants;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.event.NetworkResponseEvent;
import com.quameza.caac.weather.models.request.SearchWeatherMessageDTO;
import com.quameza.caac.weather.utils.NetworkRequestUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class ReportQueryActivity extends BaseAppCompatActivity {
    /**
     * Used both as the log tag and as the Volley request tag cancelled in onStop.
     */
    private static String TAG = ReportQueryActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvAirport)
    TextView mTvAirport;
    @BindView(R.id.llQuery)
    LinearLayout mLlQuery;
    @BindView(R.id.spCount)
    AppCompatSpinner mSpCount;
    @BindView(R.id.rgDate)
    RadioGroup mRadioGroup;
    @BindView(R.id.rbDateType0)
    RadioButton mRbDateType0;
    @BindView(R.id.rbDateType1)
    RadioButton mRbDateType1;
    @BindView(R.id.btnQuery)
    Button mBtnQuery;
    @BindView(R.id.tvStartDate)
    TextView mTvStartDate;
    @BindView(R.id.tvStartTime)
    TextView mTvStartTime;
    @BindView(R.id.tvEndDate)
    TextView mTvEndDate;
    @BindView(R.id.tvEndTime)
    TextView mTvEndTime;
    @BindView(R.id.tvQuery)
    TextView mTvQuery;

    private Context mContext;
    /**
     * Type codes taken from checkbox tags; query() refuses to run while it is empty.
     */
    private Set<String> checkedType;
    /**
     * One DTO is mutated by the handlers, sent by query() and later parceled to the result screen.
     */
    private SearchWeatherMessageDTO queryParameter;
    private SimpleDateFormat sdfDate;
    private SimpleDateFormat sdfTime;
    /**
     * Bounds for the date pickers: mMinCalendar is two days before the screen was created,
     * mMaxCalendar is the creation time; neither is moved afterwards.
     */
    private Calendar mMinCalendar;
    private Calendar mMaxCalendar;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_query);
        ButterKnife.bind(this);
        mToolbar.setTitle("报文");
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        mContext = this;
        // A set, so a repeated check event for the same code does not add it twice.
        checkedType = new ArraySet<>();
        checkedType.add("SA");
        checkedType.add("SP");
        checkedType.add("FC");
        checkedType.add("FT");

        queryParameter = new SearchWeatherMessageDTO();
        queryParameter.setDateType("0");
        // query() replaces this type with the ticked codes before any request is sent.
        queryParameter.setType("FN");
        mTvAirport.setText(Constants.getCurrentAirportCode());
        queryParameter.setAirport(Constants.getCurrentAirportCode());

        initDateTimeView();
    }

    private void initDateTimeView() {

        // These patterns match the text that query() joins and parses with "yyyy-MM-dd HH:mm:ss".
        sdfDate = new SimpleDateFormat("yyyy-MM-dd");
        sdfTime = new SimpleDateFormat("HH:mm");

        mMaxCalendar = Calendar.getInstance(Locale.getDefault());
        mMinCalendar = Calendar.getInstance(Locale.getDefault());
        // If the screen opens at 10:15, the start fields show the date two days earlier at 10:15
        // and the end fields show today at 10:15.
        mMinCalendar.add(Calendar.DATE, -2);

        Date minDate = mMinCalendar.getTime();
        Date maxDate = mMaxCalendar.getTime();
        mTvStartDate.setText(sdfDate.format(minDate));
        mTvStartTime.setText(sdfTime.format(minDate));
        mTvEndDate.setText(sdfDate.format(maxDate));
        mTvEndTime.setText(sdfTime.format(maxDate));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits response delivery to the visible
        // screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Drops Volley requests tagged with this class's simple name that are still queued.
        VolleySingleton.getInstance(this).getRequestQueue().cancelAll(TAG);
    }

    /**
     * tvQuery is bound here but has no case in the switch, so tapping it does nothing.
     */
    @OnClick({ R.id.tvQuery, R.id.btnQuery, R.id.tvAirport })
    public void onViewClicked( View view ) {
        switch (view.getId()) {
            case R.id.btnQuery:
                query();
                break;
            case R.id.tvAirport:
                Bundle b = new Bundle();
                // The selection screen gets a limit of three and select type 1; its result returns
                // through onActivityResult under request code 1002.
                b.putInt("maxCount", 3);
                b.putInt("selectType", 1);
                CommonUtils.startActivityForResult(mContext, 1002, AirportSelectionActivity.class, b, true);
                break;
        }
    }

    /**
     * Builds the type list, count and date range into queryParameter, checks for an airport, then
     * fires the request and records the airport as a page property.
     */
    private void query() {
        StringBuilder sb = new StringBuilder();
        if (checkedType.size() < 1) {
            ToastUtil.show(mContext, "必须选择报类");
            return;
        }
        // This array fixes the order of the type list sent to the server, whatever order the boxes
        // were ticked in.
        String[] typeOrder = { "SA", "SP", "FC", "FT", "WS", "WA", "WC", "WV", "WO", "FR", "FV", "FK", "GA", "UD" };
        // With SA and FT ticked, the loop builds ",SA,FT", which becomes "SA,FT" once the leading
        // comma is removed.
        for (String str : typeOrder) {
            if (checkedType.contains(str)) {
                sb.append(",").append(str);
            }
        }
        sb.deleteCharAt(0);
        queryParameter.setType(sb.toString());
        // Spinner positions are zero-based, so the first entry asks for a count of 1.
        queryParameter.setCount(mSpCount.getSelectedItemPosition() + 1);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Start seconds are :00 and end seconds :59, so the whole end minute is included; if
            // parsing fails the error is only logged and the request goes out with whatever dates
            // the DTO already held.
            queryParameter.setStartDate(sdf.parse(mTvStartDate.getText().toString() + " " + mTvStartTime.getText().toString() + ":00"));
            queryParameter.setEndDate(sdf.parse(mTvEndDate.getText().toString() + " " + mTvEndTime.getText().toString() + ":59"));
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }

        // This check comes after type and dates are set, so those changes stay in the DTO even
        // when the query stops here.
        if (TextUtils.isEmpty(queryParameter.getAirport())) {
            ToastUtil.show(mContext, "必须选择机场");
            return;
        }
        NetworkRequestUtil.jsonRequest(mContext, "/search_weather_message.do", queryParameter);
        // Sends the chosen airport string to the Alibaba mobile analytics page-hit helper.
        Map<String, String> updatePageProperties = new HashMap<>();
        updatePageProperties.put("ReportQuery", queryParameter.getAirport());
        MANServiceProvider.getService().getMANPageHitHelper().updatePageProperties(updatePageProperties);
    }

    @OnClick({ R.id.tvEndDate, R.id.tvStartDate })
    public void showDatePicker( final View mView ) {

        DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet( DatePicker view, int year, int month, int day ) {
                // The picker's month is zero-based, as Calendar.set expects; only the date part of
                // cal is formatted.
                Calendar cal = Calendar.getInstance();
                cal.set(year, month, day);
                ((TextView) mView).setText(sdfDate.format(cal.getTime()));
            }
        };

        // The dialog opens on the max date and the picker is clamped to the two-day window fixed
        // when the screen was created.
        DatePickerDialog dialog = new DatePickerDialog(this, datePickerListener, mMaxCalendar.get(Calendar.YEAR), mMaxCalendar.get(Calendar.MONTH), mMaxCalendar.get(Calendar.DATE));
        DatePicker datePicker = dialog.getDatePicker();
        datePicker.setMaxDate(mMaxCalendar.getTimeInMillis());
        datePicker.setMinDate(mMinCalendar.getTimeInMillis());

        dialog.show();

    }

    @OnClick({ R.id.tvEndTime, R.id.tvStartTime })
    public void showTimePicker( final View mView ) {
        TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet( TimePicker view, int hourOfDay, int minute ) {

                ((TextView) mView).setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute));
            }
        };

        // Opens in 24-hour mode at the creation time; the chosen time has no range limit.
        new TimePickerDialog(this, timeSetListener, mMaxCalendar.get(Calendar.HOUR_OF_DAY), mMaxCalendar.get(Calendar.MINUTE), true).show();

    }

    @OnCheckedChanged({ R.id.rbDateType0, R.id.rbDateType1 })
    public void onCheckedChangedEventRadio( CompoundButton view, boolean checked ) {
        // Both radio buttons fire on a switch, one unchecking and one checking. The group's checked
        // id still names the old button while they fire, so the button being checked decides.
        switch (checked ? view.getId() : View.NO_ID) {
            // This button makes the four date/time fields clickable and disables the count
            // spinner; the other button does the reverse.
            case R.id.rbDateType0:
                mSpCount.setEnabled(false);
                mTvStartTime.setClickable(true);
                mTvEndTime.setClickable(true);
                mTvEndDate.setClickable(true);
                mTvStartDate.setClickable(true);
                queryParameter.setDateType("1");
                break;
            case R.id.rbDateType1:
                mSpCount.setEnabled(true);
                mTvStartTime.setClickable(false);
                mTvEndTime.setClickable(false);
                mTvEndDate.setClickable(false);
                mTvStartDate.setClickable(false);
                queryParameter.setDateType("0");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        // The toolbar's up arrow closes the screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnCheckedChanged({ R.id.cbSA, R.id.cbSP, R.id.cbFC, R.id.cbWS, R.id.cbWA, R.id.cbWC, R.id.cbWV, R.id.cbWAs, R.id.cbUD, R.id.cbRA,
                            R.id.cbRC, R.id.cbUA, R.id.cbFT, R.id.cbAD })
    public void onCheckedChangedEvent( CompoundButton view, boolean checked ) {
        // Each checkbox's tag from the layout holds the type code it stands for.
        String tag = (String) view.getTag();
        if (checked) {
            checkedType.add(tag);
        } else {
            checkedType.remove(tag);
        }
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection leaves the previous airport text and DTO value unchanged.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            ArrayList<String> airports = data.getStringArrayListExtra("airports");
            StringBuilder sb = new StringBuilder();
            // Each entry is a JSON string whose icao_code is appended after a comma; an entry that
            // fails to parse still adds its comma, leaving an empty item in the list.
            for (String tempJson : airports) {
                sb.append(",");
                try {
                    JSONObject airport = new JSONObject(tempJson);
                    sb.append(airport.optString("icao_code"));
                } catch (Exception e) {
                    // ignore
                }
            }
            // Guards the comma removal when the returned list is empty.
            if (sb.length() > 0) {
                sb.deleteCharAt(0);
            }
            mTvAirport.setText(sb.toString());
            queryParameter.setAirport(sb.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkResponseEvent( NetworkResponseEvent event ) {
        JSONObject response = event.getResponse();
        String url = event.getUrl();
        // Every network response on the bus reaches this handler, so only the report search path
        // is handled here.
        // A failed request (no response) was already reported by NetworkRequestUtil.
        if (url.equals("/search_weather_message.do") && null != response) {
            // Results are read from the array under Constants.KEY_DATA; a missing or empty array
            // counts as no data.
            JSONArray json = response.optJSONArray(Constants.KEY_DATA);
            if (null == json || json.length() < 1) {
                ToastUtil.show(mContext, R.string.no_data);
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable("queryParameter", queryParameter);
                // The result screen receives the array as a JSON string together with the DTO that
                // produced it.
                bundle.putString("reports", response.optJSONArray(Constants.KEY_DATA).toString());
                CommonUtils.startActivity(mContext, ReportQueryResultActivity.class, bundle, true);
            }
        }
    }
}
