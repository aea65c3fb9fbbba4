/*
 * Stand-in for the Banner library (com.youth.banner), with only the members the app calls.
 * A FrameLayout holding a ViewPager built in code. start() makes one page per image (the
 * ImageLoader creates each view and displays the image in it) and, while the banner is attached
 * to a window, turns to the next page every few seconds, wrapping round to the first.
 */
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's Banner, this stub draws no page indicator or title, keeps the page delay
 * fixed at DELAY_MS, and keeps turning pages while the user touches it.
 */
public class Banner extends FrameLayout {
    private static final long DELAY_MS = 3000;

    private final ViewPager viewPager;
    private final List<Object> images = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            if (count > 1) {
                // Going from the last page to the first scrolls back across every page here,
                // whereas the library pads its pages so that the loop runs forward without a
                // visible jump.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, DELAY_MS);
        }
    };
    private ImageLoader imageLoader;
    private boolean started;
    private boolean attached;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images.clear();
        if (images != null) {
            this.images.addAll(images);
        }
        return this;
    }

    public Banner start() {
        if (imageLoader == null) {
            throw new IllegalStateException("Banner.setImageLoader was not called before start()");
        }
        List<ImageView> pages = new ArrayList<>();
        for (Object image : images) {
            ImageView imageView = imageLoader.createImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLoader.displayImage(getContext(), image, imageView);
            pages.add(imageView);
        }
        viewPager.setAdapter(new PageAdapter(pages));
        started = true;
        schedule();
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    private void schedule() {
        handler.removeCallbacks(advance);
        if (started && attached) {
            handler.postDelayed(advance, DELAY_MS);
        }
    }

    private static class PageAdapter extends PagerAdapter {
        private final List<ImageView> pages;

        PageAdapter(List<ImageView> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
