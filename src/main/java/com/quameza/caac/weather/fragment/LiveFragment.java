/*
 * Shows the current airport's live streams: a banner for the first ongoing live and a grid of past
 * lives, both filled from one /get_live_list.do request. query starts the spinner, clears the grid
 * and sends the request. The reply comes back as a NetworkResponseEvent, which reaches the
 * fragment only while it is registered on the EventBus, between onStart and onStop. The same reply
 * sets authStatus, which livePlayAuth checks before any playback. Pull-to-refresh and
 * AirportUpdatedEvent both run query again.
 */
package com.quameza.caac.weather.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quameza.android.library.CommonUtils;
import com.quameza.android.library.JsonUtil;
import com.quameza.android.library.ToastUtil;
import com.quameza.caac.weather.CaacApplication;
import com.quameza.caac.weather.Constants;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.activity.LiveAuthActivity;
import com.quameza.caac.weather.activity.LivePlayActivity;
import com.quameza.caac.weather.activity.LoginActivity;
import com.quameza.caac.weather.adapter.LiveAdapter;
import com.quameza.caac.weather.event.AirportUpdatedEvent;
import com.quameza.caac.weather.event.NetworkResponseEvent;
import com.quameza.caac.weather.models.LiveItem;
import com.quameza.caac.weather.models.request.GetIndex;
import com.quameza.caac.weather.utils.NetworkRequestUtil;
import com.quameza.caac.weather.view.MeasureGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LiveFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.gvLive)
    MeasureGridView mGvLive;
    @BindView(R.id.ivLiveSnapshoot)
    SimpleDraweeView mIvLiveSnapshoot;
    @BindView(R.id.tvLiveTitle)
    TextView mTvLiveTitle;
    @BindView(R.id.tvText)
    TextView mTvText;
    @BindView(R.id.tvNoLive)
    TextView mTvNoLive;
    @BindView(R.id.rlLive)
    RelativeLayout mRlLive;
    Unbinder unbinder;

    LiveAdapter adapter;

    /**
     * Backing list of the grid adapter. The adapter keeps this same object, so the list is cleared
     * and refilled in place rather than replaced.
     */
    List<LiveItem> historyList;
    /**
     * Ongoing lives from the last reply; only the first entry is shown and played. The whole list
     * is replaced on each reply that carries a live array.
     */
    List<LiveItem> liveList;

    Context mContext;
    /**
     * Verification state reported by the server. It starts at "-1", so a tap before any reply is
     * treated as unverified.
     */
    private String authStatus = "-1";

    public LiveFragment() {
        // Required empty public constructor
    }

    public static LiveFragment newInstance() {
        LiveFragment fragment = new LiveFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live, container, false);
        unbinder = ButterKnife.bind(this, view);
        mSwipe.setOnRefreshListener(this);
        historyList = new ArrayList<>();
        liveList = new ArrayList<>();
        mContext = getActivity();
        adapter = new LiveAdapter(mContext, historyList);
        mGvLive.setAdapter(adapter);
        mGvLive.setOnItemClickListener(this);
        query();
        return view;
    }

    private void query() {
        mSwipe.setRefreshing(true);
        // Clearing before the request stops history from doubling, because the reply handler
        // appends with addAll.
        historyList.clear();
        adapter.notifyDataSetChanged();
        // onNetworkResponseEvent matches replies against this exact path, so the two strings must
        // stay equal.
        NetworkRequestUtil.jsonRequest(mContext, "/get_live_list.do", new GetIndex(Constants.getCurrentAirportCode()), false);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Once unregistered, the fragment no longer receives replies that arrive while it is
        // stopped, so the spinner keeps running until the next query.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefresh() {
        query();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A grid tap plays a past live without chat; the banner passes true instead.
        livePlayAuth((LiveItem) parent.getItemAtPosition(position), false);
    }

    /**
     * Gate in front of LivePlayActivity. A user who is not logged in is asked to log in. Otherwise
     * the method branches on authStatus: "-1" and "2" offer LiveAuthActivity, "0" only shows a
     * waiting notice, and "1" opens the player with the item and showChat in the bundle. Any other
     * value, including one left empty because the reply lacked the key, does nothing.
     */
    private void livePlayAuth(LiveItem item, boolean showChat) {
        if (CaacApplication.isLogin()) {
            if ("-1".equals(authStatus)) {
                new AlertDialog.Builder(getActivity()).setTitle("提示")
                        .setMessage("该功能需要认证后方可使用,是否去认证?")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CommonUtils.startActivity(getActivity(), LiveAuthActivity.class, null, true);
                            }
                        })
                        .create().show();
            } else if ("0".equals(authStatus)) {
                new AlertDialog.Builder(getActivity()).setTitle("提示")
                        .setMessage("证件审核中,请耐心等待")
                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create().show();
            } else if ("1".equals(authStatus)) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("live", item);
                bundle.putBoolean("showChat", showChat);
                CommonUtils.startActivity(mContext, LivePlayActivity.class, bundle, true);
            } else if ("2".equals(authStatus)) {
                new AlertDialog.Builder(getActivity()).setTitle("提示")
                        .setMessage("审核未通过,是否重新提交证件照进行认证?")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setPositiveButton("重新认证", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CommonUtils.startActivity(getActivity(), LiveAuthActivity.class, null, true);
                            }
                        })
                        .create().show();
            }
        } else {
            new AlertDialog.Builder(mContext).setTitle("提示")
                    .setMessage("该功能需要登录后方可使用,是否登录?")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CommonUtils.startActivity(getActivity(), LoginActivity.class, null, true);
                        }
                    })
                    .create().show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AirportUpdatedEvent event) {
        query();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkResponseEvent(NetworkResponseEvent event) {
        // Every event stops the spinner, including one for another URL, because the URL is not
        // checked until after this line.
        mSwipe.setRefreshing(false);
        JSONObject response = event.getResponse();
        // A null response returns here, so the focus move at the end is skipped.
        if (response == null) {
            ToastUtil.show(mContext, "请求失败,请重试");
            return;
        } else if ("/get_live_list.do".equals(event.getUrl())) {
            try {
                // getJSONObject throws when the data key is absent. The catch below swallows that,
                // leaving the grid, banner and authStatus as they were.
                JSONObject data = response.getJSONObject(Constants.KEY_DATA);
                if (data != null) {
                    authStatus = data.optString("auth_status");
                    // optJSONArray is checked first because getJSONArray would throw on a missing
                    // key.
                    if (data.optJSONArray("history") != null) {
                        List<LiveItem> list = JsonUtil.jsonStringToList(data.getJSONArray("history").toString(), LiveItem.class);
                        historyList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    if (data.optJSONArray("live") != null) {
                        liveList = JsonUtil.jsonStringToList(data.getJSONArray("live").toString(), LiveItem.class);

                        // An empty live array shows the no-live text and disables the banner. A
                        // missing live array leaves the banner in its previous state.
                        if (!liveList.isEmpty()) {
                            LiveItem liveItem = liveList.get(0);
                            if (liveItem != null) {
                                mTvNoLive.setVisibility(View.GONE);
                                mRlLive.setVisibility(View.VISIBLE);
                                Uri uri = Uri.parse(liveItem.getLiveSnapshotUrl());
                                mIvLiveSnapshoot.setImageURI(uri);
                                mTvLiveTitle.setText(liveItem.getLiveAlias());
                                mRlLive.setClickable(true);
                            } else {
                                mRlLive.setClickable(false);
                                mRlLive.setVisibility(View.GONE);
                                mTvNoLive.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mTvNoLive.setVisibility(View.VISIBLE);
                            mRlLive.setClickable(false);
                            mRlLive.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs for every non-null response, whatever its URL, and moves focus onto mTvText.
        mTvText.setFocusable(true);
        mTvText.setFocusableInTouchMode(true);
        mTvText.requestFocus();
    }

    @OnClick({R.id.rlLive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlLive:
                // Guards against a click that comes before any reply with lives, or after a reply
                // whose live list was empty.
                if (liveList != null && !liveList.isEmpty()) {
                    livePlayAuth(liveList.get(0), true);
                }
                break;
        }

    }
}
