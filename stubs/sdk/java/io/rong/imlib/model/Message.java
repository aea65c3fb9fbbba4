/*
 * Stand-in for the RongCloud IM library (io.rong), with only the members the app calls. There is
 * no chat cloud: RongIMClient keeps the chat rooms in this process.
 * A sent message: its body, the id of the user who sent it and the chat room it went to.
 * (The constructor is what RongIMClient uses to make one.)
 */
package io.rong.imlib.model;

public class Message {
    private final String senderUserId;
    private final String targetId;
    private final MessageContent content;

    public Message(String senderUserId, String targetId, MessageContent content) {
        this.senderUserId = senderUserId;
        this.targetId = targetId;
        this.content = content;
    }

    public MessageContent getContent() {
        return content;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getTargetId() {
        return targetId;
    }
}
