/*
 * Lets the user choose airports, a scan radius, a scan type and a start and end date and time,
 * then sends these as a radar image search and shows the returned images in a pager that stays in
 * step with a wheel of image names. The search parameters live in one SearchImageRadarDTO:
 * onCreate seeds it, onActivityResult sets the airport, and query() fills in the rest and sends
 * it. The reply comes back later as a NetworkResponseEvent on the main thread, which refills the
 * shared image list and the name list. Playback runs a timer on a background executor that moves a
 * shared position and hands the page change to the main thread through a Handler. The screen
 * receives EventBus events only between onStart and onStop.
 */
package com.quameza.caac.weather.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.quameza.android.library.CommonUtils;
import com.quameza.android.library.JsonUtil;
import com.quameza.android.library.LogUtil;
import com.quameza.android.library.ToastUtil;
import com.quameza.android.library.VolleySingleton;
import com.quameza.android.library.utils.BaseAppCompatActivity;
import com.quameza.caac.weather.Constants;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.adapter.ImagePagerAdapter;
import com.quameza.caac.weather.event.NetworkResponseEvent;
import com.quameza.caac.weather.models.ImageItem;
import com.quameza.caac.weather.models.request.SearchImageRadarDTO;
import com.quameza.caac.weather.utils.NetworkRequestUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class RadarMapQueryActivity extends BaseAppCompatActivity implements WheelPicker.OnItemSelectedListener {

    /**
     * Also used as the tag when onStop cancels queued Volley requests.
     */
    private static String TAG = RadarMapQueryActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvQuery)
    TextView mTvQuery;
    @BindView(R.id.tvStartDate)
    TextView mTvStartDate;
    @BindView(R.id.tvStartTime)
    TextView mTvStartTime;
    @BindView(R.id.tvEndDate)
    TextView mTvEndDate;
    @BindView(R.id.tvEndTime)
    TextView mTvEndTime;
    @BindView(R.id.llDateTime)
    LinearLayout mLlDateTime;
    @BindView(R.id.spScanType)
    AppCompatSpinner mSpScanType;
    @BindView(R.id.spScanRadius)
    AppCompatSpinner spScanRadius;
    @BindView(R.id.llQuery)
    LinearLayout mLlQuery;
    @BindView(R.id.btnQuery)
    Button mBtnQuery;
    @BindView(R.id.vpImage)
    ViewPager mVpImage;
    @BindView(R.id.tvFullScreen)
    TextView mTvFullScreen;
    @BindView(R.id.tvPlay)
    TextView mTvPlay;
    @BindView(R.id.wpImage)
    WheelPicker mWpImage;
    @BindView(R.id.llImageResult)
    LinearLayout mLlImageResult;
    @BindView(R.id.tvAirport)
    TextView mTvAirport;
    @BindView(R.id.rbAll)
    RadioButton mRbAll;
    @BindView(R.id.rbP)
    RadioButton mRbP;
    @BindView(R.id.rbR)
    RadioButton mRbR;

    /**
     * Pager adapter given imageList in onCreate; changes to imageList are followed by
     * notifyDataSetChanged so the pager redraws.
     */
    private ImagePagerAdapter adapter;
    /**
     * Results of the last search, shared by the pager adapter, the full-screen bundle and the
     * playback task, which reads its size from a background thread.
     */
    private ArrayList<ImageItem> imageList;
    /**
     * One name per entry of imageList, in the same order, so a wheel position equals a pager
     * position.
     */
    private List<String> imageNameList;

    /**
     * Non-null and not shut down only while playback runs; imagePlayStartStop uses this to decide
     * whether to start or stop.
     */
    private ScheduledExecutorService scheduledExecutorService;

    /**
     * Set when the screen is created: mMaxCalendar holds that moment and mMinCalendar is two days
     * earlier; together they bound the date picker and give the dialogs their first values.
     */
    private Calendar mMaxCalendar;
    private Calendar mMinCalendar;
    /**
     * query() parses their output back with the pattern yyyy-MM-dd HH:mm:ss, so the date and time
     * texts must keep exactly these shapes.
     */
    private SimpleDateFormat sdfDate;
    private SimpleDateFormat sdfTime;
    private Context mContext;

    /**
     * Kept across queries; the airport stays until a new selection arrives in onActivityResult.
     */
    private SearchImageRadarDTO queryParameter;

    //切换页卡
    private final ViewPager.OnPageChangeListener mOnMainPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Moves the name wheel to the index of the page the user swiped to.
            mWpImage.setSelectedItemPosition(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radar_map_query);
        // context
        mContext = this;
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // 设置标题
        mToolbar.setTitle("雷达图");
        // 显示返回箭头
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The activity receives wheel selections itself and turns them into pager moves in
        // onItemSelected.
        mWpImage.setOnItemSelectedListener(this);

        initDateTimeView();

        // The lists must exist before the adapter and the wheel are handed them, and those are the
        // same list objects that later code clears and refills.
        imageList = new ArrayList<>();
        imageNameList = new ArrayList<>();
        adapter = new ImagePagerAdapter(mContext, imageList, false);
        mVpImage.setAdapter(adapter);
        mVpImage.addOnPageChangeListener(mOnMainPageChangeListener);
        mWpImage.setData(imageNameList);

        mTvAirport.setText(Constants.getCurrentAirportCode());
        queryParameter = new SearchImageRadarDTO();
        queryParameter.setAirport(Constants.getCurrentAirportCode());
        // The spinner starts at position 3 with a radius of 150 stored here; query() replaces the
        // radius from the spinner position before each request.
        spScanRadius.setSelection(3);
        queryParameter.setScanRadius("150");

        adapter.setList(imageList);

        // Calling it again reads the current time once more, so both calendars and the four texts
        // reflect this later moment.
        initDateTimeView();

    }

    /**
     * Start fields get the time two days back and end fields get now; at 10:20, for example, start
     * is two days earlier at 10:20 and end is today at 10:20.
     */
    private void initDateTimeView() {
        sdfDate = new SimpleDateFormat("yyyy-MM-dd");
        sdfTime = new SimpleDateFormat("HH:mm");

        mMaxCalendar = Calendar.getInstance(Locale.getDefault());
        mMinCalendar = Calendar.getInstance(Locale.getDefault());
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
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering here pairs with register in onStart, so no events reach a stopped screen;
        // the following line drops pending requests tagged with TAG as well.
        EventBus.getDefault().unregister(this);
        // 取消请求
        VolleySingleton.getInstance(this).getRequestQueue().cancelAll(TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback left running stops with the screen.
        if (scheduledExecutorService != null) {
            // shutdown cancels the periodic playback task, so no further ticks run.
            scheduledExecutorService.shutdown();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen; the call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            // 点击返回键响应
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One handler for five views, chosen by view id; the bundle is only filled in the full-screen
     * and airport cases.
     */
    @OnClick({R.id.tvQuery, R.id.btnQuery, R.id.tvFullScreen, R.id.tvPlay, R.id.tvAirport})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvQuery:
                // The arrow is chosen from the visibility before the toggle below: a visible panel
                // gets the up arrow and is then hidden.
                if (mLlQuery.getVisibility() == View.VISIBLE) {
                    mTvQuery.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.range, 0, R.drawable.ic_keyboard_arrow_up_black_24dp, 0);
                } else {
                    mTvQuery.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.range, 0, R.drawable.ic_keyboard_arrow_down_black_24dp, 0);
                }
                mLlQuery.setVisibility(mLlQuery.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btnQuery:
                query();
                break;
            case R.id.tvFullScreen:
                // The full-screen screen receives the current list, which is empty before any
                // search.
                bundle.putParcelableArrayList("imageList", imageList);
                CommonUtils.startActivity(mContext, ImageItemDetailActivity.class, bundle, false);
                break;
            case R.id.tvPlay:
                imagePlayStartStop();
                break;

            case R.id.tvAirport:
                // Request code 1002 is matched in onActivityResult, which reads the chosen
                // airports back.
                bundle.putInt("maxCount", 1);
                bundle.putInt("selectType", 0);
                CommonUtils.startActivityForResult(mContext, 1002, AirportSelectionActivity.class, bundle, true);
                break;
        }
    }

    private void query() {
        // Old results are dropped before validation, so even a query rejected for lack of an
        // airport clears the pager.
        imageList.clear();
        adapter.notifyDataSetChanged();

        if (TextUtils.isEmpty(queryParameter.getAirport())) {
            ToastUtil.show(mContext, "必须选择机场");
            return;
        }

        // The result panel stays hidden until a non-empty reply arrives in onNetworkResponseEvent.
        resetResultView();

        String[] scanRadius = new String[]{"", "1", "2", "3", "4", "5", "6", "7", "8"};

        // The spinner position indexes the array above: position 0 sends an empty radius and
        // position 3 sends "3", so the spinner can hold at most nine entries.
        queryParameter.setScanRadius(scanRadius[spScanRadius.getSelectedItemPosition()]);
        String scanType = "";
        // The scan type is empty when "all" is checked or no button is; otherwise P gives PZ and R
        // gives RV.
        if (!mRbAll.isChecked()) {
            if (mRbP.isChecked()) {
                scanType = "PZ";
            } else if (mRbR.isChecked()) {
                scanType = "RV";
            }
        }
        queryParameter.setScanType(scanType);
        // 由界面上的起止日期和时间组成查询时间段
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Start seconds are :00 and end seconds :59, so an end time of 09:15 covers the whole
            // minute, from 09:15:00 to 09:15:59.
            Date startDate = sdf.parse(mTvStartDate.getText().toString()  + " " + mTvStartTime.getText().toString() + ":00");
            queryParameter.setStartDate(startDate);
            Date endDate = sdf.parse(mTvEndDate.getText().toString() + " " + mTvEndTime.getText().toString() + ":59");
            queryParameter.setEndDate(endDate);

        } catch (Exception e) {
            // If parsing fails, the request still goes out, and any date not set in this pass
            // keeps its earlier value.
            LogUtil.e(TAG,"line 290---" + e.getMessage());
        }
        // The reply does not return here; onNetworkResponseEvent handles events whose url equals
        // this path.
        NetworkRequestUtil.jsonRequest(mContext, "/search_image_radar.do", queryParameter);
        // MAN page properties --start
        Map<String, String> pageProperties = new HashMap<>();
        // Records the queried airport under the key RadarMap in the current page's hit properties.
        pageProperties.put("RadarMap", queryParameter.getAirport());
        MANServiceProvider.getService().getMANPageHitHelper().updatePageProperties(pageProperties);
        // MAN page properties --end
    }

    /**
     * A missing or shut-down executor means playback is stopped, so a click starts it and shows
     * the stop icon; otherwise the click stops it and clears the field.
     */
    private void imagePlayStartStop() {
        if (scheduledExecutorService == null || scheduledExecutorService.isShutdown()) {
            mTvPlay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_stop, 0, 0, 0);
            // The first tick comes after 1 second, and every tick runs on a single background
            // thread.
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            // 图片切换间隔时间 3秒
            scheduledExecutorService.scheduleAtFixedRate(new ViewPagerTask(), 1, 3, TimeUnit.SECONDS);
        } else {
            mTvPlay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_play, 0, 0, 0);
            scheduledExecutorService.shutdown();
            // Nulling the field lets the next click build a fresh executor and lets onDestroy skip
            // it.
            scheduledExecutorService = null;
        }
    }

    private void resetResultView() {
        // INVISIBLE rather than GONE keeps the panel's space in the layout while a query runs.
        mLlImageResult.setVisibility(View.INVISIBLE);
    }

    /**
     * Shared by both date fields; the date is written back into the view that was clicked.
     */
    @OnClick({R.id.tvStartDate, R.id.tvEndDate})
    public void showDatePicker(final View mView) {
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar c = Calendar.getInstance();
                // Only the date part is used, since sdfDate drops the time.
                c.set(year, monthOfYear, dayOfMonth);
                ((TextView) mView).setText(sdfDate.format(c.getTime()));
            }
        };
        DatePickerDialog dialog = new DatePickerDialog(this,
                onDateSetListener,
                mMaxCalendar.get(Calendar.YEAR),
                mMaxCalendar.get(Calendar.MONTH),
                mMaxCalendar.get(Calendar.DAY_OF_MONTH));
        DatePicker dp = dialog.getDatePicker();
        // Selection is limited to the span from mMinCalendar to mMaxCalendar, which is fixed when
        // the screen is created.
        dp.setMaxDate(mMaxCalendar.getTimeInMillis());
        dp.setMinDate(mMinCalendar.getTimeInMillis());
        dialog.show();
    }

    /**
     * Shared by both time fields; the dialog opens at mMaxCalendar's time in 24-hour mode and
     * writes, for example, 7 and 5 as 07:05.
     */
    @OnClick({R.id.tvStartTime, R.id.tvEndTime})
    public void showTimePicker(final View mView) {
        TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                ((TextView) mView).setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute));
            }
        };
        TimePickerDialog timeDialog = new TimePickerDialog(
                this, onTimeSetListener,
                mMaxCalendar.get(Calendar.HOUR_OF_DAY),
                mMaxCalendar.get(Calendar.MINUTE), true);
        timeDialog.show();
    }


    // ViewPager自动轮播任务
    private class ViewPagerTask implements Runnable {

        /**
         * Runs on the executor thread, so it only updates currentItem and leaves the pager change
         * to the main-thread handler.
         */
        @Override
        public void run() {
            // With no images yet, or while a new query refills them, a tick does nothing.
            if (imageList.isEmpty()) {
                return;
            }
            // Steps backwards and wraps: with 5 images, 0 becomes 5 and then 4, and later 1
            // becomes 0, after which the next tick wraps back to 4.
            if (currentItem == 0) {
                currentItem = imageList.size();
            }
            currentItem = (currentItem - 1) % imageList.size();
            // 通过Handler切换图片
            handler.obtainMessage().sendToTarget();
        }
    }

    // 记录当前轮播图片的位置
    private int currentItem = 0;
    /**
     * Created while the activity is built on the main thread, so it runs there; the message
     * carries nothing, and each one applies currentItem to the pager.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 设置viewPager的当前项
            mVpImage.setCurrentItem(currentItem);
        }
    };

    /**
     * A wheel selection moves the pager, the counterpart of onPageSelected.
     */
    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        mVpImage.setCurrentItem(position);
    }

    /**
     * Delivered on the main thread, so views can be touched directly; only the radar search path
     * is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkResponseEvent(NetworkResponseEvent event) {
        JSONObject response = event.getResponse();
        String url = event.getUrl();
        switch (url) {
            case "/search_image_radar.do":
                // A failed request (no response) was already reported by NetworkRequestUtil.
                if (null == response) {
                    return;
                }
                // A missing or empty data array shows a toast and leaves the panel hidden and the
                // list empty, as query() left them.
                if (null == response.optJSONArray(Constants.KEY_DATA) || response.optJSONArray(Constants.KEY_DATA).length() < 1) {
                    ToastUtil.show(mContext, R.string.no_data);
                    return;
                }
                mLlImageResult.setVisibility(View.VISIBLE);
                try {
                    // Clearing before addAll keeps a repeated delivery from doubling the list; if
                    // parsing throws, the list stays empty.
                    imageList.clear();
                    imageList.addAll(JsonUtil.jsonStringToList(
                            response.optJSONArray(Constants.KEY_DATA).toString(), ImageItem.class));
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    LogUtil.d(TAG, e.getMessage());
                }

                // Names are rebuilt from imageList afterwards, so the wheel matches the pager even
                // when parsing failed.
                imageNameList.clear();
                for (ImageItem imageItem: imageList) {
                    imageNameList.add(imageItem.getName());
                }
                mWpImage.setData(imageNameList);
                // The wheel goes back to the first name for each new result set.
                mWpImage.setSelectedItemPosition(0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the airport selection started with code 1002 is handled.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> selectedAirports = data.getStringArrayListExtra("airports");
            StringBuilder airport = new StringBuilder();
            // Each entry is a JSON string whose icao_code is joined with commas: entries A and B
            // build ",A,B", and the leading comma is then removed to give "A,B".
            for (String item: selectedAirports) {
                airport.append(",");
                try {
                    JSONObject item_json= new JSONObject(item);
                    airport.append(item_json.optString("icao_code"));
                } catch (Exception ignored) { }
            }
            // The length check keeps an empty selection from failing on deleteCharAt; the text
            // view and the query parameter get the same string.
            if (airport.length() > 0) {
                airport.deleteCharAt(0);
            }
            mTvAirport.setText(airport.toString());
            queryParameter.setAirport(airport.toString());
        }
    }
}
