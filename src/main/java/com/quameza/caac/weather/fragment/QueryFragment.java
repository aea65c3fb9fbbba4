package com.quameza.caac.weather.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quameza.android.library.CommonUtils;
import com.quameza.android.library.JsonUtil;
import com.quameza.android.library.LogUtil;
import com.quameza.caac.weather.Constants;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.activity.AwosActivity;
import com.quameza.caac.weather.activity.FlightDocumentActivity;
import com.quameza.caac.weather.activity.ForecastActivity;
import com.quameza.caac.weather.activity.RadarMapQueryActivity;
import com.quameza.caac.weather.activity.ReportQueryActivity;
import com.quameza.caac.weather.activity.SatelliteCloudImageryQueryActivity;
import com.quameza.caac.weather.activity.WarningActivity;
import com.quameza.caac.weather.adapter.AudioReportAdapter;
import com.quameza.caac.weather.adapter.WarningAndNoticeNewsAdapter;
import com.quameza.caac.weather.event.AirportUpdatedEvent;
import com.quameza.caac.weather.event.NetworkResponseEvent;
import com.quameza.caac.weather.models.AudioReport;
import com.quameza.caac.weather.models.WarningAndNoticeItem;
import com.quameza.caac.weather.models.request.GetIndex;
import com.quameza.caac.weather.utils.GlideImageLoader;
import com.quameza.caac.weather.utils.NetworkRequestUtil;
import com.quameza.caac.weather.view.MeasureListView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The query hub: tiles to the query screens, a banner, and the current airport's latest warnings
 * and voice air reports.
 */
public class QueryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "QueryFragment";

    @BindView(R.id.tv_report)
    TextView mTvReport;
    @BindView(R.id.tv_satellite_coloud_map)
    TextView mTvSatelliteColoudMap;
    @BindView(R.id.tv_forecast)
    TextView mTvForecast;
    @BindView(R.id.tv_radar_map)
    TextView mTvRadarMap;
    @BindView(R.id.tv_flight_document)
    TextView mTvFlightDocument;
    @BindView(R.id.tv_warning)
    TextView mTvWarning;
    @BindView(R.id.tv_notification)
    TextView mTvNotification;
    @BindView(R.id.tv_self)
    TextView mTvSelf;
    @BindView(R.id.llWarnings)
    LinearLayout llWarnings;
    @BindView(R.id.lvAudio)
    MeasureListView mLvAudio;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.lvNewsResult)
    MeasureListView mLvNewsResult;

    private Unbinder unbinder;
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_query, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getContext();
        mSwiperefresh.setOnRefreshListener(this);
        banner.setImageLoader(new GlideImageLoader())
                .setImages(Arrays.asList(R.mipmap.welcome01, R.mipmap.welcome02, R.mipmap.welcome03))
                .start();
        query();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        mSwiperefresh.setRefreshing(true);
        query();
    }

    private void query() {
        NetworkRequestUtil.jsonRequest(mContext, "/get_query_info.do",
                new GetIndex(Constants.getCurrentAirportCode()), false);
    }

    /**
     * Each tile opens its query screen; warnings and circulars share one, told apart by
     * activityType (1 warnings, 0 circulars).
     */
    void onClickEvent(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_report:
                CommonUtils.startActivity(mContext, ReportQueryActivity.class, null, true);
                break;
            case R.id.tv_satellite_coloud_map:
                CommonUtils.startActivity(mContext, SatelliteCloudImageryQueryActivity.class, null, true);
                break;
            case R.id.tv_forecast:
                CommonUtils.startActivity(mContext, ForecastActivity.class, null, true);
                break;
            case R.id.tv_radar_map:
                CommonUtils.startActivity(mContext, RadarMapQueryActivity.class, null, true);
                break;
            case R.id.tv_flight_document:
                CommonUtils.startActivity(mContext, FlightDocumentActivity.class, null, true);
                break;
            case R.id.tv_warning:
                bundle.putInt("activityType", 1);
                CommonUtils.startActivity(mContext, WarningActivity.class, bundle, true);
                break;
            case R.id.tv_notification:
                bundle.putInt("activityType", 0);
                CommonUtils.startActivity(mContext, WarningActivity.class, bundle, true);
                break;
            case R.id.tv_self:
                CommonUtils.startActivity(mContext, AwosActivity.class, null, true);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AirportUpdatedEvent event) {
        query();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkResponseEvent(NetworkResponseEvent event) {
        if (!"/get_query_info.do".equals(event.getUrl())) {
            return;
        }
        mSwiperefresh.setRefreshing(false);
        JSONObject response = event.getResponse();
        if (null == response) {
            return;
        }
        try {
            JSONObject data = response.getJSONObject(Constants.KEY_DATA);
            ArrayList<WarningAndNoticeItem> warnings = JsonUtil.jsonStringToList(
                    data.getJSONArray("warnings").toString(), WarningAndNoticeItem.class);
            llWarnings.setVisibility(warnings.isEmpty() ? View.GONE : View.VISIBLE);
            mLvNewsResult.setAdapter(new WarningAndNoticeNewsAdapter(mContext, warnings));
            ArrayList<AudioReport> audioReports = JsonUtil.jsonStringToList(
                    data.getJSONArray("audioReports").toString(), AudioReport.class);
            mLvAudio.setAdapter(new AudioReportAdapter(mContext, audioReports));
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }
}
