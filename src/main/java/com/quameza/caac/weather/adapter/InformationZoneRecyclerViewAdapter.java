/*
 * Lists InformationZone entries in a RecyclerView and lets the user mark up to mMaxSelect of them.
 * The selection lives in clickedArray, keyed by adapter position, and drives each row's check icon
 * both on bind and on tap. A tap first reports the position to the registered OnItemClickListener,
 * then toggles that position. The toggle is rolled back if the number of selected rows would
 * exceed mMaxSelect, and unClickedItem lets outside code clear a mark.
 */
package com.quameza.caac.weather.adapter;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quameza.caac.weather.R;
import com.quameza.caac.weather.fragment.InformationZoneFragment;
import com.quameza.caac.weather.models.InformationZone;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link InformationZone}
 */
public class InformationZoneRecyclerViewAdapter extends RecyclerView.Adapter<InformationZoneRecyclerViewAdapter.ViewHolder> {

    private final List<InformationZone> mValues;
    private final InformationZoneFragment.OnListFragmentInteractionListener mListener;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Entries set to false stay in the array, which is why clickedItemCount counts true values
     * instead of using size.
     */
    private SparseBooleanArray clickedArray;
    private int mMaxSelect;

    public InformationZoneRecyclerViewAdapter(List<InformationZone> items,
                                              InformationZoneFragment.OnListFragmentInteractionListener listener,
                                              int mMaxSelect) {
        mValues = items;
        mListener = listener;
        // The size given here is only an initial capacity. The array starts empty, so every
        // position reads as unselected.
        clickedArray = new SparseBooleanArray(mValues.size());
        this.mMaxSelect = mMaxSelect;
    }

    @NonNull @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_informationzone, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        // Each item's status is overwritten with its current adapter position on every bind.
        holder.mItem.setStatus(holder.getAdapterPosition());
        holder.mView.setTag(holder.getAdapterPosition());
        // The icon is set on every bind, so a recycled holder shows the selection of its new
        // position rather than its old one.
        holder.ivCheck.setVisibility(clickedArray.get(holder.getAdapterPosition()) ? View.VISIBLE : View.INVISIBLE);
        holder.tvAirportName.setText(holder.mItem.getName());
        holder.tvAirportCode.setText(holder.mItem.getIcao_code());
        holder.tvCity.setText(holder.mItem.getCity());

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a tap does nothing, not even toggle the selection.
                if (null != mOnItemClickListener) {
                    // The callback runs before the toggle, so it sees the old selection state.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                    // 切换当前条目的选中状态
                    clickedArray.put(holder.getAdapterPosition(), !clickedArray.get(holder.getAdapterPosition(), false));

                    // A pick past mMaxSelect is undone, as the fragment refuses it.
                    if (clickedItemCount() <= mMaxSelect) {
                        holder.ivCheck.setVisibility(clickedArray.get(holder.getAdapterPosition(), false) ? View.VISIBLE : View.INVISIBLE);
                    } else {
                        // Example with mMaxSelect 2 and two rows marked: tapping a third row makes
                        // the count 3, so it is set back to false and its icon stays hidden.
                        // Tapping a marked row instead drops the count to 1 and hides its icon.
                        clickedArray.put(holder.getAdapterPosition(), false);
                    }
                }
            }
        });
    }

    /**
     * Walks every stored entry, so its cost grows with the number of positions ever tapped or
     * cleared.
     */
    private int clickedItemCount() {
        int ret = 0;

        for (int i = 0; i < clickedArray.size(); i++) {
            if (clickedArray.valueAt(i)) {
                ret++;
            }
        }

        return ret;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Changes only the array. The row's icon follows the new state the next time that row is
     * bound.
     */
    public void unClickedItem(int index) {
        clickedArray.put(index, false);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public final ImageView ivCheck;
        public final TextView tvCity;
        public final TextView tvAirportName;
        public final TextView tvAirportCode;
        public InformationZone mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            ivCheck = view.findViewById(R.id.ivCheck);
            tvCity = view.findViewById(R.id.tvCity);
            tvAirportName = view.findViewById(R.id.tvAirportName);
            tvAirportCode = view.findViewById(R.id.tvAirportCode);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + tvAirportName.getText() + "'";
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
