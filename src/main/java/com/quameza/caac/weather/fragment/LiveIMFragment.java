/*
 * Runs a chat-room panel over LiveKit. onCreate registers the fragment's Handler, so LiveKit
 * events reach handleMessage, and handleMessage appends message contents to the chat list adapter.
 * Creating the view binds the widgets and routes the input panel's send to LiveKit. It then starts
 * a chain: fetch a token from FakeServer, parse it, connect, set the current user, join a fixed
 * room and send an arrival notice. Buttons swap in the input panel or send heart and gift
 * messages. onDestroy quits the room, and only its callbacks remove the handler and log out.
 */
package com.quameza.caac.weather.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quameza.android.library.LogUtil;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.ui.animation.HeartLayout;
import com.quameza.caac.weather.ui.message.GiftMessage;
import com.quameza.caac.weather.ui.widget.ChatListAdapter;
import com.quameza.caac.weather.ui.widget.ChatListView;
import com.quameza.caac.weather.ui.widget.InputPanel;
import com.quameza.caac.weather.ui.widget.LiveKit;
import com.quameza.caac.weather.utils.fakeserver.FakeServer;
import com.quameza.caac.weather.utils.fakeserver.HttpUtil;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveIMFragment extends Fragment implements Handler.Callback {
    private final static String TAG = "LiveIMFragment";

    /**
     * Source of the random heart colours in onViewClicked.
     */
    private Random random = new Random();

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;

    /**
     * Written only by startLiveShow, just before the room is joined.
     */
    private String roomId;

    @BindView(R.id.chat_listview)
    ChatListView mChatListview;

    @BindView(R.id.btn_input)
    ImageView mBtnInput;

    @BindView(R.id.btn_heart)
    ImageView mBtnHeart;

    @BindView(R.id.btn_gift)
    ImageView mBtnGift;

    @BindView(R.id.button_panel)
    RelativeLayout mButtonPanel;

    @BindView(R.id.input_panel)
    InputPanel mInputPanel;

    @BindView(R.id.heart_layout)
    HeartLayout mHeartLayout;

    private ChatListAdapter chatListAdapter;

    /**
     * Built with this fragment as its callback, so every message posted to it reaches
     * handleMessage on the looper of the creating thread.
     */
    private Handler handler = new Handler(this);

    /**
     * The Bundle is empty, so getArguments returns non-null but holds no values.
     */
    public static LiveIMFragment newInstance() {
        LiveIMFragment fragment = new LiveIMFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public LiveIMFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }

        // The handler stays registered until one of the quitChatRoom callbacks in onDestroy
        // removes it.
        LiveKit.addEventHandler(handler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_im, container, false);
        // Binding must come before initView, which uses the bound list view and input panel.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void initView() {
        chatListAdapter = new ChatListAdapter();
        mChatListview.setAdapter(chatListAdapter);

        // Each send wraps the typed text in a TextMessage and passes it to LiveKit. This listener
        // does not add the text to the list or change panel visibility.
        mInputPanel.setPanelListener(new InputPanel.InputPanelListener() {
            @Override
            public void onSendClick(String text) {
                TextMessage textMessage = TextMessage.obtain(text);

                LogUtil.d(TAG, text);
                LiveKit.sendMessage(textMessage);
            }
        });

        // The login chain runs each time the view is created. It ends by joining the chat room if
        // every step succeeds.
        fakeLogin("demo_user", "PASSWORD_PLACEHOLDER");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The binding throws if unbind is called a second time.
        unbinder.unbind();
    }

    private void startLiveShow() {
        roomId = "ChatRoom01";
        joinChatRoom(roomId);
    }

    private void joinChatRoom(String roomId) {
        int messageCount = 2;
        // On success, an information notification announcing arrival goes out through LiveKit. On
        // failure, the error code appears in a toast.
        LiveKit.joinChatRoom(roomId, messageCount, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                InformationNotificationMessage msg = InformationNotificationMessage.obtain("来啦");
                LiveKit.sendMessage(msg);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Toast.makeText(getActivity(), "聊天室加入失败! errorCode = " + errorCode, Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes 0 and 1 are handled the same way: msg.obj must be a MessageContent and is added to
        // the adapter. Any other code adds nothing.
        switch (msg.what) {
            case 0: {
                MessageContent messageContent = (MessageContent) msg.obj;
                chatListAdapter.addMessage(messageContent);
                break;
            }
            case 1: {
                MessageContent messageContent = (MessageContent) msg.obj;
                chatListAdapter.addMessage(messageContent);
                break;
            }
            default:
                break;
        }
        // Runs for every message, including unknown codes. Returning false lets the Handler go on
        // to its own handleMessage.
        chatListAdapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public void onDestroy() {
        // Quitting is asynchronous. Both callbacks remove the handler and log out, so cleanup
        // happens whether or not the quit succeeds. They may come after the fragment is detached,
        // so their toasts use the application context.
        final Context context = getActivity().getApplicationContext();
        LiveKit.quitChatRoom(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                LiveKit.removeEventHandler(handler);
                LiveKit.logout();
                Toast.makeText(context, "退出聊天室成功", Toast.LENGTH_SHORT)
                        .show();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                LiveKit.removeEventHandler(handler);
                LiveKit.logout();
                Toast.makeText(context, "退出聊天室失败! errorCode = " + errorCode, Toast.LENGTH_SHORT)
                        .show();
            }
        });

        // Runs right after the quit request is made, without waiting for its callbacks.
        super.onDestroy();
    }

    /**
     * One method serves four ids. The switch has no case for input_panel, so clicks on it do
     * nothing here.
     */
    @OnClick({R.id.btn_input, R.id.btn_heart, R.id.btn_gift, R.id.input_panel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_input:
                // Swaps the button bar for the input panel. onBackAction swaps them back.
                mButtonPanel.setVisibility(View.GONE);
                mInputPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_heart:
                // The heart is posted to the layout's queue. Each colour channel comes from
                // nextInt(255), so it falls in 0 to 254; for example, draws of 254, 0 and 10 give
                // rgb(254, 0, 10).
                mHeartLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        int color = Color.rgb(random.nextInt(255), random.nextInt(255),
                                random.nextInt(255));
                        mHeartLayout.addHeart(color);
                    }
                });
                // The heart and the gift both go out as GiftMessage, with first arguments "1" and
                // "2" and different texts.
                GiftMessage heartMsg = new GiftMessage("1", "为您点赞");
                LiveKit.sendMessage(heartMsg);
                break;
            case R.id.btn_gift:
                GiftMessage giftMessage = new GiftMessage("2", "送您一个礼物");
                LiveKit.sendMessage(giftMessage);
                break;
        }
    }

    private void fakeLogin(String userName, String passWord) {
        // The user is final so the connect callback can store it as the current user later.
        final UserInfo user = FakeServer.getLoginUser(userName, passWord);
        FakeServer.getToken(user, new HttpUtil.OnResponse() {
            @Override
            public void onResponse(int responseCode, String responseString) {
                // On any code other than 200, the response body is shown as a toast and the chain
                // stops.
                if (responseCode != 200) {
                    Toast.makeText(getActivity(), responseString, Toast.LENGTH_SHORT).show();
                    return;
                }
                String token;
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // If the body is not JSON or has no "token" key, a JSONException is thrown,
                    // which shows a toast and stops the chain.
                    token = jsonObject.getString("token");
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Token 解析失败!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // onTokenIncorrect and onError are empty, so a failed connect ends the chain with
                // no message shown.
                LiveKit.connect(token, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onTokenIncorrect() {
                        // 调用 connect 方法时, Token 错误的回调
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The user is stored before the room is joined, and joining starts only
                        // after a successful connect.
                        LiveKit.setCurrentUser(user);
                        startLiveShow();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
            }
        });
    }

    /**
     * Returns true when the back press is consumed. The input panel gets the first chance to
     * handle it; otherwise a visible input panel is hidden and the button bar restored. It returns
     * false only when neither applies.
     */
    public boolean onBackAction() {
        boolean flag = false;
        if (mInputPanel.onBackAction()) {
            flag = true;
        } else if (mInputPanel.getVisibility() == View.VISIBLE) {
            mInputPanel.setVisibility(View.GONE);
            mButtonPanel.setVisibility(View.VISIBLE);
            flag = true;
        }
        return flag;
    }
}
