/*
 * Stand-in for the RongCloud IM library (io.rong), with only the members the app calls. There is
 * no chat cloud: RongIMClient keeps the chat rooms in this process.
 * connect accepts the tokens the backend stand-in issues ("RC-<userId>-<8 lowercase hex digits>")
 * and makes that user the connected one. Each chat room keeps its member set and its latest
 * messages: joinChatRoom adds the connected user and hands the room's last defMessageCount
 * messages to the receive listener; sendMessage wraps the content in a Message from the connected
 * user to the room and delivers it to the callback and to the receive listener. Every callback and
 * the listener run on the main thread.
 */
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public final class RongIMClient {
    private static final String TAG = "RongIMClient";
    private static final Pattern TOKEN = Pattern.compile("RC-(.+)-[0-9a-f]{8}");
    private static final int KEPT_MESSAGES = 50;
    private static final RongIMClient INSTANCE = new RongIMClient();

    private static OnReceiveMessageListener receiveMessageListener;

    private final Map<String, ChatRoom> chatRooms = new HashMap<>();
    private String connectedUserId;

    public enum ErrorCode {
        NOT_CONNECTED,
        NOT_IN_CHATROOM,
        RC_CONN_USER_OR_PASSWD_ERROR,
        UNKNOWN
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T result);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    private static final class ChatRoom {
        final Set<String> members = new LinkedHashSet<>();
        final List<Message> messages = new ArrayList<>();
    }

    private RongIMClient() {
    }

    /**
     * Nothing needs setting up for the in-process rooms; this only logs.
     */
    public static void init(Context context) {
        Log.i(TAG, "init for " + context.getPackageName());
    }

    public static RongIMClient connect(String token, final ConnectCallback callback) {
        Matcher matcher = TOKEN.matcher(token == null ? "" : token);
        if (!matcher.matches()) {
            Log.w(TAG, "connect: token incorrect");
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onTokenIncorrect();
                }
            });
            return INSTANCE;
        }
        final String userId = matcher.group(1);
        synchronized (INSTANCE) {
            if (INSTANCE.connectedUserId != null && !INSTANCE.connectedUserId.equals(userId)) {
                INSTANCE.leaveAllRooms();
            }
            INSTANCE.connectedUserId = userId;
        }
        Log.i(TAG, "connected as " + userId);
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(userId);
            }
        });
        return INSTANCE;
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public synchronized void logout() {
        Log.i(TAG, "logout " + connectedUserId);
        leaveAllRooms();
        connectedUserId = null;
    }

    public synchronized void joinChatRoom(String roomId, int defMessageCount, OperationCallback callback) {
        if (connectedUserId == null) {
            fail(callback, ErrorCode.NOT_CONNECTED);
            return;
        }
        ChatRoom room = chatRooms.get(roomId);
        if (room == null) {
            room = new ChatRoom();
            chatRooms.put(roomId, room);
        }
        room.members.add(connectedUserId);
        Log.i(TAG, connectedUserId + " joined " + roomId + " (" + room.members.size() + " members)");
        succeed(callback);
        // Here a count of 0 or less hands over no history, and a larger count is capped only by
        // the KEPT_MESSAGES messages the room keeps; the library pulls none for -1, a default
        // number for 0, and at most 50.
        List<Message> recent = room.messages.subList(
                Math.max(0, room.messages.size() - Math.max(0, defMessageCount)), room.messages.size());
        List<Message> history = new ArrayList<>(recent);
        for (int i = 0; i < history.size(); i++) {
            deliver(history.get(i), history.size() - 1 - i);
        }
    }

    public synchronized void quitChatRoom(String roomId, OperationCallback callback) {
        if (connectedUserId == null) {
            fail(callback, ErrorCode.NOT_CONNECTED);
            return;
        }
        ChatRoom room = chatRooms.get(roomId);
        if (room == null || !room.members.remove(connectedUserId)) {
            fail(callback, ErrorCode.NOT_IN_CHATROOM);
            return;
        }
        Log.i(TAG, connectedUserId + " left " + roomId);
        succeed(callback);
    }

    public synchronized void getChatRoomInfo(String roomId, final ResultCallback<ChatRoomInfo> callback) {
        if (connectedUserId == null) {
            fail(callback, ErrorCode.NOT_CONNECTED);
            return;
        }
        ChatRoom room = chatRooms.get(roomId);
        final ChatRoomInfo info = new ChatRoomInfo(roomId, room == null ? 0 : room.members.size());
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(info);
            }
        });
    }

    public synchronized void sendMessage(String chatRoomId, MessageContent content,
                                         final ResultCallback<Message> callback) {
        if (connectedUserId == null) {
            fail(callback, ErrorCode.NOT_CONNECTED);
            return;
        }
        ChatRoom room = chatRooms.get(chatRoomId);
        if (room == null || !room.members.contains(connectedUserId)) {
            fail(callback, ErrorCode.NOT_IN_CHATROOM);
            return;
        }
        final Message message = new Message(connectedUserId, chatRoomId, content);
        room.messages.add(message);
        if (room.messages.size() > KEPT_MESSAGES) {
            room.messages.remove(0);
        }
        Log.i(TAG, connectedUserId + " sent " + content.getClass().getSimpleName() + " to " + chatRoomId);
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(message);
                }
            });
        }
        // Here the sender's own message also reaches the receive listener, with left 0; the
        // library reports a sent message only to the send callback and does not echo it to the
        // sender's receive listener.
        deliver(message, 0);
    }

    private void leaveAllRooms() {
        for (ChatRoom room : chatRooms.values()) {
            room.members.remove(connectedUserId);
        }
    }

    private static void deliver(final Message message, final int left) {
        post(new Runnable() {
            @Override
            public void run() {
                OnReceiveMessageListener listener = receiveMessageListener;
                if (listener != null) {
                    listener.onReceived(message, left);
                }
            }
        });
    }

    private static void succeed(final OperationCallback callback) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    private static void fail(final OperationCallback callback, final ErrorCode errorCode) {
        Log.w(TAG, "failed: " + errorCode);
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(errorCode);
            }
        });
    }

    private static void fail(final ResultCallback<?> callback, final ErrorCode errorCode) {
        Log.w(TAG, "failed: " + errorCode);
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(errorCode);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
