/*
 * Stand-in for the welcome-screen library (com.stephentuso.welcome), with only the members the
 * app calls.
 * Shows the configured pages in a ViewPager built in code (each page's fragment through a
 * FragmentPagerAdapter) over the page's background colour, blended while swiping. The done button
 * ("完成", on every page unless the configuration uses a custom one) records completion for
 * WelcomeHelper and finishes with RESULT_OK; Back finishes with RESULT_CANCELED and records nothing.
 */
package com.stephentuso.welcome;

import android.animation.ArgbEvaluator;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public abstract class WelcomeActivity extends AppCompatActivity {
    private static final String KEY_PAGER_ID = "com.stephentuso.welcome.pager_id";

    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private WelcomeConfiguration welcomeConfiguration;
    private FrameLayout root;
    private int pagerId;

    protected abstract WelcomeConfiguration configuration();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        welcomeConfiguration = configuration();
        final List<WelcomePage> pages = welcomeConfiguration.getPages();

        // Only a ViewPager over a coloured FrameLayout is built, plus the optional done button.
        // The library's own layout also shows page indicators and skip and next controls, and none
        // of them exist here.
        root = new FrameLayout(this);
        ViewPager pager = new ViewPager(this);
        // The saved id lets the fragment manager put restored page fragments back in this pager.
        pagerId = savedInstanceState != null ? savedInstanceState.getInt(KEY_PAGER_ID, 0) : 0;
        if (pagerId == 0) {
            pagerId = View.generateViewId();
        }
        pager.setId(pagerId);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position).createFragment();
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int color = backgroundColor(position);
                if (position + 1 < pages.size() && positionOffset > 0f) {
                    color = (Integer) argbEvaluator.evaluate(positionOffset, color, backgroundColor(position + 1));
                }
                root.setBackgroundColor(color);
            }

            @Override
            public void onPageSelected(int position) {
                root.setBackgroundColor(backgroundColor(position));
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(backgroundColor(pager.getCurrentItem()));

        if (!welcomeConfiguration.usesCustomDoneButton()) {
            Button done = new Button(this);
            done.setText("完成");
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WelcomeHelper.setCompleted(WelcomeActivity.this, WelcomeActivity.this.getClass());
                    setResult(RESULT_OK);
                    finish();
                }
            });
            int margin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    getResources().getDisplayMetrics()));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
            params.setMargins(margin, margin, margin, margin);
            root.addView(done, params);
        }
        setContentView(root);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_PAGER_ID, pagerId);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private int backgroundColor(int position) {
        int colorRes = welcomeConfiguration.getPages().get(position).getBackgroundColorRes();
        if (colorRes == 0) {
            colorRes = welcomeConfiguration.getDefaultBackgroundColorRes();
        }
        return ContextCompat.getColor(this, colorRes);
    }
}
