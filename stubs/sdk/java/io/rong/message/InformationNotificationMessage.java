/*
 * Stand-in for the RongCloud IM library (io.rong), with only the members the app calls. There is
 * no chat cloud: RongIMClient keeps the chat rooms in this process.
 * A notice shown in the chat, such as a user joining the room.
 */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class InformationNotificationMessage extends MessageContent {
    private final String message;

    private InformationNotificationMessage(String message) {
        this.message = message;
    }

    public static InformationNotificationMessage obtain(String message) {
        return new InformationNotificationMessage(message);
    }

    public String getMessage() {
        return message;
    }
}
