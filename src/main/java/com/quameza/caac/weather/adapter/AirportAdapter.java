/*
 * Shows a list of Airport objects in an AdapterView, one row per airport with its city, name and
 * icao_code. getView inflates a row only when no recycled view is passed, and stores the
 * ButterKnife-bound ViewHolder in the view's tag. On reuse it reads the holder back, so each row's
 * TextViews are looked up once.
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
import com.quameza.caac.weather.models.Airport;

import java.util.List;

/**
 * Airport custom adapter
 */

public class AirportAdapter extends ArrayAdapter<Airport> {

    static class ViewHolder {
        @BindView(R.id.tvCity)
        TextView mTvCity;
        @BindView(R.id.tvAirportName)
        TextView mTvAirportName;
        @BindView(R.id.tvAirportCode)
        TextView mTvAirportCode;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private final Context mContext;
    private final LayoutInflater mInflater;


    public AirportAdapter(@NonNull Context context, @NonNull List<Airport> objects) {
        // Resource id 0 is passed because getView inflates airport_item_layout itself and never
        // inflates through the ArrayAdapter default.
        super(context, 0, objects);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public View getView(int position, View view, @NonNull ViewGroup viewGroup) {

        ViewHolder holder = null;
        if (view == null) {
            view = mInflater.inflate(R.layout.airport_item_layout, viewGroup, false);
            holder = new ViewHolder(view);
            // The tag is what the else branch casts back, and every view this method returns
            // carries one.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Airport airport = getItem(position);
        // A null item leaves a recycled row showing the texts of the airport it held before.
        if (airport != null) {
            holder.mTvAirportCode.setText(airport.getIcao_code());
            holder.mTvAirportName.setText(airport.getName());
            holder.mTvCity.setText(airport.getCity());
        }

        return view;
    }
}
