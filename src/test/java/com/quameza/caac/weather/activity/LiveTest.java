/*
 * Drives the live tab of the homepage, identity verification and the play screen under
 * Robolectric, with a fresh BackendServer started before and stopped after each test. Some tests
 * steer the tab by posting a crafted get_live_list answer straight onto the default EventBus
 * (answer), skipping the network. Others log in and let the real request run. Each then follows
 * the started Intent into LiveAuthActivity or LivePlayActivity and builds that screen itself. Time
 * moves only when the main looper is idled for whole seconds, so playback position, refreshes and
 * animations advance in fixed steps. openLiveTab sets home, and prompt and tapLive both read it,
 * so it must run first.
 */
package com.quameza.caac.weather.activity;

import static com.quameza.caac.weather.TestSupport.click;
import static com.quameza.caac.weather.TestSupport.post;
import static com.quameza.caac.weather.TestSupport.texts;
import static com.quameza.caac.weather.TestSupport.type;
import static com.quameza.caac.weather.TestSupport.waitFor;
import static com.quameza.caac.weather.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quameza.android.library.SharedPreferencesUtil;
import com.quameza.android.library.imagepicker.SImagePicker;
import com.quameza.caac.weather.Constants;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.TestSupport;
import com.quameza.caac.weather.event.NetworkResponseEvent;
import com.quameza.caac.weather.models.LiveItem;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import backend.BackendServer;

/**
 * The live tab, identity verification, playback and the chat room, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    /**
     * Recreated for every test, so backend state such as a submitted verification does not leak
     * between tests.
     */
    private BackendServer server;
    /**
     * Null until openLiveTab runs; prompt, tapLive and the banner clicks all depend on it being
     * set.
     */
    private HomepageActivity home;

    @Before
    public void setUp() {
        // Granted before the server or any activity starts, so screens built later already hold
        // the permissions.
        TestSupport.grantPermissions();
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Runs after every test, failing ones included, so the next test can start its own server.
        server.stop();
    }

    @Test
    public void aTapFollowsTheAuthStatus() throws Exception {
        // A tap on the banner depends on auth_status. Status "1" while logged out leads to
        // LoginActivity. Once logged in, "-1" and "2" lead to LiveAuthActivity, and "0" shows a
        // message but starts nothing (null).
        openLiveTab();
        assertEquals(LoginActivity.class.getName(), prompt("1", "该功能需要登录后方可使用,是否登录?"));
        // Setting the preference directly counts as logged in without a server login, so the
        // following prompts come from the auth status alone.
        SharedPreferencesUtil.putBoolean(Constants.KEY_ALREADY_LOGIN, true);
        assertEquals(LiveAuthActivity.class.getName(), prompt("-1", "该功能需要认证后方可使用,是否去认证?"));
        assertNull(prompt("0", "证件审核中,请耐心等待"));
        assertEquals(LiveAuthActivity.class.getName(), prompt("2", "审核未通过,是否重新提交证件照进行认证?"));
        // With status "1" and a login, no dialog is expected: the banner opens playback at once,
        // with the chat shown.
        answer("1");
        click(home, R.id.rlLive);
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(LivePlayActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getBooleanExtra("showChat", false));
    }

    @Test
    public void verificationSendsThePhotoForReview() throws Exception {
        AccountTest.logIn("13800138000", "weather1");
        LiveAuthActivity auth = Robolectric.buildActivity(LiveAuthActivity.class).setup().get();
        // With no photo picked yet, submitting only toasts and stays on the screen.
        click(auth, R.id.btnSubmit);
        waitForToast(auth.getString(R.string.live_auth_no_photo));

        // btnPick starts the image picker. The test answers that started intent with RESULT_OK and
        // one real file path under SImagePicker.EXTRA_RESULT_SELECTION, the shape the activity
        // reads a selection from.
        click(auth, R.id.btnPick);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 300×200 bitmap written as JPEG at quality 90 gives a decodable file, so the
            // preview has something to load.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(SImagePicker.EXTRA_RESULT_SELECTION, picked));
        ImageView preview = auth.findViewById(R.id.ivPhoto);
        // The preview loads asynchronously; waitFor polls until the ImageView holds a
        // BitmapDrawable.
        waitFor(() -> preview.getDrawable() instanceof BitmapDrawable);

        click(auth, R.id.btnSubmit);
        waitForToast(auth.getString(R.string.live_auth_submitted));
        // After a successful submit the screen finishes, and the server now reports auth_status
        // "0" for this account.
        assertTrue(auth.isFinishing());
        assertEquals("0", post(server, "/get_live_list.do", "{}", "1").getJSONObject("data").getString("auth_status"));
    }

    @Test
    public void aPastLivePlaysWithProgressAndControls() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Activity.CONNECTIVITY_SERVICE);
        // Wi-Fi is made active before the screen starts, so the later switch to mobile data
        // arrives as a change.
        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI));
        AccountTest.logIn("13800138000", "weather1");
        // tapLive(false) taps the first past live in the grid; its intent carries that LiveItem
        // and showChat false.
        Intent intent = tapLive(false);
        JSONObject past = post(server, "/get_live_list.do", "{\"airport\":\"ZLXY\"}", "1")
                .getJSONObject("data").getJSONArray("history").getJSONObject(0);
        assertEquals(past.getString("LIVE_ALIAS"), intent.<LiveItem>getParcelableExtra("live").getLiveAlias());
        assertFalse(intent.getBooleanExtra("showChat", true));

        ActivityController<LivePlayActivity> controller = Robolectric.buildActivity(LivePlayActivity.class, intent).setup();
        LivePlayActivity play = controller.get();
        assertEquals(past.getString("LIVE_ALIAS"), play.getSupportActionBar().getTitle());
        // After 61 s of looper time the position refresh has run each second. The shown value is
        // the player's position at the last refresh, in (59000, 61000] ms.
        idle(61);
        // The position shown is the player's at the last once-a-second refresh.
        int position = ((android.widget.SeekBar) play.findViewById(R.id.progress)).getProgress();
        assertTrue(position > 60_000 - 1000 && position <= 61_000);
        // formatTime of that same position must equal the label, and the stream's length reads
        // 05:00.
        assertProgress(play, com.quameza.caac.weather.utils.Formatter.formatTime(position), "05:00");
        // The first tap stops playback: 3 s later both labels read 00:00. The next tap restarts
        // from zero, so 5 s later they read 00:05.
        click(play, R.id.ivPlayPause);
        idle(3);
        assertProgress(play, "00:00", "00:00");
        click(play, R.id.ivPlayPause);
        idle(5);
        assertProgress(play, "00:05", "05:00");
        // Refresh also restarts the stream: 2 s later the position is 00:02.
        click(play, R.id.ivRefresh);
        idle(2);
        assertProgress(play, "00:02", "05:00");

        ImageView mute = play.findViewById(R.id.ivMute);
        click(play, R.id.ivMute);
        // The mute icon is checked by the resource it was created from.
        assertEquals(R.drawable.ic_volume_mute_black_24dp, shadowOf(mute.getDrawable()).getCreatedFromResId());
        // A drag up on the right half raises the music volume by a step, muted or not.
        AudioManager audio = (AudioManager) play.getSystemService(Activity.AUDIO_SERVICE);
        // Integer half of the maximum leaves room for a step up; a maximum of 15, for example,
        // gives 7.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, 0);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        View video = play.findViewById(R.id.svVideo);
        // Down at the rightmost pixel, y 100, then move to y 50: a 50 px upward drag on the right
        // half.
        video.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, video.getWidth() - 1, 100, 0));
        video.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, video.getWidth() - 1, 50, 0));
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > volume);

        // Robolectric does not rotate on its own, so the requested orientation is checked and the
        // rotation is then simulated with qualifiers and configurationChange.
        click(play, R.id.ivFullscreen);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // The landscape layout has no title bar.
        assertNull(play.findViewById(R.id.llTitle));
        // Back while in fullscreen asks for portrait again.
        play.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertTrue(play.findViewById(R.id.llTitle).isShown());
        // The new layout's views show the restarted stream.
        idle(3);
        assertEquals("05:00", ((TextView) play.findViewById(R.id.totalDuration)).getText().toString());

        // From Wi-Fi to mobile data the player pauses and asks.
        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE));
        // Sent as a real broadcast so the receiver the activity registered sees the switch to
        // mobile data.
        play.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitForToast(play.getString(R.string.net_change_to_4g));

        // Once the screen is gone, its once-a-second refresh stops too.
        controller.pause().stop().destroy();
        // Cleared so that any refresh still running after destroy would write a time back within
        // the 2 s idle.
        TextView shown = play.findViewById(R.id.currentPosition);
        shown.setText("");
        idle(2);
        assertEquals("", shown.getText().toString());
    }

    @Test
    public void theCurrentLiveHasItsChatRoom() {
        AccountTest.logIn("13800138000", "weather1");
        // tapLive(true) taps the banner, so the play screen opens with the chat room.
        LivePlayActivity play = Robolectric.buildActivity(LivePlayActivity.class, tapLive(true)).setup().get();
        ListView list = play.findViewById(R.id.chat_listview);
        // The logged-in user's join notice is the last chat line, and the online count reaches 1.
        waitFor(() -> chat(list).endsWith("测试用户 加入了聊天室\n"));
        TextView online = play.findViewById(R.id.tvOnlineCount);
        waitFor(() -> "1".contentEquals(online.getText()));

        // Opens the input, types a message and sends it.
        click(play, R.id.btn_input);
        type(play, R.id.etInput, "能见度怎么样");
        click(play, R.id.btnSend);
        // Back closes the input and shows the button panel again; the screen stays open, as the
        // last assertion checks.
        play.onBackPressed();
        assertEquals(View.VISIBLE, play.findViewById(R.id.button_panel).getVisibility());
        // A heart floats up over the chat and is gone.
        play.findViewById(R.id.btn_heart).performClick();
        ViewGroup hearts = play.findViewById(R.id.heart_layout);
        // Runs at most 10 single main-looper tasks, stopping once the heart view is added, so the
        // count is read before its animation ends.
        for (int i = 0; i < 10 && hearts.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(1, hearts.getChildCount());
        idle(3);
        assertEquals(0, hearts.getChildCount());
        click(play, R.id.btn_gift);
        // The chat ends with the sent message, then the heart line, then the gift line, in that
        // order.
        waitFor(() -> chat(list).endsWith("测试用户:\n能见度怎么样\n测试用户:\n为您点赞\n测试用户:\n送您一个礼物\n"));
        assertFalse(play.isFinishing());
    }

    private void openLiveTab() {
        // Waits until the grid of past lives is filled, which means the live list answer has been
        // shown.
        home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        GridView grid = home.findViewById(R.id.gvLive);
        waitFor(() -> grid.getAdapter().getCount() > 0);
    }

    /**
     * Opens the live tab and taps the current live (the banner) or the first past one.
     */
    private Intent tapLive(boolean banner) {
        openLiveTab();
        if (banner) {
            click(home, R.id.rlLive);
        } else {
            ((GridView) home.findViewById(R.id.gvLive)).performItemClick(null, 0, 0);
        }
        // getNextStartedActivity consumes the intent, so each later call sees only activities
        // started after it.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LivePlayActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Hands the tab a list answer with this auth_status, taps the banner, checks the prompt and
     * accepts it; returns the screen it opened, if any.
     */
    private String prompt(String status, String message) throws Exception {
        // Feeds the status, taps the banner, and compares the latest dialog's message text with
        // the expected one.
        answer(status);
        click(home, R.id.rlLive);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks already posted without moving the clock, so an activity started by the
        // button is recorded.
        idle(0);
        Intent next = shadowOf(home).getNextStartedActivity();
        // Null when the accepted prompt starts no screen, as for status "0".
        return next == null ? null : next.getComponent().getClassName();
    }

    private void answer(String status) throws Exception {
        // One live with an empty snapshot URL and STATUS "1", and no history, so the banner has
        // something to tap.
        JSONObject live = new JSONObject().put("LIVE_ALIAS", "直播").put("LIVE_SNAPSHOT_URL", "").put("STATUS", "1");
        JSONObject data = new JSONObject().put("auth_status", status).put("history", new JSONArray())
                .put("live", new JSONArray().put(live));
        // Posted under the get_live_list path, as the network layer would post a successful
        // answer; the server is never asked.
        EventBus.getDefault().post(new NetworkResponseEvent("/get_live_list.do",
                new JSONObject().put(Constants.KEY_STATUS, Constants.REQ_SUCCESS).put(Constants.KEY_DATA, data)));
    }

    private static NetworkInfo network(int type) {
        // A connected, available network of the given type, with subtype 0.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }

    private static void idle(int seconds) {
        // Moves the looper clock forward and runs every task that falls due, including repeating
        // ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void assertProgress(Activity play, String position, String duration) {
        assertEquals(position, ((TextView) play.findViewById(R.id.currentPosition)).getText().toString());
        assertEquals(duration, ((TextView) play.findViewById(R.id.totalDuration)).getText().toString());
    }

    private static String chat(ListView list) {
        StringBuilder sb = new StringBuilder();
        // Each row is built fresh with no convertView, and all its texts are joined in list order.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            sb.append(texts(list.getAdapter().getView(i, null, list)));
        }
        return sb.toString();
    }
}
