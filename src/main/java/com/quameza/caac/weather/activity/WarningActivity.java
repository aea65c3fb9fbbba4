/*
 * Runs a query screen for two record kinds, chosen by the "activityType" intent extra: circulars
 * (0, the default) or warnings (1). onCreate binds views, fills the start and end fields with a
 * window from two days ago to now, and wires the type spinners, whose selection shows or hides the
 * airport, zone and time rows. Tapping the airport field opens AirportSelectionActivity with
 * request code 1003, and its reply sets the airport text, tag and query area. The query button
 * fills the one SearchWarningDTO kept for the screen's life from spinners, tag and date fields,
 * then posts it through NetworkRequestUtil. The reply arrives as a NetworkResponseEvent on the
 * main thread, only while the activity is started, and opens WarningResultActivity with the data
 * array as JSON text; DTO fields a branch does not set keep their values from earlier queries.
 */
package com.quameza.caac.weather.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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

import com.activeandroid.query.Select;
import com.quameza.android.library.CommonUtils;
import com.quameza.android.library.LogUtil;
import com.quameza.android.library.ToastUtil;
import com.quameza.android.library.VolleySingleton;
import com.quameza.android.library.utils.BaseAppCompatActivity;
import com.quameza.caac.weather.Constants;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.adapter.WarningAndNoticeAdapter;
import com.quameza.caac.weather.event.NetworkResponseEvent;
import com.quameza.caac.weather.models.Airport;
import com.quameza.caac.weather.models.WarningAndNoticeItem;
import com.quameza.caac.weather.models.request.SearchWarningDTO;
import com.quameza.caac.weather.utils.NetworkRequestUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class WarningActivity extends BaseAppCompatActivity {

    /**
     * These values must match the "activityType" extra the caller puts in the intent.
     */
    private final static int ACTIVITY_TYPE_CIRCULAR = 0;
    private final static int ACTIVITY_TYPE_WARNING = 1;

    private static String TAG = WarningActivity.class.getSimpleName();

    /**
     * Stays circular until onCreate reads the intent extra.
     */
    private int activityType = ACTIVITY_TYPE_CIRCULAR;

    private Context mContext;

    private String title;

    private WarningAndNoticeAdapter adapter;
    private ArrayList<WarningAndNoticeItem> list;

    private SearchWarningDTO queryParameter;

    /**
     * Indexed two ways: the area spinner position p reads area[p + 1], so position 0 gives "ZBAA",
     * while the zone spinner position reads area[p] directly, so position 0 gives the first, empty
     * entry.
     */
    private String[] area={"","ZBAA","ZSSS","ZGGG","ZUUU","ZLXY","ZYTX","ZWWW"};

    private SimpleDateFormat sdfDate;
    private SimpleDateFormat sdfTime;

    /**
     * Both are fixed once in onCreate, so the allowed date range does not move while the screen
     * stays open.
     */
    private Calendar mMinCalendar;
    private Calendar mMaxCalendar;


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvQuery)
    TextView mTvQuery;
    @BindView(R.id.tvTitle0)
    TextView mTvTitle0;
    @BindView(R.id.spType0)
    AppCompatSpinner mSpType0;
    @BindView(R.id.tvTitle1)
    TextView mTvTitle1;
    @BindView(R.id.tvAirport)
    TextView mTvAirport;
    @BindView(R.id.spType1)
    AppCompatSpinner mSpType1;
    @BindView(R.id.spTypeArea)
    AppCompatSpinner mSpTypeArea;
    @BindView(R.id.llQuery)
    LinearLayout mLlQuery;
    @BindView(R.id.btnQuery)
    Button mBtnQuery;
    @BindView(R.id.tvResultTitle)
    TextView mTvResultTitle;
    @BindView(R.id.lvResult)
    ListView mLvResult;
    @BindView(R.id.tvStartDate)
    TextView mTvStartDate;
    @BindView(R.id.tvStartTime)
    TextView mTvStartTime;
    @BindView(R.id.tvEndDate)
    TextView mTvEndDate;
    @BindView(R.id.tvEndTime)
    TextView mTvEndTime;
    @BindView(R.id.llType2)
    LinearLayout mLlType2;
    @BindView(R.id.llType3)
    LinearLayout mLlType3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning);

        ButterKnife.bind(this);

        // Any extra other than 1 gets the circular title, but initView only sets up labels and
        // spinners for 0 and 1.
        activityType = getIntent().getIntExtra("activityType", ACTIVITY_TYPE_CIRCULAR);
        mToolbar.setTitle(activityType == ACTIVITY_TYPE_CIRCULAR ? "通报" : "预警");
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        mContext = this;
        initDateTimeView();
        initView();
        list = new ArrayList<>();
        adapter = new WarningAndNoticeAdapter(mContext, list);
        mLvResult.setAdapter(adapter);

        queryParameter = new SearchWarningDTO();

        // Changing the area clears the picked airport from the text, the tag and the DTO, so
        // query() sends no airport from a different area.
        mSpTypeArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mTvAirport.setText("");
                mTvAirport.setTag(null);
                queryParameter.setArea("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initDateTimeView(){

        // These patterns must stay in step with the "yyyy-MM-dd HH:mm:ss" parse in query(), which
        // joins the date and time text back together.
        sdfDate = new SimpleDateFormat("yyyy-MM-dd");
        sdfTime = new SimpleDateFormat("HH:mm");

        mMaxCalendar = Calendar.getInstance(Locale.getDefault());
        mMinCalendar = Calendar.getInstance(Locale.getDefault());
        // If the screen opens at 14:30, the start fields show 14:30 two days earlier and the end
        // fields show 14:30 today.
        mMinCalendar.add(Calendar.DAY_OF_MONTH, -2);

        Date startDate = mMinCalendar.getTime();
        Date endDate = mMaxCalendar.getTime();

        mTvStartDate.setText(sdfDate.format(startDate));
        mTvStartTime.setText(sdfTime.format(startDate));
        mTvEndDate.setText(sdfDate.format(endDate));
        mTvEndTime.setText(sdfTime.format(endDate));

    }

    private void initView() {
        switch (activityType) {
            case ACTIVITY_TYPE_CIRCULAR:
                mTvQuery.setText("通报查询");
                setSpinnerDataSouce(ACTIVITY_TYPE_CIRCULAR);
                mTvTitle0.setText("通报类型:");
                mTvResultTitle.setText("通报列表");
                title = "通报列表";
                break;
            case ACTIVITY_TYPE_WARNING:
                setSpinnerDataSouce(ACTIVITY_TYPE_WARNING);
                mTvQuery.setText("预警查询");
                mTvTitle0.setText("预警类型:");
                mTvResultTitle.setText("预警列表");
                title = "预警列表";
                break;
            default:
                break;
        }


    }

    private void setSpinnerDataSouce(int type) {

        // Type 0 reads the circular_type array; every other value reads warning_type.
        String[] array = type == ACTIVITY_TYPE_CIRCULAR ? getResources().getStringArray(R.array.circular_type) : getResources().getStringArray(R.array.warning_type);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                array);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpType0.setAdapter(spinnerAdapter);
        mSpType0.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The listener fires on each selection, including the first one the spinner makes
                // after its adapter is set, so the rows start out matching position 0.
                if (activityType==ACTIVITY_TYPE_WARNING){

                    // Indexed by position, so this only works for positions 0 to 2.
                    String[] strings=new String[]{"机场:","终端区:","区域:"};
                    mTvTitle1.setText(strings[position]);

                    switch (position){
                        case 0:
                            mTvAirport.setVisibility(View.VISIBLE);
                            mLlType3.setVisibility(View.VISIBLE);
                            mSpType1.setVisibility(View.GONE);
                            break;
                        case 1:
                            mTvAirport.setVisibility(View.VISIBLE);
                            mLlType3.setVisibility(View.VISIBLE);
                            mSpType1.setVisibility(View.GONE);
                            break;
                        // The third warning type swaps the airport field for a zone spinner; the
                        // zone adapter is rebuilt on each selection, which resets the zone to its
                        // first entry.
                        case 2:
                            mLlType3.setVisibility(View.GONE);
                            mTvAirport.setVisibility(View.GONE);
                            mSpType1.setVisibility(View.VISIBLE);
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext,
                                    android.R.layout.simple_spinner_item,getResources().getStringArray(R.array.flight_zone_type));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            mSpType1.setAdapter(adapter);
                            break;
                        default:
                            break;
                    }
                }else {
                    // Circular position 0 shows the airport and both extra rows; other positions
                    // hide both rows but leave the airport field and zone spinner as they were.
                    mTvTitle1.setText("机场:");
                    switch (position) {
                        case 0:
                            mLlType3.setVisibility(View.VISIBLE);
                            mLlType2.setVisibility(View.VISIBLE);
                            mTvAirport.setVisibility(View.VISIBLE);
                            mSpType1.setVisibility(View.GONE);
                            break;
                        case 1:
                            mLlType3.setVisibility(View.GONE);
                            mLlType2.setVisibility(View.GONE);
                            break;
                        default:
                            mLlType3.setVisibility(View.GONE);
                            mLlType2.setVisibility(View.GONE);
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means responses are only handled
        // while the screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Also drops any Volley requests still queued under this class's tag.
        VolleySingleton.getInstance(this).getRequestQueue().cancelAll(TAG);
    }

    /**
     * Returns the first stored Airport with the current airport code and status 2, or, when none
     * matches, a new Airport whose ICAO and area codes are both "ZLXY".
     */
    private Airport getCurrentAirport() {
        List<Airport> airportList = new Select().from(Airport.class).where(" icao_code = ?", Constants.getCurrentAirportCode()).and(" status = 2").execute();
        if (airportList.isEmpty()) {

            Airport airport = new Airport();
            airport.setIcao_code("ZLXY");
            airport.setArea_code("ZLXY");
            return airport;
        }
        return airportList.get(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // Finishing here closes the screen on the toolbar's up arrow.
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkResponseEvent(NetworkResponseEvent event) {

        JSONObject response = event.getResponse();
        // Both query URLs share one handler; the title set in initView tells the result screen
        // which kind it shows.
        switch (event.getUrl()) {
            case "/search_warning.do":
            case "/search_circular.do":
                // A failed request (no response) was already reported by NetworkRequestUtil.
                if (null == response) {
                    return;
                }
                // A missing or empty data array shows a toast and keeps the user on this screen.
                if (null == response.optJSONArray(Constants.KEY_DATA) || response.optJSONArray(Constants.KEY_DATA).length() < 1) {
                    ToastUtil.show(mContext, R.string.no_data);
                    return;
                }
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("list", response.optJSONArray(Constants.KEY_DATA).toString());
                    CommonUtils.startActivity(mContext, WarningResultActivity.class, bundle, true);
                } catch (Exception e) {
                    LogUtil.d(TAG, e.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tvQuery, R.id.btnQuery, R.id.tvAirport})
    public void onViewClicked(View view) {
        Bundle bundle;
        // The query label is bound here too but falls to the default case and does nothing.
        switch (view.getId()) {
            case R.id.tvAirport:

                bundle = new Bundle();
                bundle.putInt("status", 2);
                // Uses the same +1 offset into area as query(); request code 1003 is matched in
                // onActivityResult.
                bundle.putString("areaCode",area[mSpTypeArea.getSelectedItemPosition() + 1]);
                bundle.putInt("maxCount", 1);
                bundle.putInt("selectType", 0);
                CommonUtils.startActivityForResult(mContext, 1003, AirportSelectionActivity.class, bundle, true);
                break;
            case R.id.btnQuery:
                query();
                break;
            default:
                break;
        }
    }

    private void query() {

        // The selected type position indexes these codes: warningTypeCodes for warnings,
        // circularTypeCodes for circulars.
        String[] warningTypeCodes = new String[]{"JJ", "ZD", "YJ"};
        String[] circularTypeCodes = new String[]{"MR", "WZ", "WT","KB"};
        String[] strings2 = new String[]{"", "P", "3", "4", "5", "6", "7", "8", "9"};
        if (activityType == ACTIVITY_TYPE_WARNING) {

            // Example: position 1 gives "ZD"; a position past the end of warningTypeCodes would
            // throw ArrayIndexOutOfBoundsException.
            queryParameter.setType(warningTypeCodes[mSpType0.getSelectedItemPosition()]);

            // Third warning type: the area comes from the zone spinner, with no area code set.
            // Other warning types use the picked airport, if any, plus the area code; a zone
            // from an earlier third-type query is not kept.
            if (mSpType0.getSelectedItemPosition()==2){
                // Area code is not set here, so it keeps whatever an earlier query left.
                queryParameter.setArea(area[mSpType1.getSelectedItemPosition()]);
            }else {
                queryParameter.setArea("");
                if (mTvAirport.getTag()!=null){
                    queryParameter.setArea(mTvAirport.getTag().toString());
                }
                // Example: area spinner position 2 sends area code "ZGGG".
                queryParameter.setArea_code(area[mSpTypeArea.getSelectedItemPosition()+1]);
            }

        } else {

            // Only the first circular type sends an area code and airport; the others send
            // whatever area fields earlier queries left.
            if (mSpType0.getSelectedItemPosition() == 0) {
                queryParameter.setArea_code(area[mSpTypeArea.getSelectedItemPosition() + 1]);
                if (mTvAirport.getTag()!=null){
                    queryParameter.setArea(mTvAirport.getTag().toString());
                }
            }
            queryParameter.setType(circularTypeCodes[mSpType0.getSelectedItemPosition()]);
        }

        // Start gets ":00" and end gets ":59", so the end minute counts in full: an end time of
        // 10:05 becomes 10:05:59.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            queryParameter.setStartDate(sdf.parse(mTvStartDate.getText().toString() + " " + mTvStartTime.getText().toString() + ":00"));
            queryParameter.setEndDate(sdf.parse(mTvEndDate.getText().toString() + " " + mTvEndTime.getText().toString() + ":59"));
        } catch (Exception e) {
            // On a parse failure the DTO keeps its earlier dates, and the request is still sent.
            LogUtil.e(TAG, "line 290---" + e.getMessage());
        }

        // The URL also selects the case in onNetworkResponseEvent.
        String url = "/search_circular.do";
        if (activityType == ACTIVITY_TYPE_WARNING) {
            url = "/search_warning.do";
        }

        NetworkRequestUtil.jsonRequest(mContext, url, queryParameter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1003: result of the airport selection screen
        if (resultCode == Activity.RESULT_OK&&requestCode==1003){
            ArrayList<String> airports = data.getStringArrayListExtra("airports");
            if (airports.size() < 1) {
                return;
            }

            // Names are joined with a leading comma that is then removed; ICAO codes are joined
            // with no separator, which gives one code when the picker returns a single airport
            // (maxCount 1).
            StringBuilder names = new StringBuilder();
            StringBuilder icaoCodes = new StringBuilder();

            for (String item : airports) {
                names.append(",");
                try {
                    // An item that is not valid JSON is skipped, and the loop goes on with the
                    // next one.
                    JSONObject object = new JSONObject(item);
                    names.append(object.optString("name"));
                    icaoCodes.append(object.optString("icao_code"));
                } catch (Exception e) { }
            }
            if (names.length()>0){
                names.deleteCharAt(0);
            }

            String areaCode = icaoCodes.toString();
            // The text shows the code, not the name; the tag holds the same code so query() can
            // read it back.
            mTvAirport.setText(areaCode);
            mTvAirport.setTag(areaCode);
            queryParameter.setArea(areaCode);

        }
    }

    @OnClick({ R.id.tvStartDate, R.id.tvEndDate })
    public void showDatePicker(final View mView) {

        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {

                // Calendar.getInstance starts at the current time and only the date is replaced;
                // month is zero-based as DatePicker gives it, and only the date is formatted.
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, day);
                ((TextView) mView).setText(sdfDate.format(calendar.getTime()));
            }
        };
        // The start and end fields share this dialog through mView; it opens on today and only
        // allows days in the two-day window set in onCreate.
        DatePickerDialog dialog = new DatePickerDialog(this, listener, mMaxCalendar.get(Calendar.YEAR),
                mMaxCalendar.get(Calendar.MONTH), mMaxCalendar
                .get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = dialog.getDatePicker();
        datePicker.setMaxDate(mMaxCalendar.getTimeInMillis());
        datePicker.setMinDate(mMinCalendar.getTimeInMillis());
        dialog.show();
    }

    @OnClick({ R.id.tvStartTime, R.id.tvEndTime })
    public void showTimePicker(View mView) {

        TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                ((TextView) mView).setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute));
            }
        };

        // Opens at the hour and minute of screen creation in 24-hour mode; unlike dates, time has
        // no range limit.
        new TimePickerDialog(this, onTimeSetListener, mMaxCalendar.get(Calendar.HOUR_OF_DAY)
                , mMaxCalendar.get(Calendar.MINUTE), true).show();
    }
}
