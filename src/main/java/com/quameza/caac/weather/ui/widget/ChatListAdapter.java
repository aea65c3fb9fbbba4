/*
 * Feeds a list view with chat messages kept in memory in arrival order. getView picks the sender
 * and text by the message's class, so notices, text messages and GiftMessage contents all fill the
 * same two-field row.
 */
package com.quameza.caac.weather.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameza.caac.weather.R;
import com.quameza.caac.weather.ui.message.GiftMessage;

import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the chat room: the sender's name, then the text of the message. Notices name no sender.
 */
public class ChatListAdapter extends BaseAdapter {
    private final List<MessageContent> messages = new ArrayList<>();

    /**
     * Only appends; the adapter does not notify its list here, so the caller has to for the new
     * row to appear.
     */
    public void addMessage(MessageContent content) {
        messages.add(content);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public MessageContent getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as id; rows are only ever appended, so a row keeps its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when given one, else inflates a new one; both text views are set
        // on every path below, so no old text stays on a reused row.
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false);
        MessageContent content = getItem(position);
        String sender = "";
        String text = "";
        if (content instanceof InformationNotificationMessage) {
            text = ((InformationNotificationMessage) content).getMessage();
        } else {
            // No user info gives an empty sender; otherwise the name gets a colon, e.g. "pilot"
            // becomes "pilot:".
            sender = content.getUserInfo() == null ? "" : content.getUserInfo().getName() + ":";
            // A content class other than these two leaves text empty, so its row shows only the
            // sender.
            if (content instanceof TextMessage) {
                text = ((TextMessage) content).getContent();
            } else if (content instanceof GiftMessage) {
                text = ((GiftMessage) content).getContent();
            }
        }
        ((TextView) row.findViewById(R.id.tvSender)).setText(sender);
        ((TextView) row.findViewById(R.id.tvContent)).setText(text);
        return row;
    }
}
