/*
 * Shows warning and notice items in a list. Each row has a type icon, a title and a date. getView
 * inflates a row only when none is recycled, binds its views once through a ViewHolder kept in the
 * view's tag, and fills it from the item at that position. Tapping a row opens the item's image in
 * ImageDetailWebviewActivity, or shows a toast when the item has no image. The static
 * reportTypeImages table turns an item's type code into its icon.
 */
package com.quameza.caac.weather.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameza.android.library.CommonUtils;
import com.quameza.android.library.ToastUtil;
import com.quameza.caac.weather.Constants;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.activity.ImageDetailWebviewActivity;
import com.quameza.caac.weather.models.WarningAndNoticeItem;
import com.quameza.caac.weather.models.WebviewReq;

import java.util.HashMap;
import java.util.List;

public class WarningAndNoticeAdapter extends ArrayAdapter<WarningAndNoticeItem> {

    private LayoutInflater mInflater;

    protected Context mContext;

    public WarningAndNoticeAdapter(Context context, List<WarningAndNoticeItem> objects) {
        // Resource id 0 is passed because getView inflates its own row layout and never uses the
        // default view of ArrayAdapter.
        super(context, 0, objects);
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Holds the row's views, found once per inflated row; mView is the whole row and takes the
     * click listener.
     */
    static class ViewHolder {
        @BindView(R.id.ivAvatar)
        ImageView mIvAvatar;
        @BindView(R.id.tvTitle)
        TextView mTvTitle;
        @BindView(R.id.tvTime)
        TextView mTvTime;

        View mView;

        ViewHolder(View view) {
            mView = view;
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Returns the context given to the constructor, which is also the one passed to super.
     */
    @Override
    public Context getContext() {
        return this.mContext;
    }

    /**
     * Maps an item type code to its icon. The table is static and public, so every adapter shares
     * it. An item's type must be one of these keys, since getView unboxes the looked-up Integer to
     * an int.
     */
    public static HashMap<String, Integer> reportTypeImages = new HashMap<>();

    static {
        reportTypeImages.put("JJ", R.mipmap.jj);
        reportTypeImages.put("WT", R.mipmap.wt);
        reportTypeImages.put("MR", R.mipmap.mr);
        reportTypeImages.put("YJ", R.mipmap.yj);
        reportTypeImages.put("KB", R.mipmap.kb);
        reportTypeImages.put("ZD", R.mipmap.zd);
        reportTypeImages.put("WZ", R.mipmap.wz);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a freshly inflated row needs a new ViewHolder; a recycled row already carries one
        // in its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_warning_and_notice_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final WarningAndNoticeItem item = getItem(position);
        // A row is filled only when the item is non-null.
        if (item != null) {
            // The listener is set again on every call so that it holds this position's item, not
            // the item a recycled row showed before.
            viewHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty image path gives a toast instead of opening a page.
                    if (!TextUtils.isEmpty(item.getImage())) {
                        Bundle bundle = new Bundle();
                        // The image path is turned into a full URL by
                        // Constants.getStaticResourceUrl and sent as an image link, with the item
                        // title as the page title.
                        WebviewReq webviewReq = new WebviewReq(
                                item.getTitle(),
                                Constants.getStaticResourceUrl(item.getImage()),
                                null,
                                WebviewReq.CONTENT_TYPE.IMAGE_LINK);
                        bundle.putParcelable(ImageDetailWebviewActivity.KEY_WEBVIEW_REQ, webviewReq);
                        CommonUtils.startActivity(mContext, ImageDetailWebviewActivity.class, bundle, true);
                    } else
                        ToastUtil.show(mContext, "暂无详情");
                }
            });
            viewHolder.mIvAvatar.setImageResource(reportTypeImages.get(item.getType()));
            viewHolder.mTvTitle.setText(item.getTitle());
            viewHolder.mTvTime.setText(item.getDate());
        }
        return convertView;
    }
}
