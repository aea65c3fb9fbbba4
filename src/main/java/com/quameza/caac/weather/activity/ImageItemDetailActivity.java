package com.quameza.caac.weather.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.quameza.android.library.utils.BaseAppCompatActivity;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.adapter.ImagePagerAdapter;
import com.quameza.caac.weather.models.ImageItem;

import java.util.ArrayList;

/**
 * The images of "imageList" full screen, one page each, with zoom.
 */
public class ImageItemDetailActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_item_detail);
        ArrayList<ImageItem> images = getIntent().getParcelableArrayListExtra("imageList");
        ViewPager pager = findViewById(R.id.vpImage);
        pager.setAdapter(new ImagePagerAdapter(this, images, true));
    }
}
