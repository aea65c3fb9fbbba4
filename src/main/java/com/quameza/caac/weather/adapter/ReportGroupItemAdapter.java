/*
 * Shows reports grouped by airport in an ExpandableListView. Each ReportGroupItem is a group whose
 * header shows its airport name, and its inner list of Report objects gives the children. The
 * count, getGroup and getChild methods all index into that same nested list. getChildView binds
 * each report row with an icon by type, content, time, a share button and, for types SA, SP, FC
 * and FT, a translation toggle. Child rows reuse their ViewHolder through the view tag and read
 * the report from holder.mItem when a button is clicked.
 */
package com.quameza.caac.weather.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameza.android.library.LogUtil;
import com.quameza.android.library.StringUtils;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.models.Report;
import com.quameza.caac.weather.models.ReportGroupItem;
import com.quameza.caac.weather.utils.ShareUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 航站报列表 ExpandableListView 适配器
 */
public class ReportGroupItemAdapter extends BaseExpandableListAdapter {

    private static final String TAG = "ReportGroupItemAdapter";

    /**
     * Built once in the constructor and used for child rows. Group headers create their own
     * inflater from mContext on each inflate.
     */
    public LayoutInflater mInflater;
    private final List<ReportGroupItem> list;
    private final Context mContext;
    private final Activity mActivity;
    /**
     * Static map from a two-letter report TYPE code to its icon resource, filled once at class
     * load and read in getChildView.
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

    private String airportCode;
    private String typeCode;

    @BindView(R.id.ivAvatar)
    ImageView mIvAvatar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvTime)
    TextView mTvTime;
    @BindView(R.id.tvShare)
    TextView mTvShare;
    @BindView(R.id.tvTranslateBtn)
    TextView mTvTranslateBtn;
    @BindView(R.id.tvTranslate)
    TextView mTvTranslate;
    @BindView(R.id.llTranslate)
    LinearLayout mLlTranslate;

    /**
     * The list reference is kept as given. Later changes to it appear in the view once the adapter
     * reports a data change.
     */
    public ReportGroupItemAdapter(List<ReportGroupItem> list, Context context, Activity activity) {
        this.list = list;
        mContext = context;
        mActivity = activity;
        mInflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of that group's inner report list. A group whose list is
        // empty has no child rows.
        return list.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getList().get(childPosition);
    }

    /**
     * Ids are plain positions. For example, child 2 of group 0 and child 2 of group 5 both get
     * child id 2. Because hasStableIds returns false, the list view does not rely on ids staying
     * with the same item after data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The header is inflated only when no recycled view is passed in. No holder is stored for
        // headers, so the airport TextView is looked up again on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_report_group_title, parent, false);
        }
        // 获取分组title的view
        TextView tvAirport = convertView.findViewById(R.id.tvAirport);
        tvAirport.setText(list.get(groupPosition).getAirportName());


        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_report_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getChild returns Object, so it is cast back to the Report held in the group's inner
        // list.
        Report entity = (Report) getChild(groupPosition, childPosition);
        if (entity != null) {

            holder.mItem = entity;

            // The icon is chosen from the report's TYPE, for example "FC" gives R.mipmap.fc.
            int resId = reportTypeImages.get(entity.getTYPE());
            holder.mIvAvatar.setImageResource(resId);

            //报文内容
            holder.mTvTitle.setText(holder.mItem.getCONTENT());
            //报文时间
            holder.mTvTime.setText(holder.mItem.getDATETIME());

            // The share text is built when clicked, from holder.mItem. For example, content "X"
            // and translation "Y" give "报文:\nX\n翻译:\nY". A translation that StringUtils reports as
            // empty is left out.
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
            holder.mTvTranslateBtn.setTag(groupPosition + "_" + childPosition);
            // A recycled row may still show another report's open translation, so each bind
            // starts collapsed.
            holder.mLlTranslate.setVisibility(View.GONE);
            holder.mTvTranslateBtn.setText("翻译");
            holder.mTvTranslateBtn.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_small_blue_arrowdowm, 0, 0, 0);

            try {
                String reportType = holder.mItem.getTYPE();
                // Only these four types show the toggle and get their translation text set. Other
                // types hide the button but keep its space.
                if (reportType.equals("SA") || reportType.equals("SP") || reportType.equals("FC") || reportType.equals("FT")) {

                    //显示翻译按钮
                    holder.mTvTranslateBtn.setVisibility(View.VISIBLE);

                    //报文翻译
                    holder.mTvTranslate.setText(holder.mItem.getTRANSLATION());

                    holder.mTvTranslateBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String type = holder.mItem.getTYPE();
                            // The type is checked again when clicked, because the listener reads
                            // mItem at that moment. The panel's current visibility decides whether
                            // this click expands (收起, up arrow) or collapses (翻译, down arrow) it.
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
                    holder.mTvTranslateBtn.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                // An exception in the block above is only logged. The row keeps the collapsed
                // state it was given before the try.
                LogUtil.e(TAG, e.getMessage());

            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are reported as not selectable, so the list does not treat a tap on the row
        // itself as a selection. The share and translate buttons inside handle their own clicks.
        return false;
    }

    /**
     * Holds one child row's views, found once by ButterKnife.bind, and the Report last bound to
     * it. getChildView overwrites mItem on every bind, and both button listeners read it.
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
