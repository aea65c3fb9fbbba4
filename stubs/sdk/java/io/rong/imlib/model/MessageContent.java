/*
 * Stand-in for the RongCloud IM library (io.rong), with only the members the app calls. There is
 * no chat cloud: RongIMClient keeps the chat rooms in this process.
 * The base of every kind of message body; it may carry the sender's user info.
 */
package io.rong.imlib.model;

public abstract class MessageContent {
    private UserInfo userInfo;

    public MessageContent() {
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
