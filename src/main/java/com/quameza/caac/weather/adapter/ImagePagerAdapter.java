/*
 * Supplies ViewPager pages that each show one ImageItem's image in a WebView loaded from
 * Constants.getStaticResourceUrl. instantiateItem inflates a page, sets up its WebView, adds the
 * page to the container and returns the page view as the key object. isViewFromObject matches that
 * key by identity, and destroyItem removes it. Built-in zoom follows the flag given at
 * construction, while the on-screen zoom buttons stay hidden.
 */
package com.quameza.caac.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.ButterKnife;

import com.quameza.caac.weather.Constants;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.models.ImageItem;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    Context mContext;
    List<ImageItem> list;
    boolean enableBuiltInZoomControls;
    LayoutInflater mLayoutInflater;

    public ImagePagerAdapter(Context context, @NonNull List<ImageItem> list, boolean enableBuiltInZoomControls) {
        this.mContext = context;
        this.list = list;
        this.enableBuiltInZoomControls = enableBuiltInZoomControls;
        mLayoutInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Only swaps the list. The caller must call notifyDataSetChanged for the pager to pick up the
     * new count and pages.
     */
    public void setList(@NonNull List<ImageItem> items) {
        this.list = items;
    }

    @Override public int getCount() {
        return list.size();
    }

    @NonNull @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View itemView = mLayoutInflater.inflate(R.layout.item_image_layout, container, false);

        // Reads the list as it is at this moment, so after setList new pages come from the swapped
        // list.
        ImageItem item = list.get(position);

        WebView wvImageDetail = itemView.findViewById(R.id.wvImageDetail);
        WebSettings settings = wvImageDetail.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setBuiltInZoomControls(enableBuiltInZoomControls);
        settings.setDisplayZoomControls(false);
        wvImageDetail.setVerticalScrollBarEnabled(false);
        wvImageDetail.setHorizontalScrollBarEnabled(false);
        wvImageDetail.setLayerType(View.LAYER_TYPE_SOFTWARE, null); // 关闭硬件加速
        wvImageDetail.setOverScrollMode(View.OVER_SCROLL_NEVER);

        wvImageDetail.loadUrl(Constants.getStaticResourceUrl(item.getUrl()));

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((WebView)object);
    }

    @Override public CharSequence getPageTitle(int position) {
        return list.get(position).getName();
    }

    public ImageItem getItemAtPosition(int position) {
        return list.get(position);
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as gone after notifyDataSetChanged,
     * so pages are destroyed and rebuilt from the current list.
     */
    @Override public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View v, @NonNull Object object) {
        return v == object;
    }

    static class ViewHolder {

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
