/*
 * Shows a list of strings as selectable text chips and highlights one position held in
 * clickedArray. A click reads the row's position from the view tag, replaces clickedArray with a
 * fresh array holding only that position, and records it in selectedItemPosition. It then passes
 * the listId given at construction to the listener, so the listener can tell which list was
 * clicked.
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

import com.quameza.caac.weather.R;

import java.util.ArrayList;

public class AirportRvAdapter extends RecyclerView.Adapter<AirportRvAdapter.ViewHolder> implements View.OnClickListener {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvText)
        TextView mTvText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private ArrayList<String> list;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;
    private int selectedItemPosition = 0;
    private SparseBooleanArray clickedArray;
    private int listId;//哪一个list，从外界传入

    public interface OnItemClickListener {
        void onItemClick(View v, int listId);
    }

    public AirportRvAdapter(ArrayList<String> list, Context context, int listId) {
        this.list = list;
        this.listId = listId;
        mContext = context;
        clickedArray = new SparseBooleanArray(list.size());
        // Position 0 starts highlighted, and getClickedItem treats that same position as no choice
        // and returns an empty string.
        clickedArray.put(0, true);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_airport_rv_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTvText.setText(list.get(position));
        // The tag carries the position that onClick reads back.
        holder.mTvText.setTag(position);
        holder.mTvText.setOnClickListener(this);
        // The selected position gets the highlight color and background. Other rows clear the
        // background with resource 0 and use the label color, which also resets recycled views.
        if (clickedArray.get(position, false)) {
            holder.mTvText.setTextColor(mContext.getResources().getColor(R.color.button_background_color));
            holder.mTvText.setBackgroundResource(R.drawable.shape_airport_code);
        } else {
            holder.mTvText.setBackgroundResource(0);
            holder.mTvText.setTextColor(mContext.getResources().getColor(R.color.text_color_label));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public ArrayList<String> getList() {
        return list;
    }

    public String getClickedItem() {
        // Position 0 yields an empty string even though row 0 has its own text.
        return selectedItemPosition == 0 ? "" : list.get(selectedItemPosition);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            selectedItemPosition = (int) v.getTag();
            // A new array drops the previous selection, so at most one position is highlighted.
            // The change shows only when rows are rebound, since nothing here notifies the
            // adapter.
            clickedArray = new SparseBooleanArray(getItemCount());
            clickedArray.put(selectedItemPosition, true);
            mOnItemClickListener.onItemClick(v, listId);
        }
    }
}
