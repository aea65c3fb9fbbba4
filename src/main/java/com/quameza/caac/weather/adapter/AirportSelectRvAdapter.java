/*
 * Shows a list of airports, each given as a JSON string, with the airport name and icao_code on
 * each row. onBindViewHolder parses the string into the holder, fills both texts and tags the row
 * with its position. A click stores that position and tells the listener, and afterwards
 * getClickedItem returns the raw JSON string of the clicked row.
 */
package com.quameza.caac.weather.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameza.android.library.LogUtil;
import com.quameza.caac.weather.R;

import java.util.List;

import org.json.JSONObject;

public class AirportSelectRvAdapter extends RecyclerView.Adapter<AirportSelectRvAdapter.ViewHolder> implements View.OnClickListener {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvText)
        TextView mTvText;
        @BindView(R.id.tvTextCode)
        TextView mTvTextCode;

        JSONObject mItem;
        View mView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.mView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    private List<String> list;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Defaults to 0, so getClickedItem returns the first row's string before any click.
     */
    private int selectedItemPosition = 0;
    private SparseBooleanArray clickedArray;
    private static final String TAG = "AirportSelectRvAdapter";

    public interface OnItemClickListener {
        void onItemClick(View v);
    }

    public AirportSelectRvAdapter(List<String> list, Context context) {
        this.list = list;
        mContext = context;
        clickedArray = new SparseBooleanArray(list.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_airport_select_rv_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // Each bind parses the string anew and keeps the resulting JSONObject on the holder.
            holder.mItem = new JSONObject(list.get(position));
        }catch (Exception e){
            LogUtil.e(TAG, e.getMessage());
        }
        holder.mView.setOnClickListener(this);
        // The root view's tag is the position that onClick reads back.
        holder.mView.setTag(position);
        // optString yields an empty string when the key is absent, so a row without name or
        // icao_code shows blank text.
        holder.mTvText.setText(holder.mItem.optString("name"));
        holder.mTvText.setTag(position);
        holder.mTvText.setTextColor(mContext.getResources().getColor(R.color.button_background_color));
        holder.mTvTextCode.setText(holder.mItem.optString("icao_code"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list){
        // Replaces the list without notifying the adapter and without resetting
        // selectedItemPosition, which then indexes the new list.
        this.list = list;
    }

    public String getClickedItem() {
        return list.get(selectedItemPosition);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click does not change the selection.
        if (mOnItemClickListener != null) {
            selectedItemPosition = (int) v.getTag();
            clickedArray = new SparseBooleanArray(getItemCount());
            clickedArray.put(selectedItemPosition, true);
            mOnItemClickListener.onItemClick(v);
        }
    }
}
