package com.quameza.caac.weather.ui.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quameza.caac.weather.R;

/**
 * Hearts rise from the bottom of this layout and fade out.
 */
public class HeartLayout extends FrameLayout {
    private static final long DURATION_MS = 2000;

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a heart of this colour; it floats to the top, fading, and then removes itself.
     */
    public void addHeart(int color) {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.ic_heart_24dp);
        heart.setColorFilter(color);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        heart.animate().translationY(-getHeight()).alpha(0f).setDuration(DURATION_MS)
                .withEndAction(() -> removeView(heart));
    }
}
