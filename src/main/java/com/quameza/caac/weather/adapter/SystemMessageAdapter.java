/*
 * Backs a list of SystemMessage entries with rows inflated from item_system_message_layout.
 * getView inflates a row when no recycled view is given and stores a ViewHolder with the status
 * icon, title and time views in the row's tag. Otherwise it reuses the holder already in the tag.
 * It then looks up the message at the position and returns the row.
 */
package com.quameza.caac.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameza.caac.weather.R;
import com.quameza.caac.weather.models.SystemMessage;

import java.util.List;

/**
 * 系统消息 适配器
 */
public class SystemMessageAdapter extends ArrayAdapter<SystemMessage> {

    private LayoutInflater mInflater;
    protected Context mContext;

    public SystemMessageAdapter(Context context, List<SystemMessage> data) {
        // A layout resource of 0 is fine because getView inflates its own layout. The superclass
        // keeps the data list for getItem.
        super(context, 0, data);
        mContext=context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public Context getContext() {
        return mContext;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row gets a new holder saved as its tag. A recycled row returns the holder saved
        // earlier, so its views are not looked up again.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_system_message_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SystemMessage entity = getItem(position);

        return convertView;
    }

    /**
     * Holds the three child views of one message row, found once by ButterKnife.bind in the
     * constructor.
     */
    static class ViewHolder {
        @BindView(R.id.ivStatus)
        ImageView mIvStatus;
        @BindView(R.id.tvTitle)
        TextView mTvTitle;
        @BindView(R.id.tvTime)
        TextView mTvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
