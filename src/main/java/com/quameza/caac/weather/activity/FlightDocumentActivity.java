/*
 * Lets the user pick a departure and an arrival airport, checks the pair, and sends an air-route
 * weather search whose JSON reply is handed to the result screen. Departure starts as the current
 * airport code. Airport choices come back through onActivityResult under request codes 1003 and
 * 1004 and are written both to the labels and to the shared queryParameter DTO. query() sends the
 * DTO through NetworkRequestUtil, and the reply comes back later as a NetworkResponseEvent on the
 * main thread. It is only received between onStart and onStop, while this screen is registered on
 * the EventBus.
 */
package com.quameza.caac.weather.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.man.MANServiceProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quameza.android.library.CommonUtils;
import com.quameza.android.library.ToastUtil;
import com.quameza.android.library.VolleySingleton;
import com.quameza.android.library.utils.BaseAppCompatActivity;
import com.quameza.caac.weather.Constants;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.event.NetworkResponseEvent;
import com.quameza.caac.weather.models.request.SearchAirfileDTO;
import com.quameza.caac.weather.utils.NetworkRequestUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class FlightDocumentActivity extends BaseAppCompatActivity {

    /**
     * Tag passed to the shared Volley queue in onStop so requests carrying it are cancelled.
     */
    private static String TAG = FlightDocumentActivity.class.getSimpleName();

    /**
     * Endpoint path for the search; also the value onNetworkResponseEvent matches to pick out its
     * own replies.
     */
    private static final String URL_SEARCH_AIRFILE = "/search_airfile.do";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.llQuery)
    LinearLayout mLlQuery;
    @BindView(R.id.lvReport)
    ListView mLvReport;
    @BindView(R.id.sdWarning)
    SimpleDraweeView mSdWarning;
    @BindView(R.id.sdForecast)
    SimpleDraweeView mSdForecast;
    @BindView(R.id.llFlightDocumentResult)
    LinearLayout mLlFlightDocumentResult;

    @BindView(R.id.tvQuery)
    TextView mTvQuery;
    @BindView(R.id.llDateTime)
    LinearLayout mLlDateTime;

    @BindView(R.id.tvDepartureAirport)
    TextView mTvDepartureAirport;
    @BindView(R.id.tvArrivalAirport)
    TextView mTvArrivalAirport;

    @BindView(R.id.spType)
    AppCompatSpinner mSpType;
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

    /**
     * Request body filled in by onCreate (departure) and onActivityResult (either airport), then
     * sent unchanged by query().
     */
    private SearchAirfileDTO queryParameter;
    private Context mContext;
    private SimpleDateFormat sdfDate;
    private SimpleDateFormat sdfTime;
    /**
     * Bounds for the date picker, captured once in initDateTimeView: max is the moment of creation
     * and min is two days before it.
     */
    private Calendar mMaxCalendar;
    private Calendar mMinCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_document);
        // Must follow setContentView so the annotated view fields exist before the toolbar and
        // labels are used below.
        ButterKnife.bind(this);
        mContext = this;
        mToolbar.setTitle("航路天气");

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Needs the bound date and time labels, so it runs after ButterKnife.bind.
        initDateTimeView();

        queryParameter = new SearchAirfileDTO();
        // Departure is prefilled, so the user usually only has to pick the arrival; the label
        // mirrors the DTO value.
        queryParameter.setTakeOffAirport(Constants.getCurrentAirportCode());
        mTvDepartureAirport.setText(Constants.getCurrentAirportCode());
    }

    /**
     * 初始化日期和时间显示
     */
    private void initDateTimeView() {
        sdfDate = new SimpleDateFormat("yyyy-MM-dd");
        sdfTime = new SimpleDateFormat("HH:mm");
        mMaxCalendar = Calendar.getInstance(Locale.getDefault());
        mMinCalendar = Calendar.getInstance(Locale.getDefault());
        // Example: created at 10:30 on day D, the start labels read day D-2 and 10:30, and the end
        // labels read day D and 10:30, spanning the whole range the date picker allows.
        mMinCalendar.add(Calendar.DAY_OF_MONTH, -2);
        Date startDate = mMinCalendar.getTime();
        Date endDate = mMaxCalendar.getTime();

        mTvStartDate.setText(sdfDate.format(startDate));
        mTvStartTime.setText(sdfTime.format(startDate));
        mTvEndDate.setText(sdfDate.format(endDate));
        mTvEndTime.setText(sdfTime.format(endDate));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop; responses posted while the screen is stopped are
        // not handled here.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // 结束请求
        EventBus.getDefault().unregister(this);
        // Unregisters first, then cancels queued requests tagged with TAG on the shared queue.
        VolleySingleton.getInstance(this).getRequestQueue().cancelAll(TAG);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tvQuery, R.id.tvDepartureAirport, R.id.tvArrivalAirport, R.id.btnQuery})
    public void onViewClicked(View view) {
        // Both airport pickers ask for exactly one airport (maxCount 1); the request code tells
        // onActivityResult which field to fill.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvDepartureAirport:
                bundle.putInt("maxCount", 1);
                bundle.putInt("selectType", 0);
                CommonUtils.startActivityForResult(mContext, 1003, AirportSelectionActivity.class, bundle, true);
                break;
            case R.id.tvArrivalAirport:
                bundle.putInt("maxCount", 1);
                bundle.putInt("selectType", 0);
                CommonUtils.startActivityForResult(mContext, 1004, AirportSelectionActivity.class, bundle, true);
                break;
            case R.id.btnQuery:
                query();
                break;
        }
    }

    /**
     * 航路天气查询
     */
    private void query() {
        // Both codes must be non-empty; the departure can still be empty if the current airport
        // code was empty at creation.
        if (TextUtils.isEmpty(queryParameter.getLandAirport()) || TextUtils.isEmpty(queryParameter.getTakeOffAirport())) {
            ToastUtil.show(mContext, "请选择起飞和降落机场");
            return;
        }
        // Codes are compared ignoring case, so "abcd" and "ABCD" count as the same airport.
        if (queryParameter.getLandAirport().equalsIgnoreCase(queryParameter.getTakeOffAirport())) {
            ToastUtil.show(mContext, "起飞和降落机场不能相同,请重新选择");
            return;
        }

        // 请求航路天气信息
        NetworkRequestUtil.jsonRequest(mContext, URL_SEARCH_AIRFILE, queryParameter);
        // Records the route as an analytics page property; departure ABCD and arrival EFGH give
        // "ABCD_EFGH".
        Map<String, String> pageProperties = new HashMap<>();
        pageProperties.put("FlightDocument", queryParameter.getTakeOffAirport() + "_" + queryParameter.getLandAirport());
        MANServiceProvider.getService().getMANPageHitHelper().updatePageProperties(pageProperties);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed selection changes anything; a cancelled picker leaves the labels and
        // the DTO as they were.
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> airports = data.getStringArrayListExtra("airports");
            StringBuilder builder = new StringBuilder();
            StringBuilder airportCodes = new StringBuilder();
            // Each entry is a JSON string. An entry that fails to parse adds no code. Example:
            // {"name":"Alpha","icao_code":"ABCD"} leaves builder as "Alpha" once the leading comma
            // is removed, and result as "ABCD". Codes are joined with no separator, so the
            // one-airport limit keeps result to a single code.
            for (String item : airports) {
                builder.append(",");
                try {
                    JSONObject airportInfo = new JSONObject(item);
                    builder.append(airportInfo.optString("name"));
                    airportCodes.append(airportInfo.optString("icao_code"));
                } catch (Exception e) {
                }
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(0);
            }
            // The labels and the DTO receive airport codes, not names.
            String result = airportCodes.toString();
            switch (requestCode) {
                case 1003:
                    mTvDepartureAirport.setText(result);
                    queryParameter.setTakeOffAirport(result);
                    break;
                case 1004:
                    mTvArrivalAirport.setText(result);
                    queryParameter.setLandAirport(result);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.tvStartDate, R.id.tvEndDate})
    public void showDatePicker(final View view) {
        // The listener writes into whichever label was tapped, so one method serves both the start
        // and the end date.
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                // Only the year, month and day are set; the time of day keeps the current clock,
                // but sdfDate prints only the date.
                calendar.set(year, month, dayOfMonth);
                ((TextView) view).setText(sdfDate.format(calendar.getTime()));
            }
        };
        // The dialog opens on the max date, the day the screen was created.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, onDateSetListener,
                mMaxCalendar.get(Calendar.YEAR), mMaxCalendar.get(Calendar.MONTH), mMaxCalendar.get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // 设置日期大小限制
        datePicker.setMaxDate(mMaxCalendar.getTimeInMillis());
        // Example: created on day D, the picker allows day D-2 through day D.
        datePicker.setMinDate(mMinCalendar.getTimeInMillis());
        datePickerDialog.show();
    }

    @OnClick({R.id.tvStartTime, R.id.tvEndTime})
    public void showTimePicker(final View view) {
        // Example: hour 9 and minute 5 become "09:05", the same form sdfTime produces.
        TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
                ((TextView) view).setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute));

            }
        };
        // Opens at the creation time's hour and minute, in 24-hour mode.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, onTimeSetListener, mMaxCalendar.get(Calendar.HOUR_OF_DAY),
                mMaxCalendar.get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkResponseEvent(NetworkResponseEvent event) {
        JSONObject rspJson = event.getResponse();
        String url = event.getUrl();
        // Other requests' events share the bus; only the search URL is handled, and all others
        // fall to default.
        switch (url) {
            case URL_SEARCH_AIRFILE:
                // A failed request (no response) was already reported by NetworkRequestUtil.
                if (null == rspJson || null == rspJson.optJSONArray(Constants.KEY_DATA)) {
                    break;
                }
                // The data array is passed on as a JSON string under "data" for the result screen
                // to parse.
                Bundle bundle = new Bundle();
                bundle.putString("data", rspJson.optJSONArray(Constants.KEY_DATA).toString());
                CommonUtils.startActivity(this, FlightDocumentResultActivity.class, bundle, true);
                break;

            default:
                break;
        }
    }
}
