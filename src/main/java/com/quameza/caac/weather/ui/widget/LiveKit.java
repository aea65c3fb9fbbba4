package com.quameza.caac.weather.ui.widget;

import android.os.Handler;
import android.os.Message;

import com.quameza.caac.weather.ui.message.GiftMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The live chat room over RongIMClient. Every received message's content goes to the registered
 * Handlers as what 0 (text and notices) or 1 (GiftMessage), with obj = the content.
 */
public class LiveKit {
    private static final List<Handler> handlers = new ArrayList<>();
    private static UserInfo currentUser;
    /**
     * The room last joined: sendMessage and quitChatRoom(callback) go to it.
     */
    private static String roomId;

    static {
        RongIMClient.setOnReceiveMessageListener((message, left) -> {
            MessageContent content = message.getContent();
            for (Handler handler : handlers) {
                Message.obtain(handler, content instanceof GiftMessage ? 1 : 0, content).sendToTarget();
            }
            return false;
        });
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    /**
     * The sender named on every message sent from now on.
     */
    public static void setCurrentUser(UserInfo user) {
        currentUser = user;
    }

    public static void joinChatRoom(String roomId, int defMessageCount, RongIMClient.OperationCallback callback) {
        LiveKit.roomId = roomId;
        RongIMClient.getInstance().joinChatRoom(roomId, defMessageCount, callback);
    }

    public static void quitChatRoom(String roomId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().quitChatRoom(roomId, callback);
    }

    public static void quitChatRoom(RongIMClient.OperationCallback callback) {
        quitChatRoom(roomId, callback);
    }

    public static void getChatRoomInfo(String roomId, RongIMClient.ResultCallback<ChatRoomInfo> callback) {
        RongIMClient.getInstance().getChatRoomInfo(roomId, callback);
    }

    /**
     * Sends to the joined room; the message comes back to the Handlers like any other.
     */
    public static void sendMessage(MessageContent content) {
        content.setUserInfo(currentUser);
        RongIMClient.getInstance().sendMessage(roomId, content, null);
    }

    public static void addEventHandler(Handler handler) {
        handlers.add(handler);
    }

    public static void removeEventHandler(Handler handler) {
        handlers.remove(handler);
    }

    public static void logout() {
        RongIMClient.getInstance().logout();
    }
}
