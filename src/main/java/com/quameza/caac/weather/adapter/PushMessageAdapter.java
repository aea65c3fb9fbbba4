/*
 * Shows WarningAndNoticeItem entries as rows of title and date text. getView inflates item_push
 * only when no recycled view is given and keeps its ViewHolder in the view tag. It then writes the
 * item's title and date as given, with no reformatting.
 */
package com.quameza.caac.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameza.caac.weather.R;
import com.quameza.caac.weather.models.WarningAndNoticeItem;

import java.util.List;

/**
 * 推送消息列表
 */
public class PushMessageAdapter extends ArrayAdapter<WarningAndNoticeItem> {

    protected Context           mContext;
    private   LayoutInflater    mInflater;

    public PushMessageAdapter(@NonNull Context context,
                              @NonNull List<WarningAndNoticeItem> objects) {
        super(context, 0, objects);
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Returns the context kept at construction.
     */
    @Override public Context getContext() {
        return mContext;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        View result = convertView;
        ViewHolder holder;

        if (convertView == null) {
            result = mInflater.inflate(R.layout.item_push, parent, false);
            holder = new ViewHolder(result);
            result.setTag(holder);
        } else {
            holder = (ViewHolder) result.getTag();
        }

        WarningAndNoticeItem item = getItem(position);

        // A null item leaves the row's previous text in place.
        if (item != null) {
            holder.mTvTitle.setText(item.getTitle());
            holder.mTvTime.setText(item.getDate());
        }

        return result;
    }

    /**
     * ViewHolder
     */
    static class ViewHolder {

        @BindView(R.id.tvTitle) TextView mTvTitle;
        @BindView(R.id.tvTime) TextView mTvTime;

        /**
         * ButterKnife fills mTvTitle and mTvTime from the view through
         * PushMessageAdapter$ViewHolder_ViewBinding, so both ids must be present in item_push.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
