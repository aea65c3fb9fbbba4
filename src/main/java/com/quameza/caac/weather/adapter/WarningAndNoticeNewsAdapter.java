package com.quameza.caac.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quameza.caac.weather.R;
import com.quameza.caac.weather.models.WarningAndNoticeItem;

import java.util.List;

/**
 * Warning news rows: title and date. Rows set no click listener; the list's item click handles
 * taps.
 */
public class WarningAndNoticeNewsAdapter extends ArrayAdapter<WarningAndNoticeItem> {

    public WarningAndNoticeNewsAdapter(Context context, List<WarningAndNoticeItem> list) {
        super(context, R.layout.item_warning_and_notice_news_layout, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_warning_and_notice_news_layout, parent, false);
        }
        WarningAndNoticeItem item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.tvTime)).setText(item.getDate());
        return convertView;
    }
}
