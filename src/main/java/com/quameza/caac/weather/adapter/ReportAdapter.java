/*
 * Shows a flat list of reports, one row per Report, through an ArrayAdapter. getView reuses a
 * recycled row through the ViewHolder kept in its tag and fills in the icon, content and time. It
 * wires a share button that sends the content plus any translation. For types SA, SP, FC and FT it
 * adds a toggle that expands or collapses the translation panel. Each holder keeps the Report it
 * last showed in mItem, and both click listeners read mItem when clicked, not when bound. The
 * type-to-icon table is static and shared by all instances.
 */
package com.quameza.caac.weather.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameza.android.library.LogUtil;
import com.quameza.android.library.StringUtils;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.models.Report;
import com.quameza.caac.weather.utils.ShareUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 航站报列表 适配器
 */
public class ReportAdapter extends ArrayAdapter<Report> {

    /**
     * Log tag for exceptions caught while setting up the translation controls in getView.
     */
    private String TAG = ReportAdapter.class.getSimpleName();

    private final LayoutInflater mInflater;
    private final Context mContext;
    private final Activity mActivity;
    /**
     * Maps a two-letter report TYPE code to its icon resource. It is filled once when the class
     * loads and only read in getView.
     */
    private static HashMap<String, Integer> reportTypeImages = new HashMap<>();

    static {
        reportTypeImages.put("FC", R.mipmap.fc);
        reportTypeImages.put("FK", R.mipmap.fk);
        reportTypeImages.put("FT", R.mipmap.ft);
        reportTypeImages.put("FV", R.mipmap.fv);
        reportTypeImages.put("GA", R.mipmap.ga);
        reportTypeImages.put("SA", R.mipmap.sa);
        reportTypeImages.put("SP", R.mipmap.sp);
        reportTypeImages.put("UD", R.mipmap.ud);
        reportTypeImages.put("WA", R.mipmap.wa);
        reportTypeImages.put("WC", R.mipmap.wc);
        reportTypeImages.put("WO", R.mipmap.wo);

        reportTypeImages.put("FR", R.mipmap.fr);
        reportTypeImages.put("WS", R.mipmap.ws);
        reportTypeImages.put("WV", R.mipmap.wv);

    }

    public ReportAdapter(Context context, List<Report> data, Activity activity) {
        // Passing 0 as the layout resource is fine here because getView inflates its own layout.
        // The superclass keeps the data list, so getItem and the row count come from it.
        super(context, 0, data);
        mContext = context;
        mActivity = activity;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated and its new
        // holder is stored as the view's tag. Otherwise the holder saved earlier is reused, so the
        // child views are not looked up again.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_report_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Report entity = getItem(position);
        if (entity != null) {

            holder.mItem = entity;

            // The icon is chosen by the report's TYPE, for example "SA" gives R.mipmap.sa.
            int resId = reportTypeImages.get(entity.getTYPE());
            holder.mIvAvatar.setImageResource(resId);

            //报文内容
            holder.mTvTitle.setText(holder.mItem.getCONTENT());
            //报文时间
            holder.mTvTime.setText(holder.mItem.getDATETIME());

            // The listener reads holder.mItem only at click time, so a recycled row shares the
            // report bound to it most recently. For example, content "X" with translation "Y"
            // builds "报文:\nX\n翻译:\nY". An empty translation leaves only the "报文:" part.
            holder.mTvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    StringBuilder sb = new StringBuilder("报文:\n" + holder.mItem.getCONTENT());

                    if (StringUtils.isNotEmpty(holder.mItem.getTRANSLATION())) {
                        sb.append("\n翻译:\n");
                        sb.append(holder.mItem.getTRANSLATION());
                    }

                    //分享
                    ShareUtils.shareText(mActivity, sb.toString());

                }
            });

            //设置tag
            holder.mTvTranslateBtn.setTag(position);
            // A recycled row may still show another report's open translation, so each bind
            // starts collapsed.
            holder.mLlTranslate.setVisibility(View.GONE);
            holder.mTvTranslateBtn.setText("翻译");
            holder.mTvTranslateBtn.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_small_blue_arrowdowm, 0, 0, 0);

            try {
                String reportType = holder.mItem.getTYPE();
                // Only these four types get a translation toggle, and only for them is the
                // translation text set. Any exception thrown in this block is logged, and the row
                // stays in the collapsed state set just above.
                if (reportType.equals("SA") || reportType.equals("SP") || reportType.equals("FC") || reportType.equals("FT")) {

                    //显示翻译按钮
                    holder.mTvTranslateBtn.setVisibility(View.VISIBLE);

                    //报文翻译
                    holder.mTvTranslate.setText(holder.mItem.getTRANSLATION());

                    holder.mTvTranslateBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String type = holder.mItem.getTYPE();
                            // The type is checked again because the listener reads mItem at click
                            // time. The panel's current visibility sets the direction, so each
                            // click flips between expanded (收起, up arrow) and collapsed (翻译, down
                            // arrow).
                            if (type.equals("SA") || type.equals("SP") || type.equals("FC") || type.equals("FT")) {
                                if (holder.mLlTranslate.getVisibility() == View.VISIBLE) {

                                    holder.mTvTranslateBtn.setText("翻译");
                                    holder.mTvTranslateBtn.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_small_blue_arrowdowm, 0, 0, 0);
                                    holder.mLlTranslate.setVisibility(View.GONE);
                                } else {
                                    holder.mTvTranslateBtn.setText("收起");
                                    holder.mTvTranslateBtn.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_small_blue_arrowup, 0, 0, 0);
                                    holder.mLlTranslate.setVisibility(View.VISIBLE);
                                }

                            }
                        }
                    });

                } else {
                    // INVISIBLE hides the button but, unlike GONE, keeps its space, so the row
                    // layout stays the same for all types.
                    holder.mTvTranslateBtn.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage());

            }
        }
        return convertView;
    }


    /**
     * Holds the row's child views, found once by ButterKnife.bind in the constructor, together
     * with the Report now shown in that row. getView replaces mItem each time the row is bound.
     */
    static class ViewHolder {
        View mView;
        @BindView(R.id.ivAvatar)
        ImageView mIvAvatar;
        @BindView(R.id.tvTitle)
        TextView mTvTitle;
        @BindView(R.id.tvTime)
        TextView mTvTime;
        @BindView(R.id.tvTranslate)
        TextView mTvTranslate;
        @BindView(R.id.tvShare)
        TextView mTvShare;
        @BindView(R.id.tvTranslateBtn)
        TextView mTvTranslateBtn;

        @BindView(R.id.llTranslate)
        LinearLayout mLlTranslate;

        Report mItem;

        ViewHolder(View view) {
            mView = view;
            ButterKnife.bind(this, view);
        }


    }


}
