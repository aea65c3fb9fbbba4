/*
 * Fills a list of image rows, each with a title, a full-screen link and a WebView that loads the
 * item's image through Constants.getStaticResourceUrl. getView reuses the ViewHolder kept in a
 * row's view tag, sets the WebView to fit the page to its width with no zoom controls or
 * scrollbars, and stores the ImageItem on the full-screen link. Tapping that link reads the item
 * back in onClick, opens ImageDetailWebviewActivity with a WebviewReq of type IMAGE_LINK, and
 * posts a FullscreenEvent on the default EventBus.
 */
package com.quameza.caac.weather.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameza.android.library.CommonUtils;
import com.quameza.android.library.StringUtils;
import com.quameza.caac.weather.Constants;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.activity.ImageDetailWebviewActivity;
import com.quameza.caac.weather.event.FullscreenEvent;
import com.quameza.caac.weather.models.ImageItem;
import com.quameza.caac.weather.models.WebviewReq;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImageListAdapter extends ArrayAdapter<ImageItem> implements View.OnClickListener {

    private Context          mContext;
    private LayoutInflater   mInflater;

    public ImageListAdapter(@NonNull Context context,
                             @NonNull List<ImageItem> objects) {
        super(context, 0, objects);
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override public Context getContext() {
        return mContext;
    }

    /**
     * A new row is inflated only when no recycled view is offered. The holder then rides in the
     * view's tag, so later calls skip the id lookups.
     */
    @Override public View getView(int position, View convertView, ViewGroup parent) {
        View result = convertView;
        ViewHolder holder;

        if (convertView == null) {
            result = mInflater.inflate(R.layout.item_image_with_title, parent, false);
            holder = new ViewHolder(result);
            result.setTag(holder);
        } else {
            holder = (ViewHolder) result.getTag();
        }

        // 取出图片
        ImageItem item = getItem(position);

        // Binding is skipped when the item is null or its url is empty, and nothing is set on the
        // row in that case.
        if (item != null && StringUtils.isNotEmpty(item.getUrl())) {
            holder.tvTitle.setText(item.getName());

            WebSettings settings = holder.wvImageDetail.getSettings();
            settings.setJavaScriptEnabled(false);
            settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
            settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
            settings.setBuiltInZoomControls(false);
            settings.setDisplayZoomControls(false);
            holder.wvImageDetail.setVerticalScrollBarEnabled(false);
            holder.wvImageDetail.setHorizontalScrollBarEnabled(false);
            holder.wvImageDetail.setLayerType(View.LAYER_TYPE_SOFTWARE, null); // 关闭硬件加速
            holder.wvImageDetail.setOverScrollMode(View.OVER_SCROLL_NEVER);

            if (StringUtils.isNotEmpty(item.getUrl())) {
                holder.wvImageDetail.loadUrl(Constants.getStaticResourceUrl(item.getUrl()));
            }

            // Returning false leaves the touch unconsumed, so the WebView still handles it itself.
            holder.wvImageDetail.setOnTouchListener(new View.OnTouchListener() {
                @Override public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });

            // The item travels in the tag because one listener, this adapter, serves every row.
            holder.tvFullScreen.setTag(item);
            holder.tvFullScreen.setOnClickListener(this);
        }

        return result;
    }

    /**
     * v is a tvFullScreen view whose tag holds the ImageItem stored in getView.
     */
    @Override public void onClick(View v) {
        ImageItem item = (ImageItem) v.getTag();
        Bundle bundle = new Bundle();
        WebviewReq req = new WebviewReq(item.getName(), Constants.getStaticResourceUrl(item.getUrl()),
                null, WebviewReq.CONTENT_TYPE.IMAGE_LINK );
        bundle.putParcelable(ImageDetailWebviewActivity.KEY_WEBVIEW_REQ, req);
        CommonUtils.startActivity(mContext, ImageDetailWebviewActivity.class, bundle, true);
        // Tells any EventBus subscriber registered for FullscreenEvent that the full-screen view
        // was requested.
        EventBus.getDefault().post(new FullscreenEvent());
    }

    /**
     * ViewHolder
     */
    public static class ViewHolder {
        View mView;

        @BindView(R.id.tvTitle) TextView tvTitle;
        @BindView(R.id.tvFullScreen) TextView tvFullScreen;
        @BindView(R.id.wvImageDetail) WebView wvImageDetail;

        public ViewHolder(View v) {
            mView = v;
            ButterKnife.bind(this, mView);
        }
    }
}
