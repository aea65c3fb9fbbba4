/*
 * Shows LiveItem entries as rows with a snapshot image, the stream alias and a start time. getView
 * reuses the row's ViewHolder from the view tag and hands the snapshot URL to the drawee view as a
 * Uri. It also rewrites the start time from the item's text format into a shorter month, day, hour
 * and minute form.
 */
package com.quameza.caac.weather.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.models.LiveItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 播放列表适配器
 */
public class LiveAdapter extends ArrayAdapter<LiveItem> {

    /**
     * Output pattern for tvTime: month, day, hour and minute, each followed by its Chinese unit,
     * with the year and seconds dropped.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日HH时mm分", Locale.getDefault());
    /**
     * Input pattern that the item's start date must match. Both formats use the default locale and
     * are shared by every getView call on this adapter.
     */
    SimpleDateFormat sdfStart = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    protected Context   mContext;
    private   LayoutInflater mInflater;

    public LiveAdapter(@NonNull Context context,
                       @NonNull List<LiveItem> objects) {
        super(context, 0, objects);
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override public Context getContext() {
        return mContext;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        View result = convertView;
        ViewHolder holder;

        if (convertView == null) {
            result = mInflater.inflate(R.layout.item_live_layout, parent, false);
            holder = new ViewHolder(result);
            result.setTag(holder);
        } else {
            holder = (ViewHolder) result.getTag();
        }

        LiveItem item = getItem(position);

        // A null item leaves the recycled row untouched.
        if (item != null) {

            // The drawee view loads the image from this Uri itself.
            Uri uri = Uri.parse(item.getLiveSnapshotUrl());

            holder.mSnapshoot.setImageURI(uri);

            holder.mTvTitle.setText(item.getLiveAlias());

            // A start date that is null or not in yyyy-MM-dd HH:mm:ss is caught here, and tvTime
            // is emptied so a recycled row does not keep the previous stream's time.
            try {
                Date date = sdfStart.parse(item.getLiveStartDate());
                holder.mTvTime.setText(sdf.format(date));
            } catch (Exception ex) {
                holder.mTvTime.setText("");
            }
        }

        return result;
    }

    static class ViewHolder {

        @BindView(R.id.ivSnapshoot)
        SimpleDraweeView mSnapshoot;
        @BindView(R.id.tvTime)
        TextView         mTvTime;
        @BindView(R.id.tvTitle)
        TextView         mTvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
