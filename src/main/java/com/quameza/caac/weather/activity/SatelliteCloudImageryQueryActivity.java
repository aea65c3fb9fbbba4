/*
 * Queries satellite cloud images for a chosen image type, count and time window, then shows them
 * in a ViewPager paired with a WheelPicker of image names. query() builds queryParameter from the
 * spinners, the date and time fields and the radio buttons, then posts it. The reply returns as a
 * NetworkResponseEvent on the main thread and refills imageList and the parallel imageNameList.
 * The pager and the wheel follow each other: a page change moves the wheel, and a wheel selection
 * moves the pager. Playback runs ViewPagerTask on a single-thread scheduler, which steps
 * currentItem and posts to a main-thread Handler that turns the page.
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
import com.quameza.caac.weather.models.request.SearchImageSatelliteDTO;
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

public class SatelliteCloudImageryQueryActivity extends BaseAppCompatActivity implements WheelPicker.OnItemSelectedListener {
    private static String TAG = SatelliteCloudImageryQueryActivity.class.getSimpleName();
    private Context mContext;
    @BindView(R.id.wpImage)
    WheelPicker mWpImage;
    @BindView(R.id.vpImage)
    ViewPager mVpImage;
    @BindView(R.id.tvFullScreen)
    TextView mTvFullScreen;
    @BindView(R.id.tvQuery)
    TextView mTvQuery;
    @BindView(R.id.tvPlay)
    TextView mTvPlay;
    /**
     * Shared with adapter. The response handler replaces this object and hands the new one to the
     * adapter, and query() clears whichever object is current.
     */
    private ArrayList<ImageItem> imageList;
    /**
     * Index i holds the name of imageList's item i, so a wheel position is also a pager position.
     */
    private List<String> imageNameList;
    private final ViewPager.OnPageChangeListener mOnMainPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the wheel on the shown image when the user swipes.
            mWpImage.setSelectedItemPosition(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private ImagePagerAdapter adapter;
    @BindView(R.id.spImageType)
    AppCompatSpinner mSpImageType;
    @BindView(R.id.tvStartDate)
    TextView mTvStartDate;
    @BindView(R.id.tvStartTime)
    TextView mTvStartTime;
    @BindView(R.id.tvEndDate)
    TextView mTvEndDate;
    @BindView(R.id.tvEndTime)
    TextView mTvEndTime;
    @BindView(R.id.rbDateType0)
    RadioButton mRbDateType0;
    @BindView(R.id.rbDateType1)
    RadioButton mRbDateType1;
    @BindView(R.id.rgDate)
    RadioGroup mRgDate;
    private SearchImageSatelliteDTO queryParameter;
    /**
     * Hold the creation time and the same moment two days earlier. Both stay fixed for the
     * screen's life and bound the date picker.
     */
    private Calendar mMaxCalendar;
    private Calendar mMinCalendar;
    @BindView(R.id.spCount)
    AppCompatSpinner mSpCount;
    @BindView(R.id.btnQuery)
    Button mBtnQuery;
    @BindView(R.id.llQuery)
    LinearLayout mLlQuery;
    @BindView(R.id.llImageResult)
    LinearLayout mLlImageResult;
    @BindView(R.id.llDateTime)
    LinearLayout mLlDateTime;
    private SimpleDateFormat sdfDate;
    private SimpleDateFormat sdfTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satellite_cloud_imagery_query);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        mToolbar.setTitle("卫星云图");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        mContext = this;
        mWpImage.setOnItemSelectedListener(this);
        initDateTimeView();
        imageList = new ArrayList<ImageItem>();
        imageNameList = new ArrayList<String>();
        adapter = new ImagePagerAdapter(mContext, imageList, false);
        mVpImage.setAdapter(adapter);
        mVpImage.addOnPageChangeListener(mOnMainPageChangeListener);
        mWpImage.setData(imageNameList);
        queryParameter = new SearchImageSatelliteDTO();
        // These defaults equal what query() derives from position 0 of each spinner: count 0 + 1 =
        // 1 and type "I".
        queryParameter.setCount(1);
        queryParameter.setDateType("0");
        queryParameter.setType("I");
    }

    private void initDateTimeView() {
        // Both formats use the default locale, and the text they produce is what query() parses
        // back.
        sdfDate = new SimpleDateFormat("yyyy-MM-dd");
        sdfTime = new SimpleDateFormat("HH:mm");
        mMaxCalendar = Calendar.getInstance(Locale.getDefault());
        mMinCalendar = Calendar.getInstance(Locale.getDefault());
        // Start fields show two days before now and end fields show now: opened at 14:30, start
        // reads two days back at 14:30 and end reads today at 14:30.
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
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        VolleySingleton.getInstance(this).getRequestQueue().cancelAll(TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback left running stops with the screen.
        if (scheduledExecutorService != null) {
            // shutdown lets a running tick finish but schedules no more.
            scheduledExecutorService.shutdown();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void resetResultView() {
        mLlImageResult.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.btnQuery, R.id.tvPlay, R.id.tvQuery, R.id.tvFullScreen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnQuery:
                query();
                break;
            case R.id.tvPlay:
                imagePlayStartStop();
                break;
            case R.id.tvQuery:
                if (mLlQuery.getVisibility() == View.VISIBLE) {
                    // The icon is picked from the visibility before the toggle two lines down
                    // flips it.
                    mTvQuery.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.range, 0, R.drawable.ic_keyboard_arrow_up_black_24dp, 0);
                } else {
                    mTvQuery.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.range, 0, R.drawable.ic_keyboard_arrow_down_black_24dp, 0);
                }
                mLlQuery.setVisibility(mLlQuery.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tvFullScreen:
                Bundle data = new Bundle();
                // putParcelableArrayList needs ImageItem to be Parcelable. The detail screen
                // receives the list as it stands, which is empty before the first result.
                data.putParcelableArrayList("imageList", imageList);
                CommonUtils.startActivity(mContext, ImageItemDetailActivity.class, data, false);
                break;
            default:
                break;
        }
    }

    private void query() {
        // Old results are cleared before sending, so the pager and wheel stay empty until a reply
        // with data arrives.
        imageList.clear();
        adapter.notifyDataSetChanged();
        imageNameList.clear();
        mWpImage.setData(imageNameList);

        String[] type = new String[]{"I", "V"};
        // The type spinner's position picks the code: position 0 sends "I" and position 1 sends
        // "V".
        queryParameter.setType(type[mSpImageType.getSelectedItemPosition()]);
        // Spinner positions start at zero, so position 2 requests 3 images.
        queryParameter.setCount(mSpCount.getSelectedItemPosition() + 1);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // The start gets ":00" and the end ":59", so the whole end minute lies inside the
            // window: an end of 14:30 becomes 14:30:59.
            queryParameter.setStartDate(sdf.parse(mTvStartDate.getText().toString() + " " + mTvStartTime.getText().toString() + ":00"));
            queryParameter.setEndDate(sdf.parse(mTvEndDate.getText().toString() + " " + mTvEndTime.getText().toString() + ":59"));
        } catch (Exception e) {
            // If either parse throws, the rest of the try is skipped, and queryParameter keeps
            // whatever dates it already had when it is sent.
            LogUtil.e(TAG, e.getMessage());
        }
        if (mRbDateType0.isChecked()) {
            queryParameter.setDateType("0");
        } else {
            queryParameter.setDateType("1");
        }
        NetworkRequestUtil.jsonRequest(mContext, "/search_image_satellite.do", queryParameter);

        Map<String, String> updatedProperties = new HashMap<String, String>();
        updatedProperties.put("SatelliteCloudImagery", queryParameter.getType());
        // Records the selected image type as a page property through the MAN page-hit helper.
        MANServiceProvider.getService().getMANPageHitHelper().updatePageProperties(updatedProperties);
    }


    /**
     * Null or shut down means playback is off; imagePlayStartStop uses this to tell start from
     * stop.
     */
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Written on the executor thread and read on the main thread by handler.
     */
    private int currentItem = 0;

    /**
     * Runs on the executor thread and steps backwards with wrap-around. With 5 images:
     * 0→4→3→2→1→0.
     */
    private class ViewPagerTask implements Runnable {
        @Override
        public void run() {
            // With no images yet, or while a new query refills them, a tick does nothing.
            if (imageList.isEmpty()) {
                return;
            }
            if (currentItem == 0) {
                currentItem = imageList.size();
            }
            // The modulo also brings an index left over from a longer earlier result back into
            // range: currentItem 7 with 5 images gives 6 % 5 = 1.
            currentItem = (currentItem - 1) % imageList.size();
            // Views may only be changed on the main thread, so the executor thread posts an empty
            // message and handler turns the page.
            handler.obtainMessage().sendToTarget();
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so it binds to that thread's
     * Looper and handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mVpImage.setCurrentItem(currentItem);
        }
    };

    private void imagePlayStartStop() {
        // A shut-down executor takes no new tasks, so each start creates a fresh one and shows the
        // stop icon.
        if (scheduledExecutorService == null || scheduledExecutorService.isShutdown()) {
            mTvPlay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_stop, 0, 0, 0);
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            //第一个参数是要定时执行的 ViewPagerTask，第二个参数 1 指 1 秒后开始执行
            //第三个参数 3 指 每 3 秒执行一次，最后一个参数表示 定时的单位
            scheduledExecutorService.scheduleAtFixedRate(new ViewPagerTask(), 1, 3, TimeUnit.SECONDS);
        } else {
            scheduledExecutorService.shutdown();
            scheduledExecutorService = null;
            mTvPlay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_play, 0, 0, 0);
        }
    }


    @OnClick({R.id.tvStartDate, R.id.tvEndDate})
    public void showDatePicker(final View mView) {
        // Serves both date fields. mView is the one tapped, and it receives the picked date in
        // sdfDate form.
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                // Only year, month and day are set. The month is zero-based, as it comes from the
                // picker, and the date format ignores the time of day.
                calendar.set(year, month, dayOfMonth);
                ((TextView) mView).setText(sdfDate.format(calendar.getTime()));
            }
        };
        DatePickerDialog dialog = new DatePickerDialog(this, listener, mMaxCalendar.get(Calendar.YEAR), mMaxCalendar.get(Calendar.MONTH), mMaxCalendar.get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = dialog.getDatePicker();
        // The dialog opens on the creation date and allows only days from mMinCalendar up to
        // mMaxCalendar.
        datePicker.setMaxDate(mMaxCalendar.getTimeInMillis());
        datePicker.setMinDate(mMinCalendar.getTimeInMillis());
        dialog.show();
    }

    @OnClick({R.id.tvStartTime, R.id.tvEndTime})
    public void showTimePicker(final View mView) {
        // The two-digit format turns 9 and 5 into "09:05", the same "HH:mm" shape that query()
        // parses.
        TimePickerDialog.OnTimeSetListener listener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                ((TextView) mView).setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute));
            }
        };
        // Opens in 24-hour mode at the creation time, whichever field was tapped.
        new TimePickerDialog(this, listener, mMaxCalendar.get(Calendar.HOUR_OF_DAY), mMaxCalendar.get(Calendar.MINUTE), true).show();

    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Moves the pager to match the wheel; the page listener above moves the wheel the other
        // way.
        mVpImage.setCurrentItem(position);
    }


    ///////////////////////////////////////////////////////////////////////////////////////////
    /////事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkResponseEvent(NetworkResponseEvent event) {
        JSONObject response = event.getResponse();
        // A failed request (no response) was already reported by NetworkRequestUtil.
        if (null == response) {
            return;
        }
        switch (event.getUrl()) {
            case "/search_image_satellite.do":
                // A missing or empty data array leaves the result view hidden.
                if (null == response.optJSONArray(Constants.KEY_DATA) || response.optJSONArray(Constants.KEY_DATA).length() < 1) {
                    ToastUtil.show(mContext, R.string.no_data);
                    break;
                }
                mLlImageResult.setVisibility(View.VISIBLE);
                try {
                    // If parsing throws, the error is logged and imageList keeps the object it
                    // held before.
                    imageList = JsonUtil.jsonStringToList(response.optJSONArray(Constants.KEY_DATA).toString(), ImageItem.class);
                } catch (Exception e) {
                    LogUtil.d(TAG, e.getMessage());
                }
                // The adapter gets the new list object, so the next query() clears the same list
                // the pager shows.
                adapter.setList(imageList);
                adapter.notifyDataSetChanged();
                // Names are appended to imageNameList, which query() emptied, so they stay
                // index-aligned with the images.
                for (ImageItem imageItem : imageList) {
                    imageNameList.add(imageItem.getName());
                }
                mWpImage.setData(imageNameList);
                mWpImage.setSelectedItemPosition(0);
                break;
        }
    }

}
