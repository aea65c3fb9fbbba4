/*
 * Lists zones by name and ICAO code in a RecyclerView and lets the user tick up to mMaxSelect of
 * them. Selection is kept in clickedArray by adapter position, apart from the Zone objects.
 * onBindViewHolder draws each check mark from that array. A tap first reports the position to the
 * outside OnItemClickListener, then toggles the position and undoes the toggle if the cap is
 * passed. Taps do nothing until setOnItemClickListener has been called.
 */
package com.quameza.caac.weather.adapter;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quameza.caac.weather.R;
import com.quameza.caac.weather.fragment.ZoneFragment;
import com.quameza.caac.weather.models.Zone;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Zone}.
 */
public class ZoneRecyclerViewAdapter extends RecyclerView.Adapter<ZoneRecyclerViewAdapter.ViewHolder> {

    /**
     * The caller's list itself, not a copy; positions in clickedArray are indexes into it.
     */
    private final List<Zone> mValues;
    private final ZoneFragment.OnListFragmentInteractionListener mListener;

    // 点击 多选 的上限
    private int mMaxSelect;
    /**
     * Positions never tapped are absent and read as false.
     */
    private SparseBooleanArray clickedArray;

    public ZoneRecyclerViewAdapter(List<Zone> items, ZoneFragment.OnListFragmentInteractionListener listener, int mMaxSelect) {
        mValues = items;
        mListener = listener;
        clickedArray = new SparseBooleanArray(mValues.size());
        this.mMaxSelect = mMaxSelect;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_zone, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        // Stores the current adapter position in the zone through setStatus.
        holder.mItem.setStatus(holder.getAdapterPosition());
        holder.mView.setTag(holder.getAdapterPosition());
        holder.tvAirportName.setText(holder.mItem.getName());
        holder.tvAirportCode.setText(holder.mItem.getIcao_code());

        // The check mark comes from the stored selection, so a recycled holder does not keep the
        // previous row's mark.
        holder.ivCheck.setVisibility(clickedArray.get(holder.getAdapterPosition()) ? View.VISIBLE : View.INVISIBLE);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mOnItemClickListener) {
                    // The listener runs before the toggle, so it sees the selection as it was
                    // before this tap.
                    mOnItemClickListener.onItemClick(view, holder.getAdapterPosition());
                    // Flips the tapped position; an absent entry counts as false, so a first tap
                    // checks it.
                    clickedArray.put(holder.getAdapterPosition(), !clickedArray.get(holder.getAdapterPosition(), false));
                    // The check mark is redrawn only while the checked count after the toggle is
                    // within mMaxSelect. For example, with mMaxSelect 3, a tap that brings the
                    // count to 4 is undone, as the fragment refuses it.
                    if (clickedItemCount() <= mMaxSelect) {
                        holder.ivCheck.setVisibility(clickedArray.get(holder.getAdapterPosition(), false) ? View.VISIBLE : View.INVISIBLE);
                    } else {
                        // The over-limit check is taken back. The mark was hidden before the tap,
                        // so it is left as it is.
                        clickedArray.put(holder.getAdapterPosition(), false);
                    }
                }
            }
        });
    }

    /**
     * Counts entries set to true. Positions set back to false stay in the array and are skipped.
     */
    private int clickedItemCount() {
        int count = 0;
        for (int i = 0; i < clickedArray.size(); i++) {
            if (clickedArray.valueAt(i))
                count = count + 1;
        }
        return count;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Finds the row's views once per inflated row; mItem is reset on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView ivCheck;
        public final TextView tvAirportName;
        public final TextView tvAirportCode;
        public Zone mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            ivCheck = view.findViewById(R.id.ivCheck);
            tvAirportName = view.findViewById(R.id.tvAirportName);
            tvAirportCode = view.findViewById(R.id.tvAirportCode);
        }

        @Override
        public String toString() {
            // Appends the shown airport name to the default description.
            return super.toString() + " '" + tvAirportName.getText() + "'";
        }
    }

    /**
     * Changes only the stored state; the check mark follows on the next bind of that position.
     */
    public void unClickedItem(int position) {
        clickedArray.put(position, false);
    }

    /**
     * Stays null until set, and while null, taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    //define interface
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
