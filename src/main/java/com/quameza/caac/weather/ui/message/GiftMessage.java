package com.quameza.caac.weather.ui.message;

import io.rong.imlib.model.MessageContent;

/**
 * A like or a gift sent to the chat room: type "1" is a like (a heart), "2" a gift; content is
 * the text shown for it.
 */
public class GiftMessage extends MessageContent {
    private final String type;
    private final String content;

    public GiftMessage(String type, String content) {
        this.type = type;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
