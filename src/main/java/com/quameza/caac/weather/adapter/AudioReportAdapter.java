/*
 * Shows AudioReport entries in an AdapterView, one row per report with organization, time, height,
 * location, type, strength, cause and recording organization. getView inflates
 * audio_report_item_layout only when no view is recycled and keeps a ViewHolder in the view's tag.
 * On reuse it reads the holder back instead of binding again.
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
import com.quameza.caac.weather.models.AudioReport;

import java.util.List;

/**
 * AudioReport custom adapter
 */

public class AudioReportAdapter extends ArrayAdapter<AudioReport> {

    private Context mContext;
    private LayoutInflater mInflater;


    public AudioReportAdapter(@NonNull Context context, @NonNull List<AudioReport> objects) {
        // Resource id 0 is passed because getView inflates its own layout and never relies on the
        // ArrayAdapter default.
        super(context, 0, objects);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Context getContext() {
        // Returns the context given to the constructor, the same one the inflater was built from.
        return mContext;
    }

    @Override
    public View getView(int position, View view, @NonNull ViewGroup viewGroup) {

        ViewHolder holder = null;
        if (view == null) {
            view = mInflater.inflate(R.layout.audio_report_item_layout, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        AudioReport audioReport = getItem(position);
        // A null entry leaves a reused row showing the previous report's texts.
        if (audioReport != null) {
            holder.tvOrganization.setText(audioReport.getReportOrg());
            holder.tvDate.setText(audioReport.getReportTime());
            holder.tvHeight.setText(audioReport.getHeight());
            holder.tvPosition.setText(audioReport.getLocation());
            // The report type is shown in the tvStatus view.
            holder.tvStatus.setText(audioReport.getType());
            holder.tvStrength.setText(audioReport.getStrength());
            holder.tvReason.setText(audioReport.getCause());
            holder.tvRecordOrg.setText(audioReport.getRecordOrg());
        }

        return view;
    }

    public static class ViewHolder {
        View mView;
        @BindView(R.id.tvOrganization)
        TextView tvOrganization;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvHeight)
        TextView tvHeight;
        @BindView(R.id.tvPosition)
        TextView tvPosition;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvStrength)
        TextView tvStrength;
        @BindView(R.id.tvReason)
        TextView tvReason;
        @BindView(R.id.tvRecordOrg)
        TextView tvRecordOrg;

        public ViewHolder(@NonNull View itemView) {
            this.mView = itemView;
            // Binds the annotated fields from the row view, while mView also keeps the root.
            ButterKnife.bind(this, mView);
        }
    }
}
