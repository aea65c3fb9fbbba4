/*
 * Plays a live stream or a recorded video for the LiveItem passed in the intent and, when the
 * "showChat" extra is true, joins a chat room whose messages, gifts and hearts appear beside the
 * video. onCreate binds the views, picks the stream URL from the item's status, starts a network
 * watcher and builds an AliVcMediaPlayer whose prepared callback starts playback. A one-second
 * handler loop then copies position, duration and buffer onto the seek bar until the video
 * completes or the activity is destroyed. Chat events reach the Handler.Callback, go into the list
 * adapter and each one re-queries the online count. Rotation is handled in place: the layout is
 * reloaded, views rebound and the stream restarted, while the chat adapter and room membership
 * carry over. Vertical swipes on the video change the music volume on the right half and window
 * brightness on the left.
 */
package com.quameza.caac.weather.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;
import com.quameza.android.library.JsonUtil;
import com.quameza.android.library.LogUtil;
import com.quameza.android.library.SharedPreferencesUtil;
import com.quameza.android.library.StringUtils;
import com.quameza.android.library.ToastUtil;
import com.quameza.android.library.utils.BaseAppCompatActivity;
import com.quameza.caac.weather.Constants;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.models.LiveItem;
import com.quameza.caac.weather.models.User;
import com.quameza.caac.weather.ui.animation.HeartLayout;
import com.quameza.caac.weather.ui.fragment.BottomPanelFragment;
import com.quameza.caac.weather.ui.message.GiftMessage;
import com.quameza.caac.weather.ui.widget.ChatListAdapter;
import com.quameza.caac.weather.ui.widget.ChatListView;
import com.quameza.caac.weather.ui.widget.InputPanel;
import com.quameza.caac.weather.ui.widget.LiveKit;
import com.quameza.caac.weather.utils.Formatter;
import com.quameza.caac.weather.utils.NetWatchdog;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Implements Handler.Callback to take chat events that LiveKit delivers to the handler field, and
 * View.OnClickListener for the gift and heart buttons in the bottom bar.
 */
public class LivePlayActivity extends BaseAppCompatActivity implements Handler.Callback, View.OnClickListener {

    private static final String TAG = LivePlayActivity.class.getSimpleName();

    //播放器相关
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.svVideo)
    SurfaceView mSurfaceView;
    @BindView(R.id.totalDuration)
    TextView durationTxt;
    @BindView(R.id.currentPosition)
    TextView positionTxt;
    @BindView(R.id.ivPlayPause)
    ImageView mIvPlayPause;
    @BindView(R.id.ivRefresh)
    ImageView mIvRefresh;
    @BindView(R.id.ivFullscreen)
    ImageView mIvFullscreen;
    @BindView(R.id.tvOnlineCount)
    TextView mTvOnlineCount;
    @BindView(R.id.rlControl)
    LinearLayout mRlControl;
    @BindView(R.id.ivMute)
    ImageView mIvMute;
    /**
     * Its max is set to the player's duration and its progress to the player's position, so the
     * value read on release can go straight to seekTo.
     */
    @BindView(R.id.progress)
    SeekBar progressBar;

    /**
     * Starts false, so the first tap on the video shows the controls; hide() and show() are the
     * only writers.
     */
    private boolean mVisible;//控制条是否显示
    /**
     * Runs the show and hide stages; each stage cancels the other's pending runnable before
     * posting, so only the latest request takes effect.
     */
    private final Handler mHideHandler = new Handler();
    /**
     * Second stage of show(), posted UI_ANIMATION_DELAY ms after the system bars are brought back.
     */
    private final Runnable mShowPart2Runnable = new Runnable() {
        @Override
        public void run() {
            mToolbar.setVisibility(View.VISIBLE);
            mRlControl.setVisibility(View.VISIBLE);
        }
    };
    /**
     * enterOrExitFullscreen inverts this after using it, so outside that method it holds the
     * opposite of the mode just applied; mHidePart2Runnable reads it when choosing flags.
     */
    private boolean isFullscreen = false;
    /**
     * Second stage of hide(): with isFullscreen set the status bar is hidden too, otherwise only
     * the navigation bar; IMMERSIVE_STICKY lets a swipe bring the bars back briefly without
     * clearing these flags.
     */
    private final Runnable mHidePart2Runnable = new Runnable() {
        @Override
        @SuppressLint("InlinedApi")
        public void run() {
            // Delayed removal of status and navigation bar
            if (isFullscreen) {
                mSurfaceView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            } else {
                mSurfaceView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    };
    /**
     * Assigned after initView in onCreate; it is read only inside callbacks that run later, for
     * toasts.
     */
    private Context mContext;
    /**
     * Used only to timestamp the prepared log line.
     */
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss.SS", Locale.getDefault());
    private AliVcMediaPlayer mPlayer;
    /**
     * Set when the player reports completion and read when a seek ends, so a seek after completion
     * does not hold the progress display.
     */
    private boolean isCompleted = false;
    private NetWatchdog netWatchdog;
    /**
     * Chosen by setPlaySource before the player is built; start() hands it to prepareToPlay each
     * time playback restarts.
     */
    private String mUrl = null;
    /**
     * Read from the "live" extra; setPlaySource and the portrait branch of initView dereference
     * it, so the activity expects the intent to carry it.
     */
    private LiveItem live;

    /**
     * Overwritten in onCreate from the "showChat" extra, whose default there is false.
     */
    private boolean showChat = true;
    /**
     * Tracks the play/pause button only: pause() from errors, the network dialog or onStop changes
     * the icon but leaves this flag alone.
     */
    private boolean isPlay = true;
    /**
     * Re-applied to the player after the play button restarts the stream, and toggled by the mute
     * button.
     */
    private boolean isMute = false;
    /**
     * These chat and description views are assigned only in the portrait branch of initView; a
     * landscape start leaves them null.
     */
    LinearLayout mTvChat;
    LinearLayout mTvDesc;
    View vLine0;
    View vLine1;
    TextView mTv0;
    TextView mTv1;
    /**
     * Each heart color channel comes from nextInt(255), so components run from 0 to 254.
     */
    private Random random = new Random();

    /**
     * Calls back into handleMessage; joinChatRoom registers it with LiveKit and onDestroy removes
     * it once the room has been left.
     */
    private Handler handler = new Handler(this);
    /**
     * Taken from the layout's fragment manager; onConfigurationChanged removes it and looks up the
     * one the new layout creates.
     */
    BottomPanelFragment mBottomBar;
    ChatListView mChatListview;
    /**
     * Created once in joinChatRoom; a non-null adapter marks the room as joined and survives
     * rotation.
     */
    private ChatListAdapter chatListAdapter;
    HeartLayout mHeartLayout;
    private ImageView btnGift;
    private ImageView btnHeart;
    LinearLayout mLlTitle;

    /**
     * True from a seek-bar release until onSeekCompleted or the next frame callback; while true,
     * showVideoProgressInfo leaves the bar alone so the thumb is not pulled back to the old
     * position.
     */
    private boolean inSeek = false;
    /**
     * Each what=0 message refreshes the progress display, and that refresh schedules the next
     * message, forming a one-second loop.
     */
    private Handler progressUpdateTimer = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showVideoProgressInfo();
        }
    };

    /**
     * Set by setPlaySource: false for status "4", true otherwise.
     */
    private boolean isLive = false;

    /**
     * Delay in ms between the first stage of hide()/show() and its posted second stage.
     */
    private static final int UI_ANIMATION_DELAY = 300;
    private static final boolean AUTO_HIDE = true;
    private static final int AUTO_HIDE_DELAY_MILLIS = 3000;
    TextView mTvInfo;

    /**
     * 初始化BottomBar
     */
    private void initImView() {
        // Called only from the portrait chat branch of initView, after mBottomBar is looked up;
        // text sent from the input panel is wrapped in a TextMessage and posted to the room.
        mBottomBar.setInputPanelListener(new InputPanel.InputPanelListener() {
            @Override
            public void onSendClick(String content) {
                TextMessage textMessage = TextMessage.obtain(content);
                LiveKit.sendMessage(textMessage);
            }
        });
        // The buttons live in the fragment's view, so they are found there rather than through
        // ButterKnife; this activity handles their clicks in onClick.
        btnGift = mBottomBar.getView().findViewById(R.id.btn_gift);
        btnHeart = mBottomBar.getView().findViewById(R.id.btn_heart);
        btnGift.setOnClickListener(this);
        btnHeart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Gift sends a GiftMessage of type "2"; heart animates a heart locally and sends type "1"
        // to the room without waiting for the send.
        switch (v.getId()) {
            case R.id.btn_gift:
                LiveKit.sendMessage(new GiftMessage("2", "送您一个礼物"));
                break;
            case R.id.btn_heart:
                mHeartLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // Random color per heart, each channel in 0–254.
                        int color = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
                        mHeartLayout.addHeart(color);
                    }
                });
                LiveKit.sendMessage(new GiftMessage("1", "为您点赞"));
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes 0 and 1 both carry a MessageContent in obj and are appended the same way; other
        // codes add nothing but still reach the refresh below.
        switch (msg.what) {
            case 0: {
                MessageContent messageContent = (MessageContent) msg.obj;
                chatListAdapter.addMessage(messageContent);
            }
            break;
            case 1: {
                MessageContent messageContent = (MessageContent) msg.obj;
                chatListAdapter.addMessage(messageContent);
            }
            break;
        }

        // Runs for every code, so each chat event both redraws the list and re-queries the room's
        // member count.
        chatListAdapter.notifyDataSetChanged();
        getChatRoomInfo();
        // Returning false lets the Handler's own handleMessage run as well; this handler was built
        // without overriding it.
        return false;
    }

    /**
     * The room id comes from shared preferences with an empty default; on success the total member
     * count is written into the online-count text, on error it is only logged.
     */
    private void getChatRoomInfo() {
        LiveKit.getChatRoomInfo(SharedPreferencesUtil.getString(Constants.KEY_RONG_CLOUD_ROOM_ID, ""), new RongIMClient.ResultCallback<ChatRoomInfo>() {
            @Override
            public void onSuccess(ChatRoomInfo chatRoomInfo) {
                mTvOnlineCount.setText(String.format(Locale.getDefault(), "%d", chatRoomInfo.getTotalMemberCount()));
                LogUtil.d(TAG, "RongIMClient-----getChatRoomInfo-------" + chatRoomInfo.getTotalMemberCount());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.e(TAG, "RongIMClient-----onError-------" + errorCode);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The quit runs whether or not a room was joined; the event handler is removed and LiveKit
        // logged out in both callbacks, so that happens after super.onDestroy has returned.
        LiveKit.quitChatRoom(SharedPreferencesUtil.getString(Constants.KEY_RONG_CLOUD_ROOM_ID, ""), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                LiveKit.removeEventHandler(handler);
                LiveKit.logout();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LiveKit.removeEventHandler(handler);
                LiveKit.logout();
            }
        });
        // Player teardown is synchronous: stop, destroy, then cancel the pending progress tick so
        // no refresh reads the destroyed player; netWatchdog must already exist, which onCreate
        // ensures.
        stop();
        destroyPlayer();
        stopUpdateTimer();
        netWatchdog.stopWatch();
        super.onDestroy();
    }

    private void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_play);
        ButterKnife.bind(this);
        Window window = getWindow();
        // Clears translucent status so the transparent status bar color set next takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);

        showChat = getIntent().getBooleanExtra("showChat", false);
        live = getIntent().getParcelableExtra("live");
        // initView reads showChat and live, so both extras are read first.
        initView();

        mContext = this;

        // Title example: a non-blank alias wins; with a blank alias a chat session gets one fixed
        // title and a replay the other.
        if (live != null && StringUtils.isNotBlank(live.getLiveAlias())) {
            mToolbar.setTitle(live.getLiveAlias());
        } else {
            if (showChat) {
                mToolbar.setTitle("正在直播");
            } else {
                mToolbar.setTitle("往期回顾");
            }
        }
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Order matters: initVodPlayer sets mUrl and creates mPlayer, and start() does nothing
        // while mPlayer is null.
        initNetWatchDog();
        initVodPlayer();
        start();
    }

    /**
     * In portrait this looks up the chat and description views and sets up either the chat session
     * or the replay view; in landscape it only joins the room for chat sessions and switches the
     * progress bar. Both paths attach the seek, surface and touch listeners, and it runs again
     * after each rotation.
     */
    private void initView() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mLlTitle = findViewById(R.id.llTitle);
            mChatListview = findViewById(R.id.chat_listview);
            mHeartLayout = findViewById(R.id.heart_layout);
            mTv0 = findViewById(R.id.tv0);
            mTv1 = findViewById(R.id.tv1);
            mTvDesc = findViewById(R.id.tvDesc);
            mTvChat = findViewById(R.id.tvChat);
            mTvInfo = findViewById(R.id.tvInfo);
            vLine0 = findViewById(R.id.vLine0);
            vLine1 = findViewById(R.id.vLine1);
            mBottomBar = ((BottomPanelFragment) getSupportFragmentManager().findFragmentById(R.id.bottom_bar));
            mLlTitle.setVisibility(View.VISIBLE);

            // Chat session: join the room, show the online count, bottom bar and chat list, and
            // hide the seek bar and duration.
            if (showChat) {
                joinChatRoom();
                mTvOnlineCount.setVisibility(View.VISIBLE);
                mBottomBar.getView().setVisibility(View.VISIBLE);
                mChatListview.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                durationTxt.setVisibility(View.INVISIBLE);

                initImView();
            } else {
                mTvOnlineCount.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                durationTxt.setVisibility(View.VISIBLE);
                mBottomBar.getView().setVisibility(View.GONE);
                mChatListview.setVisibility(View.GONE);
                mHeartLayout.setVisibility(View.GONE);
                mTvChat.setVisibility(View.GONE);
            }
            // A non-empty description fills the info text; in replay mode the description tab is
            // shown selected, with its title color and underline.
            if (StringUtils.isNotEmpty(live.getLiveDesc())) {
                mTvInfo.setText(live.getLiveDesc());
                if (!showChat) {
                    mTvInfo.setVisibility(View.VISIBLE);
                    mTv1.setTextColor(getResources().getColor(R.color.text_title));
                    vLine1.setVisibility(View.VISIBLE);
                }
                mTvDesc.setVisibility(View.VISIBLE);
            } else {
                mTvDesc.setVisibility(View.GONE);
                mTvInfo.setVisibility(View.GONE);
            }
        } else if (showChat) {
            // No chat views exist here; on the first call the room is still joined and the adapter
            // is attached when a portrait list is looked up later.
            joinChatRoom();
            progressBar.setVisibility(View.INVISIBLE);
            durationTxt.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            durationTxt.setVisibility(View.VISIBLE);
        }

        // Only releasing the thumb acts: the player seeks to the bar's value.
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mPlayer != null) {
                    mPlayer.seekTo(seekBar.getProgress());
                    // A seek after completion sets no hold, since no frame callback may follow to
                    // clear it.
                    inSeek = !isCompleted;
                }
            }
        });

        // The null check covers a surface created before the player exists; otherwise the new
        // surface is handed to the player and size changes are passed on.
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Keeps the screen awake while the video surface exists.
                holder.setKeepScreenOn(true);
                LogUtil.d(TAG, "AlivcPlayer onSurfaceCreated." + mPlayer);
                if (mPlayer != null) {
                    mPlayer.setVideoSurface(mSurfaceView.getHolder().getSurface());
                }
                LogUtil.d(TAG, "AlivcPlayer onSurfaceCreated over.");
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                LogUtil.d(TAG, "onSurfaceChanged is valid ? " + holder.getSurface().isValid());
                if (mPlayer != null) {
                    mPlayer.setSurfaceChanged();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                LogUtil.d(TAG, "onSurfaceDestroy.");
            }
        });

        // Swipes on the video adjust volume or brightness; the listener returns false so the
        // view's click still toggles the controls.
        mSurfaceView.setOnTouchListener(mVolumeAndBrightnessTouchListener);
    }

    private void initNetWatchDog() {
        netWatchdog = new NetWatchdog(this);

        // Wi-Fi to mobile pauses playback and asks the user: OK re-prepares the stream from mUrl,
        // No stops it; a toast is shown as well as the dialog.
        netWatchdog.setNetChangeListener(new NetWatchdog.NetChangeListener() {
            @Override
            public void onWifiTo4G() {
                // Dereferences mPlayer, which initVodPlayer creates just after the watcher starts
                // in onCreate.
                if (mPlayer.isPlaying()) {
                    pause();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(LivePlayActivity.this);
                builder.setTitle(getString(R.string.net_change_to_4g));
                builder.setMessage(getString(R.string.net_change_to_continue));
                builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        start();
                    }
                });
                builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        stop();
                    }
                });
                builder.create().show();
                ToastUtil.show(mContext, R.string.net_change_to_4g);
            }

            @Override
            public void onNetDisconnected() {
                // A disconnect stops playback with a toast; on4GToWifi does nothing, so playback
                // resumes only through the play, refresh or dialog paths.
                ToastUtil.show(mContext, R.string.net_disconnect);
                stop();
            }

            @Override
            public void on4GToWifi() {

            }

        });
        // Watching continues until stopWatch in onDestroy.
        netWatchdog.startWatch();
    }

    private void initVodPlayer() {
        // Must run before start(), since it sets the URL that prepareToPlay receives.
        setPlaySource();

        mPlayer = new AliVcMediaPlayer(this, mSurfaceView);

        // prepareToPlay in start() leads here, so each start or replay plays as soon as
        // preparation finishes.
        mPlayer.setPreparedListener(new MediaPlayer.MediaPlayerPreparedListener() {
            @Override
            public void onPrepared() {
                LogUtil.d(TAG, format.format(new Date()) + getString(R.string.log_prepare_success));
                mPlayer.play();
            }
        });

        // Rendering clears any seek hold and kicks off the progress loop, because
        // showVideoProgressInfo reschedules itself.
        mPlayer.setFrameInfoListener(new MediaPlayer.MediaPlayerFrameInfoListener() {
            @Override
            public void onFrameInfoListener() {
                inSeek = false;
                showVideoProgressInfo();
            }
        });

        // The listener holds the activity weakly; once the activity is collected, errors are
        // dropped.
        mPlayer.setErrorListener(new MyErrorListener(this));

        mPlayer.setCompletedListener(new MediaPlayer.MediaPlayerCompletedListener() {
            @Override
            public void onCompleted() {
                isCompleted = true;
                // The refresh reschedules the timer, so stopUpdateTimer must follow it or the loop
                // would keep running after completion.
                showVideoProgressInfo();
                stopUpdateTimer();
            }
        });

        mPlayer.setSeekCompleteListener(new MediaPlayer.MediaPlayerSeekCompleteListener() {
            @Override
            public void onSeekCompleted() {
                inSeek = false;
            }
        });

        // Scales the video to fit the surface.
        mPlayer.setVideoScalingMode(MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
    }

    /**
     * Stops before destroying; mPlayer keeps its reference afterwards.
     */
    private void destroyPlayer() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.destroy();
        }
    }

    /**
     * Preparation is asynchronous; playback begins in the prepared listener.
     */
    private void start() {
        if (mPlayer != null) {
            mPlayer.prepareToPlay(mUrl);
        }
    }

    private void joinChatRoom() {
        // After a rotation the room is already joined: the new chat list takes the same adapter.
        if (chatListAdapter != null) {
            if (mChatListview != null) {
                mChatListview.setAdapter(chatListAdapter);
            }
            return;
        }
        // The room is left first, with both callbacks empty, so connecting goes ahead whatever the
        // quit returns.
        final String roomId = SharedPreferencesUtil.getString(Constants.KEY_RONG_CLOUD_ROOM_ID, "");
        LiveKit.quitChatRoom(roomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

        // The adapter exists before the handler is registered, because handleMessage adds to it
        // for every event.
        chatListAdapter = new ChatListAdapter();
        if (mChatListview != null) {
            mChatListview.setAdapter(chatListAdapter);
        }
        LiveKit.addEventHandler(handler);
        // The stored user JSON supplies the id, nickname and avatar URL that make up the chat
        // identity.
        final User user = JsonUtil.jsonStringToObj(SharedPreferencesUtil.getString(Constants.KEY_USER_INFO, ""), User.class);
        final UserInfo userInfo = new UserInfo(user.getId(), user.getNickname(), Uri.parse(Constants.getStaticResourceUrl(user.getAvatar())));

        // Connect with the stored token; on success set the current user and join the room, and on
        // joining send a join notice with the user's name and refresh the member count.
        LiveKit.connect(SharedPreferencesUtil.getString(Constants.KEY_RONG_CLOUD_TOKEN, ""), new RongIMClient.ConnectCallback() {
            /**
             * token 错误
             */
            @Override
            public void onTokenIncorrect() {
                LogUtil.e(TAG, "RongIMClient---------onTokenIncorrect");
            }

            /**
             * 连接融云成功
             */
            @Override
            public void onSuccess(String userId) {
                LiveKit.setCurrentUser(userInfo);
                LiveKit.joinChatRoom(roomId, 2, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        LiveKit.sendMessage(InformationNotificationMessage.obtain(userInfo.getName() + " 加入了聊天室"));
                        getChatRoomInfo();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        LogUtil.e(TAG, "聊天室加入失败! errorCode = " + errorCode);
                        ToastUtil.show(mContext, "聊天室加入失败,请重新进入功能");
                    }
                });
            }

            /**
             * 连接融云失败
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LogUtil.e(TAG, "RongIMClient-----onSuccess-------" + errorCode);
            }
        });
    }

    /**
     * 暂停
     */
    private void pause() {
        // Only the icon changes; isPlay keeps its value.
        if (mPlayer != null) {
            mPlayer.pause();
            mIvPlayPause.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        }
    }

    private void setPlaySource() {
        // Status "4" selects the recorded URL; any other status, null included, selects the live
        // URL.
        if ("4".equals(live.getStatus())) {
            mUrl = live.getLiveVodUrl();
            isLive = false;
        } else {
            isLive = true;
            mUrl = live.getLivePlayUrl();
        }
    }

    private void showVideoProgressInfo() {
        if (mPlayer != null) {
            // The three values are read every tick but shown only when no seek is pending.
            int currentPosition = mPlayer.getCurrentPosition();
            int duration = mPlayer.getDuration();
            int bufferPosition = mPlayer.getBufferPosition();
            if (!inSeek) {
                positionTxt.setText(Formatter.formatTime(currentPosition));
                durationTxt.setText(Formatter.formatTime(duration));
                // The max is set before the progress so a position beyond the old max is not
                // clamped.
                progressBar.setMax(duration);
                progressBar.setSecondaryProgress(bufferPosition);
                progressBar.setProgress(currentPosition);
            }
        }
        // This runs even when mPlayer is null, so the one-second refresh loop keeps going until
        // stopUpdateTimer() is called on completion or destroy.
        startUpdateTimer();
    }

    private void stopUpdateTimer() {
        // Cancels the pending tick; without a new one the loop ends.
        progressUpdateTimer.removeMessages(0);
    }

    private void startUpdateTimer() {
        // Removing first keeps at most one tick pending, however often the refresh is triggered.
        progressUpdateTimer.removeMessages(0);
        progressUpdateTimer.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Controls are hidden 100 ms after creation.
        delayedHide(100);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The portrait layout declares the bottom bar fragment again: the old one goes first, or
        // inflating it throws "Duplicate id".
        if (mBottomBar != null) {
            getSupportFragmentManager().beginTransaction().remove(mBottomBar).commitNow();
        }
        // The title is saved from the old action bar because setContentView replaces the toolbar
        // it belongs to.
        CharSequence title = getSupportActionBar().getTitle();
        setContentView(R.layout.activity_live_play);
        mBottomBar = (BottomPanelFragment) getSupportFragmentManager().findFragmentById(R.id.bottom_bar);
        // The new layout's views are bound, looked up and given their listeners as at creation;
        // the chat room stays joined.
        ButterKnife.bind(this);
        mToolbar.setTitle(title);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initView();
        // Both branches set isFullscreen to match the new orientation before enterOrExitFullscreen
        // applies it.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 切换成横屏 做业务操作
            isFullscreen = true;
            enterOrExitFullscreen();
        } else {
            // 切换成竖屏 做业务操作
            isFullscreen = false;
            enterOrExitFullscreen();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses a playing stream when the activity is no longer visible; nothing resumes it on
        // return.
        savePlayerState();
    }

    // 保存播放器相关信息
    private void savePlayerState() {
        // mPlayer must exist here, as it is built in onCreate.
        if (mPlayer.isPlaying()) {
            pause();
        }
    }

    // 进入或退出全屏
    private void enterOrExitFullscreen() {
        // Landscape hides the status bar through the decor view and toggles the controls; portrait
        // restores layout flags, clears the fullscreen and no-limits window flags and shows the
        // portrait views for the current mode. The stream restarts either way.
        if (isFullscreen) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            toggle();
        } else {
            mSurfaceView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            //竖屏去除flag：WindowManager.LayoutParams.FLAG_FULLSCREEN
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // Clears only the FLAG_FULLSCREEN bit and keeps the other window flags.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            //竖屏去除flag：WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            // These portrait views were just looked up by initView during the rotation.
            mToolbar.setVisibility(View.VISIBLE);
            mBottomBar.getView().setVisibility(showChat ? View.VISIBLE : View.GONE);
            mLlTitle.setVisibility(View.VISIBLE);
            mChatListview.setVisibility(showChat ? View.VISIBLE : View.GONE);
        }
        isFullscreen = !isFullscreen;
        // Stops and re-prepares the stream from mUrl.
        replay();
    }

    private void toggle() {
        // mVisible decides which way the controls go.
        if (mVisible) {
            hide();
        } else {
            show();
        }
    }

    private void replay() {
        stop();
        start();
    }

    private void hide() {
        // Controls disappear at once; the system bars go after UI_ANIMATION_DELAY, and any pending
        // show stage is cancelled.
        mVisible = false;
        mRlControl.setVisibility(View.GONE);
        mToolbar.setVisibility(View.GONE);

        // Schedule a runnable to remove the status and navigation bar after a delay
        mHideHandler.removeCallbacks(mShowPart2Runnable);
        mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY);
    }

    private void show() {
        // Show the system bar
        mVisible = true;
        // Keeping only layout flags drops the hide-navigation and fullscreen flags, so the system
        // bars come back while the layout does not shift.
        mSurfaceView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        // Schedule a runnable to display UI elements after a delay
        mHideHandler.removeCallbacks(mHidePart2Runnable);
        mHideHandler.postDelayed(mShowPart2Runnable, UI_ANIMATION_DELAY);
    }

    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    /**
     * Schedules a call to hide() in delay milliseconds, canceling any
     * previously scheduled calls.
     */
    private void delayedHide(int delayMillis) {
        // Cancelling first keeps only the latest scheduled hide.
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, delayMillis);
    }

    /**
     * ButterKnife routes clicks from these ids here; tapping the video toggles the controls.
     */
    @OnClick({R.id.svVideo, R.id.ivPlayPause, R.id.ivRefresh, R.id.ivFullscreen, R.id.ivMute, R.id.tvChat, R.id.tvDesc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.svVideo:
                toggle();
                break;
            case R.id.ivPlayPause:
                // Stopping, not pausing, means resuming goes through replay and re-prepares the
                // stream; the mute state is then re-applied to the player.
                if (isPlay) {
                    stop();
                    mIvPlayPause.setImageResource(R.mipmap.icon_live_play);
                } else {
                    replay();
                    mPlayer.setMuteMode(isMute);
                    mIvPlayPause.setImageResource(R.drawable.ic_pause_black_24dp);
                }
                isPlay = !isPlay;
                break;
            case R.id.ivRefresh:
                replay();
                break;
            case R.id.ivFullscreen:
                // Compares the requested orientation, not the current one: while nothing has been
                // requested, the first press asks for landscape.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    // 切换成竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    // 切换成横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case R.id.ivMute:
                // Flips the mute flag, applies it to the player and swaps the icon.
                isMute = !isMute;
                mPlayer.setMuteMode(isMute);
                mIvMute.setImageResource(isMute ? R.drawable.ic_volume_mute_black_24dp : R.drawable.ic_volume_up_black_24dp);
                break;
            // The two tabs switch between the chat and the description.
            case R.id.tvChat:
                showChatOrInfo(true);
                break;
            case R.id.tvDesc:
                showChatOrInfo(false);
                break;
        }
    }

    /**
     * Switches the portrait tab pane: chat shows the bottom bar, hearts and list and hides the
     * info text, and the description does the reverse. The selected tab gets the title color and
     * its underline.
     */
    private void showChatOrInfo(boolean isChat) {
        mBottomBar.getView().setVisibility(isChat ? View.VISIBLE : View.GONE);
        mHeartLayout.setVisibility(isChat ? View.VISIBLE : View.GONE);
        mChatListview.setVisibility(isChat ? View.VISIBLE : View.GONE);
        mTvInfo.setVisibility(isChat ? View.GONE : View.VISIBLE);

        mTv0.setTextColor(getResources().getColor(isChat ? R.color.text_title : R.color.main_text));
        mTv1.setTextColor(getResources().getColor(isChat ? R.color.main_text : R.color.text_title));

        vLine0.setVisibility(isChat ? View.VISIBLE : View.INVISIBLE);
        vLine1.setVisibility(isChat ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // In landscape, Back returns to portrait instead of leaving. In portrait the bottom bar
        // handles Back first, and the activity finishes only if the bar did not consume it. With
        // no bottom bar, Back finishes.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            // 切换成竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else{
            if (mBottomBar == null || !mBottomBar.onBackAction()){
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void onError(int errorCode, String extra) {
        // The player's extra text is shown and playback paused; the error code is not used.
        ToastUtil.show(mContext, extra);
        pause();
    }

    /**
     * Static with a weak reference, so the listener held by the player does not keep the activity
     * reachable.
     */
    private static class MyErrorListener implements MediaPlayer.MediaPlayerErrorListener {
        private WeakReference<LivePlayActivity> activityRef;

        public MyErrorListener(LivePlayActivity activity) {
            this.activityRef = new WeakReference<LivePlayActivity>(activity);
        }

        @Override
        public void onError(int errorCode, String extra) {
            LivePlayActivity activity = activityRef.get();
            if (activity != null) {
                activity.onError(errorCode, extra);
            }
        }
    }

    /**
     * Press point shared by onTouchEvent and the surface listener; it is set only on ACTION_DOWN.
     */
    private float startY = 0;
    private float startX = 0;

    /**
     * Gets touches that no view consumed and applies the same swipe rules as the surface listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //音量+
        int surfaceWidth = mSurfaceView.getWidth();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive distance means the finger moved up: a press at y=400 now at y=380 gives
                // 20.
                float endY = event.getY();
                float distanceY = startY - endY;
                // Only the press point's x picks the side: right of half the surface width means
                // volume, otherwise brightness.
                if (startX > surfaceWidth / 2) {
                    mPlayer.getVolume();
                    // The two tests split at ±0.5: 20 gives +10, -20 gives -10, 0.3 gives nothing.
                    // Each move event re-measures from the press point, so a held swipe applies a
                    // step per event.
                    if (distanceY > 0.5 && Math.abs(distanceY) > 0.5) {
                        setVolume(10);
                    }
                    if (distanceY < 0.5 && Math.abs(distanceY) > 0.5) {
                        //音量-
                        setVolume(-10);
                    }
                } else {
                    if (distanceY > 0.5 && Math.abs(distanceY) > 0.5) {
                        // 亮度+
                        setBrightness(10);
                    }

                    if (distanceY < 0.5 && Math.abs(distanceY) > 0.5) {
                        //亮度-
                        setBrightness(-10);
                    }

                }
                break;
        }
        // The event still goes on to the default handling.
        return super.onTouchEvent(event);
    }

    private final View.OnTouchListener mVolumeAndBrightnessTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Same logic as onTouchEvent but with coordinates local to the surface view.
            int surfaceWidth = mSurfaceView.getWidth();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = event.getX();
                    startY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float endY = event.getY();
                    float distanceY = startY - endY;
                    if (startX > surfaceWidth / 2) {
                        mPlayer.getVolume();
                        if (distanceY > 0.5 && Math.abs(distanceY) > 0.5) {
                            setVolume(10);
                        }
                        if (distanceY < 0.5 && Math.abs(distanceY) > 0.5) {
                            //音量-
                            setVolume(-10);
                        }
                    } else {
                        if (distanceY > 0.5 && Math.abs(distanceY) > 0.5) {
                            // 亮度+
                            setBrightness(10);
                        }

                        if (distanceY < 0.5 && Math.abs(distanceY) > 0.5) {
                            //亮度-
                            setBrightness(-10);
                        }

                    }
                    break;
            }
            // Returning false leaves the event to the view, so the click that toggles controls
            // still fires.
            return false;
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow finishes the activity.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 音量
     *
     * @param value
     */
    public void setVolume(int value) {
        AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);
        // 获取当前音量
        int currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The music stream's volume is taken on a 0–100 scale and mapped back onto its range.
        // With volume 50, value 10 and a stream maximum of 15, progress is 0.6 and the stream is
        // set to 9, the cast truncating 9.0.
        float progress = (currentVolume + value) * 1.0f / 100;
        int systemVolume = (int) (progress * audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // FLAG_SHOW_UI shows the system volume panel and FLAG_PLAY_SOUND plays a feedback tone.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, systemVolume, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
    }

    /**
     * 亮度
     *
     * @param value
     */
    public void setBrightness(float value) {
        WindowManager.LayoutParams mWindowParams = getWindow().getAttributes();
        // A step of 10 moves brightness by 10/255, about 0.039. The window's screenBrightness
        // defaults to -1 (no override), so the first step starts from the system brightness.
        // The value stays between 0.1 and 1.0.
        float current = mWindowParams.screenBrightness < 0 ? Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 127) / 255.0f : mWindowParams.screenBrightness;
        float systemBrightness = current + (value / 255.0f);
        if (systemBrightness > 1.0f) {
            systemBrightness = 1.0f;
        } else if (systemBrightness < 0.1) {
            //设置最低亮度为0.1
            systemBrightness = 0.1f;
        }

        // screenBrightness overrides brightness for this window only; the system setting is left
        // unchanged.
        mWindowParams.screenBrightness = systemBrightness;
        getWindow().setAttributes(mWindowParams);
    }

}
