/*
 * Shows airports in a RecyclerView with alphabet header rows, a check mark per row and a cap on
 * how many rows may be checked. getItemViewType marks an entry as a header when its area is
 * "SECTION", and that choice picks both the layout in onCreateViewHolder and the branch in
 * onBindViewHolder. Checked state lives in clickedArray, keyed by adapter position; row clicks
 * toggle it and unClickedItem clears it. As a SectionIndexer it derives letters from each entry's
 * English name. getSections must run before getPositionForSection, because it fills the position
 * list that the latter reads.
 */
package com.quameza.caac.weather.adapter;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quameza.caac.weather.R;
import com.quameza.caac.weather.fragment.AirportFragment;
import com.quameza.caac.weather.models.Airport;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Airport}.
 */
public class AirportRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_HEADER = 0;
    private List<Airport> mValues;
    private final AirportFragment.OnListFragmentInteractionListener mListener;
    private OnItemClickListener mOnItemClickListener = null;
    private ArrayList<Integer> mSectionPositions;
    /**
     * Check state by adapter position. A missing key reads as unchecked, and a position set back
     * to false stays as a key with value false.
     */
    private final SparseBooleanArray clickedArray;
    private final int mMaxSelect;

    public interface OnItemClickListener {
        void onAirportItemClick(View v, int position);
    }

    /**
     * Clears one position's check in the state only; the icon changes when that row is next bound.
     */
    public void unClickedItem(int i) {
        clickedArray.put(i, false);
    }

    public AirportRecyclerViewAdapter(List<Airport> items, AirportFragment.OnListFragmentInteractionListener listener, int maxSelect) {
        mValues = items;
        mListener = listener;
        // The size is only an initial capacity; the array starts empty, so every row begins
        // unchecked.
        clickedArray = new SparseBooleanArray(mValues.size());
        mMaxSelect = maxSelect;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_alphabet_headerview_layout, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_airport, parent, false);
            return new ViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            headerViewHolder.tvAlphabet.setText(mValues.get(headerViewHolder.getAdapterPosition()).getName());//服务器数据中，头部字母条目的area是"SECTION",否则不是
            headerViewHolder.mView.setClickable(false);//头部不可点击
        } else {
            final ViewHolder itemHolder = (ViewHolder) holder;
            itemHolder.mItem = mValues.get(position);

            // Writes the row's adapter position into the Airport itself, so the model carries its
            // place in the list.
            itemHolder.mItem.setStatus(itemHolder.getAdapterPosition());
            itemHolder.tvCity.setText(itemHolder.mItem.getCity());
            itemHolder.tvAirportName.setText(itemHolder.mItem.getName());
            itemHolder.tvAirportCode.setText(itemHolder.mItem.getIcao_code());
            itemHolder.tvCity.setText(itemHolder.mItem.getCity());

            itemHolder.tvCity.setText(itemHolder.mItem.getCity());
            // The tag records the position of the row this view currently shows.
            itemHolder.mView.setTag(itemHolder.getAdapterPosition());
            // Rebinding restores the check mark from clickedArray, so a recycled view does not
            // keep another row's mark.
            itemHolder.ivCheck.setVisibility(clickedArray.get(itemHolder.getAdapterPosition()) ? View.VISIBLE : View.INVISIBLE);

            itemHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a registered listener a click neither notifies anyone nor toggles
                    // the check.
                    if (null != mOnItemClickListener) {
                        // The listener hears of the click before the check state flips.
                        mOnItemClickListener.onAirportItemClick(v, itemHolder.getAdapterPosition());
                        // Flips the stored state; a position never clicked reads false and becomes
                        // true.
                        clickedArray.put(itemHolder.getAdapterPosition(), !clickedArray.get(itemHolder.getAdapterPosition(), false));
                        // The check mark is redrawn only while the number of checked rows stays
                        // within mMaxSelect. For example, with mMaxSelect 3 and three rows
                        // checked, checking a fourth is undone, as the fragment refuses it.
                        if (clickedItemCount() <= mMaxSelect) {
                            itemHolder.ivCheck.setVisibility(clickedArray.get(itemHolder.getAdapterPosition(), false) ? View.VISIBLE : View.INVISIBLE);
                        } else {
                            clickedArray.put(itemHolder.getAdapterPosition(), false);
                        }
                    }
                }
            });

        }
    }

    /**
     * Counts values that are true, not keys, since unchecking a row leaves its key in place with
     * false.
     */
    private int clickedItemCount() {
        int count = 0;
        for (int i = 0; i < clickedArray.size(); i++) {
            if (clickedArray.valueAt(i)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The constant is on the left of equals, so an entry whose area is null counts as an item
        // row.
        return "SECTION".equals(mValues.get(position).getArea()) ?
                TYPE_HEADER : TYPE_ITEM;

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public Airport getItem(int position) {
        return mValues.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Object[] getSections() {
        // Capacity 26 fits one entry per letter; more distinct first characters simply grow the
        // lists.
        List<String> sections = new ArrayList<>(26);
        mSectionPositions = new ArrayList<>(26);
        for (int i = 0, size = mValues.size(); i < size; i++) {
            // Takes the first character of the English name, upper-cased, and records it only the
            // first time it appears, together with that index. For the names Beijing, Baotou and
            // Chengdu the sections are B and C and the positions are 0 and 2.
            String section = String.valueOf(mValues.get(i).getE_name().charAt(0)).toUpperCase();
            if (!sections.contains(section)) {
                sections.add(section);
                mSectionPositions.add(i);
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Indexes the list built by getSections; that list is null until getSections has run.
        return mSectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns 0 for every position, so any position maps to the first section.
        return 0;
    }

    public void setList(List<Airport>mAirports) {
        // Swaps the backing list without notifying the adapter, and clickedArray still holds the
        // positions checked in the old list.
        this.mValues = mAirports;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView tvCity;
        public final TextView tvAirportName;
        public final TextView tvAirportCode;
        public final ImageView ivCheck;
        public Airport mItem;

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
            // Appends the shown airport name to the default holder description.
            return super.toString() + " '" + tvAirportName.getText() + "'";
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView tvAlphabet;
        public String mItem;

        public HeaderViewHolder(View view) {
            super(view);
            mView = view;
            tvAlphabet = view.findViewById(R.id.tvAlphabet);

        }

        @Override
        public String toString() {
            return super.toString() + " '" + tvAlphabet.getText() + "'";
        }
    }
}
