/*
 * Shows InformationZone entries as airport rows with ICAO code, name and city. getView inflates a
 * row only when no recycled view is given and keeps its ViewHolder in the view tag. It then
 * rebinds the three texts for the item at that position.
 */
package com.quameza.caac.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameza.caac.weather.R;
import com.quameza.caac.weather.models.InformationZone;

import java.util.List;

/**
 * 机场
 */
public class InformationAdapter extends ArrayAdapter<InformationZone> {

    /**
     * Returned by getContext in place of the superclass value.
     */
    protected final Context           mContext;
    private final LayoutInflater      mInflater;

    public InformationAdapter(@NonNull Context context,
                              @NonNull List<InformationZone> objects) {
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
            result = mInflater.inflate(R.layout.airport_item_layout, parent, false);
            holder = new ViewHolder(result);
            result.setTag(holder);
        } else {
            holder = (ViewHolder) result.getTag();
        }

        // 取出数据.
        InformationZone item = getItem(position);

        // A null item leaves the row's texts as they were.
        if (item != null) {
            holder.mTvAirportCode.setText(item.getIcao_code());
            holder.mTvAirportName.setText(item.getName());
            holder.mTvCity.setText(item.getCity());
        }

        return result;
    }

    /**
     * ViewHolder
     */
    static class ViewHolder {

        /**
         * Fills the fields below through InformationAdapter$ViewHolder_ViewBinding, so all four
         * ids must exist in airport_item_layout.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * mIvCheck is bound but getView never sets it, so its visibility stays as the layout
         * declares.
         */
        @BindView(R.id.ivCheck) ImageView mIvCheck;
        @BindView(R.id.tvCity) TextView mTvCity;
        @BindView(R.id.tvAirportName) TextView mTvAirportName;
        @BindView(R.id.tvAirportCode) TextView mTvAirportCode;
    }
}
