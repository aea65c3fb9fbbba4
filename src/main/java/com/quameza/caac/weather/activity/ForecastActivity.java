/*
 * Lets the user pick a zone, a time window, forecast options and a pressure level, sends them to
 * the server as a search, and shows the returned images in a pager kept in step with a wheel
 * picker. query() fills the shared queryParameter from the spinners and the date and time text
 * views, then sends it through NetworkRequestUtil. The answer comes back as an EventBus event,
 * which is delivered here only between onStart and onStop. The response handler refills imageList
 * and imageNameList, which the pager adapter and the wheel read, and a selection on either widget
 * moves the other. During playback a single-thread scheduled executor steps the pager, handing
 * each step to the main thread through handler.
 */
package com.quameza.caac.weather.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.quameza.caac.weather.models.request.SearchImagePrognosisDTO;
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
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 预告图查询
 */
public class ForecastActivity extends BaseAppCompatActivity implements WheelPicker
        .OnItemSelectedListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Also serves as the request tag that onStop passes to cancelAll, and as the log tag.
     */
    private static String TAG = ForecastActivity.class.getSimpleName();
    @BindView(R.id.spZone)
    AppCompatSpinner mSpZone;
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
    @BindView(R.id.rgDate)
    RadioGroup mRadioGroup;
    @BindView(R.id.rbDateType0)
    RadioButton mRbDateType0;
    @BindView(R.id.rbDateType1)
    RadioButton mRbDateType1;
    @BindView(R.id.spTime)
    AppCompatSpinner mSpTime;
    @BindView(R.id.spTime2)
    AppCompatSpinner mSpTime2;
    @BindView(R.id.spAirPressure)
    AppCompatSpinner mSpAirPressure;
    @BindView(R.id.tvQuery)
    TextView mTvQuery;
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
    @BindView(R.id.llTime)
    LinearLayout mLlTime;
    @BindView(R.id.llImageResult)
    LinearLayout mLlImageResult;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private Context mContext;
    /**
     * These are the bounds for the date picker: mMaxCalendar is the moment initDateTimeView ran
     * and mMinCalendar is two days earlier. They are never refreshed, so a screen kept open keeps
     * its original window.
     */
    private Calendar mMinCalendar, mMaxCalendar;
    private SimpleDateFormat sdfDate;
    private SimpleDateFormat sdfTime;
    /**
     * One request object is reused by every query, and each query overwrites its fields;
     * onCheckedChanged also sets its type.
     */
    private SearchImagePrognosisDTO queryParameter;
    /**
     * This list is passed to ImagePagerAdapter in onCreate. The code only clears and refills this
     * same list and then calls notifyDataSetChanged; it never assigns a new list.
     */
    private ArrayList<ImageItem> imageList;
    /**
     * Holds one name per entry of imageList, at the same index, so a wheel position is also a
     * pager position.
     */
    private List<String> imageNameList;
    private ImagePagerAdapter adapter;
    /**
     * Non-null only while playback runs; imagePlayStartStop treats null or shut down as stopped.
     */
    private ScheduledExecutorService scheduledExecutorService;

    /**
     * 翻页时同步滚轮选择器的选中项
     */
    private final ViewPager.OnPageChangeListener mOnMainPageChangeListener = new ViewPager
            .OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int
                positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            mWpImage.setSelectedItemPosition(position);
        }
    };
    /**
     * Pressure labels for the two radio choices, loaded in onCreate. Their order must match
     * pressures0 and pressures in query(), which index into them by the spinner position.
     */
    String[] mItems0 = null;
    String[] mItems1 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forecast);
        // Must run after setContentView and before any @BindView field is used, because it fills
        // those fields from the inflated layout.
        ButterKnife.bind(this);
        mContext = this;
        setSupportActionBar(mToolbar);
        mToolbar.setTitle("预告图查询");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        queryParameter = new SearchImagePrognosisDTO();
        mWpImage.setOnItemSelectedListener(this);
        initDateTimeView();
        imageList = new ArrayList<>();
        imageNameList = new ArrayList<>();
        adapter = new ImagePagerAdapter(mContext, imageList, false);
        mVpImage.setAdapter(adapter);
        mVpImage.addOnPageChangeListener(mOnMainPageChangeListener);
        mWpImage.setData(imageNameList);
        mItems0 = getResources().getStringArray(R.array.forecast_pressure_type0);
        mItems1 = getResources().getStringArray(R.array.forecast_pressure_type1);
        // The listener is added only after both label arrays are loaded, because onCheckedChanged
        // reads them. Until the checked button changes, the pressure spinner keeps its initial
        // entries.
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * 设置起止日期默认值
     */
    private void initDateTimeView() {
        // Both formats must match what query() rebuilds: the yyyy-MM-dd text and the HH:mm text,
        // joined by a space and given seconds, parse with yyyy-MM-dd HH:mm:ss.
        sdfDate = new SimpleDateFormat("yyyy-MM-dd");
        sdfTime = new SimpleDateFormat("HH:mm");
        mMaxCalendar = Calendar.getInstance(Locale.getDefault());
        mMinCalendar = Calendar.getInstance(Locale.getDefault());
        // Example: if the screen opens at 14:05, the start fields show the date two days earlier
        // at 14:05, and the end fields show today at 14:05.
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
        // Because registration spans only onStart to onStop, a response that arrives while the
        // screen is stopped is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Drops requests tagged with TAG that are still queued or running, so they do not complete
        // after the screen is hidden.
        VolleySingleton.getInstance(this).getRequestQueue().cancelAll(TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback left running stops with the screen.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
    }

    @OnClick({R.id.tvQuery, R.id.btnQuery, R.id.tvFullScreen, R.id.tvPlay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvQuery:
                // The arrow is chosen from the state before the toggle below: an open panel gets
                // the up arrow as it closes, and a closed one gets the down arrow as it opens.
                if (mLlQuery.getVisibility() == View.VISIBLE) {
                    mTvQuery.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.range, 0,
                            R.drawable.ic_keyboard_arrow_up_black_24dp, 0);
                } else {
                    mTvQuery.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.range, 0,
                            R.drawable.ic_keyboard_arrow_down_black_24dp, 0);
                }
                mLlQuery.setVisibility(mLlQuery.getVisibility() == View.VISIBLE ? View.GONE :
                        View.VISIBLE);
                break;
            case R.id.btnQuery:
                query();
                break;
            case R.id.tvFullScreen:
                Bundle bundle = new Bundle();
                // Passes the current result list under the key imageList; before any successful
                // query the list is empty.
                bundle.putParcelableArrayList("imageList", imageList);
                CommonUtils.startActivity(mContext, ImageItemDetailActivity.class, bundle,
                        false);
                break;
            case R.id.tvPlay:
                imagePlayStartStop();
                break;
            default:
        }
    }

    /**
     * 向服务器发送查询请求
     */
    private void query() {
        resetResultView();
        // Each array is indexed by the selected position of its spinner, so its length and order
        // must match that spinner's entries. A position past the end throws
        // ArrayIndexOutOfBoundsException.
        String[] pressures = {"", "20", "25", "30", "35", "40", "50", "60", "70", "85"};
        String[] pressures0 = {"", "SH", "SM", "SL"};
        String[] areas = {"ZBBB", "ZBAA", "ZWWW", "ZYTX", "ZLXY", "ZUUU", "ZGGG", "ZSSS"};
        String[] chronergys = {"", "12", "18", "24", "30"};
        String[] ttypes = {"", "00", "06", "12", "18"};
        queryParameter.setArea(areas[mSpZone.getSelectedItemPosition()]);
        queryParameter.setChronergy(chronergys[mSpTime.getSelectedItemPosition()]);
        queryParameter.setTtype(ttypes[mSpTime2.getSelectedItemPosition()]);
        // pressures0 pairs with mItems0 and pressures pairs with mItems1; onCheckedChanged loads
        // those label lists into the pressure spinner.
        if (mRbDateType0.isChecked()) {
            queryParameter.setType(mRbDateType0.getTag().toString());
            queryParameter.setPressure(pressures0[mSpAirPressure.getSelectedItemPosition()]);
        } else {
            queryParameter.setType(mRbDateType1.getTag().toString());
            queryParameter.setPressure(pressures[mSpAirPressure.getSelectedItemPosition()]);
        }
        // The end time gets :59 seconds so the whole end minute falls inside the range: a start of
        // 08:30 and an end of 09:15 give 08:30:00 to 09:15:59. If parsing fails, the error is
        // logged and the request goes out with whatever dates queryParameter already held.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            queryParameter.setStartDate(sdf.parse(mTvStartDate.getText().toString() + " " +
                    mTvStartTime.getText().toString() + ":00"));
            queryParameter.setEndDate(sdf.parse(mTvEndDate.getText().toString() + " " +
                    mTvEndTime.getText().toString() + ":59"));
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
        // Records the chosen area as a page property through MANServiceProvider before the request
        // is sent.
        Map<String, String> properties = new HashMap<>();
        properties.put("Forecast", queryParameter.getArea());
        MANServiceProvider.getService().getMANPageHitHelper().updatePageProperties(properties);
        // Nothing is returned here; the answer arrives later in onNetworkResponseEvent as a
        // NetworkResponseEvent carrying this same path.
        NetworkRequestUtil.jsonRequest(mContext, "/search_image_prognosis.do",
                queryParameter);
    }

    private void imagePlayStartStop() {
        // Null or shut down means stopped. Each start creates a new executor, because one that has
        // been shut down cannot accept tasks.
        if (scheduledExecutorService == null || scheduledExecutorService.isShutdown()) {
            mTvPlay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_stop, 0, 0, 0);
            //设置定时执行的任务
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            //设置定时任务是每3秒切换一次图片，延时时间为1秒
            scheduledExecutorService.scheduleAtFixedRate(new ViewPagerTask(),
                    1,
                    3,
                    TimeUnit.SECONDS);
        } else {
            mTvPlay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_play, 0, 0, 0);
            // After shutdown no further ticks are scheduled. Clearing the field makes the next
            // press take the start branch.
            scheduledExecutorService.shutdown();
            scheduledExecutorService = null;
        }
    }

    /**
     * Pager index used during playback. ViewPagerTask writes it on the executor thread and handler
     * reads it on the main thread; a new query does not reset it.
     */
    private int currentItem = 0;

    /**
     * 重置结果视图，移除所有条目、隐藏图片查询结果布局
     */
    private void resetResultView() {
        // ViewPager expects notifyDataSetChanged whenever its adapter's count changes, so it is
        // called right after clearing. INVISIBLE rather than GONE keeps the result layout's space
        // while the new request is pending.
        imageList.clear();
        adapter.notifyDataSetChanged();
        imageNameList.clear();
        mWpImage.setData(imageNameList);
        mLlImageResult.setVisibility(View.INVISIBLE);
    }

    /**
     * 用来更换viewpager当前图像索引的task
     */
    private class ViewPagerTask implements Runnable {

        @Override
        public void run() {
            // Steps the pager backwards and wraps around. With 5 images, 0 becomes 4, then 3, 2,
            // 1, 0, and 4 again. With no images yet, or while a new query refills them, a tick
            // does nothing.
            if (imageList.isEmpty()) {
                return;
            }
            if (currentItem == 0) {
                currentItem = imageList.size();
            }
            currentItem = (currentItem - 1) % imageList.size();
            // Views may only be changed on the main thread, so the task only posts a message and
            // handler applies currentItem.
            handler.obtainMessage().sendToTarget();
        }
    }

    @OnClick({R.id.tvStartDate, R.id.tvEndDate})
    public void showDatePicker(final View mView) {
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog
                .OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                // set changes only the year, month and day; the time fields keep the current time,
                // which sdfDate drops anyway.
                calendar.set(year, month, dayOfMonth);
                ((TextView) mView).setText(sdfDate.format(calendar.getTime()));
            }
        };
        // The dialog opens on the end of the allowed range, and its picker cannot select a day
        // outside mMinCalendar to mMaxCalendar. Start and end fields share the same bounds.
        DatePickerDialog dialog = new DatePickerDialog(this, onDateSetListener, mMaxCalendar
                .get(Calendar.YEAR), mMaxCalendar.get(Calendar.MONTH), mMaxCalendar.get(Calendar
                .DAY_OF_MONTH));
        DatePicker datePicker = dialog.getDatePicker();
        datePicker.setMaxDate(mMaxCalendar.getTimeInMillis());
        datePicker.setMinDate(mMinCalendar.getTimeInMillis());
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The screen is finished, but the event is still passed to the superclass and its result
        // is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 显示时间选择器
     *
     * @param mView 被点击的文本框，选择后的时间会写入该文本框
     */
    @OnClick({R.id.tvStartTime, R.id.tvEndTime})
    public void showTimePicker(final View mView) {
        TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog
                .OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                ((TextView) mView).setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute));
            }
        };
        // Opens in 24-hour mode at the hour and minute stored in mMaxCalendar when the screen was
        // created, not at the value already in the clicked field. The %02d padding produces the
        // HH:mm text that query() parses.
        TimePickerDialog timePicker = new TimePickerDialog(this, onTimeSetListener, mMaxCalendar
                .get(Calendar.HOUR_OF_DAY), mMaxCalendar.get(Calendar.MINUTE), true);
        timePicker.show();
    }

    /**
     * 设置选中的图片
     *
     * @param picker 滚轮选择器
     * @param data   选中表项
     * @param position 滚轮位置
     */
    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Wheel positions line up with pager pages because both are built from imageList in the
        // same order.
        mVpImage.setCurrentItem(position);
    }


    /**
     * 用来执行viewpager当前项更换操作的handler
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Runs on the thread that created handler, which is the main thread here because the
            // field is set while the activity is constructed.
            mVpImage.setCurrentItem(currentItem);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkResponseEvent(NetworkResponseEvent networkResponseEvent) {
        JSONObject response = networkResponseEvent.getResponse();
        String url = networkResponseEvent.getUrl();
        // The URL is first mapped to a code; any other path keeps -1 and is ignored.
        int urlCode = -1;
        switch (url) {
            case "/search_image_prognosis.do":
                urlCode = 0;
                break;
            default:
        }
        switch (urlCode) {
            case 0:
                // A failed request (no response) was already reported by NetworkRequestUtil.
                if (null == response) {
                    return;
                }
                JSONArray jsonArray = response.optJSONArray(Constants.KEY_DATA);
                // A missing or empty result only shows a toast. The result layout stays hidden,
                // as resetResultView left it.
                if (null == jsonArray || jsonArray.length() < 1) {
                    ToastUtil.show(mContext, R.string.no_data);
                    return;
                }
                mLlImageResult.setVisibility(View.VISIBLE);
                try {
                    // Clearing and notifying before addAll means a parse failure leaves the pager
                    // empty, even though the result layout is already visible.
                    imageList.clear();
                    adapter.notifyDataSetChanged();
                    // The array is read from response again rather than reusing jsonArray; both
                    // come from the same data key.
                    imageList.addAll(JsonUtil.jsonStringToList(response.optJSONArray(Constants
                            .KEY_DATA).toString(), ImageItem.class));
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.d(TAG, e.getMessage());
                }
                adapter.notifyDataSetChanged();
                // Names are rebuilt in the same order as imageList so wheel and pager positions
                // match; selecting position 0 then starts both at the first image.
                imageNameList.clear();
                for (ImageItem item : imageList) {
                    imageNameList.add(item.getName());
                }
                mWpImage.setData(imageNameList);
                mWpImage.setSelectedItemPosition(0);
                break;
            default:
        }
    }

    /**
     * 选择1和选择2改变事件
     *
     * @param group     组件
     * @param checkedId 被选中的ID
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Replaces the pressure spinner's adapter with the label list for the checked choice and
        // shows or hides mLlTime. It sets the request type at once, and query() sets it again from
        // whichever button is checked.
        String[] items = null;
        switch (checkedId) {
            case R.id.rbDateType0:
                queryParameter.setType(mRbDateType0.getTag().toString());
                items = mItems0;
                mLlTime.setVisibility(View.GONE);
                break;
            case R.id.rbDateType1:
                queryParameter.setType(mRbDateType1.getTag().toString());
                mLlTime.setVisibility(View.VISIBLE);
                items = mItems1;
                break;
            default:
        }
        ArrayAdapter<String> pressureAdapter = new ArrayAdapter<>(ForecastActivity.this,
                android.R.layout.simple_spinner_item, items);
        pressureAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpAirPressure.setAdapter(pressureAdapter);
    }
}
