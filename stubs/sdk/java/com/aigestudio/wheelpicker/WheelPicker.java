/*
 * Stand-in for the WheelPicker library (com.aigestudio.wheelpicker), with only the members the
 * app calls.
 * A View that draws a vertical wheel of items with Canvas/Paint: the selected item in the middle
 * between two lines, its neighbours above and below, fading and shrinking with distance. Dragging
 * or flinging turns the wheel and it settles on the nearest item; a tap on a neighbour turns it to
 * that item. When the user's turn settles on a new item the listener hears of it;
 * setSelectedItemPosition moves the wheel without telling the listener.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * Fixed at five in this stub, while the library defaults to seven and lets the visible item
     * count be set.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int SETTLE_DURATION_MS = 250;

    private final List<Object> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final float textSize;
    private final int itemHeight;

    private OnItemSelectedListener listener;
    private VelocityTracker velocityTracker;
    private int selectedPosition;
    private int reportedPosition;
    /** Scroll offset in pixels: item i is centred when offset == i * itemHeight. */
    private float offset;
    private float lastY;
    private float downY;
    private boolean dragging;
    private boolean settling;

    public WheelPicker(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet goes only to View here, so any wheel attributes in a layout are ignored,
     * unlike the library, which reads its data, text size, visible count and other styling from
     * it.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());
        itemHeight = Math.round(textSize * 2.2f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        setClickable(true);
    }

    public void setData(List<?> data) {
        scroller.forceFinished(true);
        settling = false;
        this.data.clear();
        // A null list leaves the wheel empty in this stub, whereas the library throws a
        // NullPointerException.
        if (data != null) {
            this.data.addAll(data);
        }
        int position = Math.max(0, Math.min(selectedPosition, this.data.size() - 1));
        moveTo(position);
        requestLayout();
    }

    public void setSelectedItemPosition(int position) {
        scroller.forceFinished(true);
        settling = false;
        moveTo(Math.max(0, Math.min(position, data.size() - 1)));
    }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void moveTo(int position) {
        selectedPosition = position;
        reportedPosition = position;
        offset = position * itemHeight;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, textPaint.measureText(String.valueOf(item)));
        }
        int width = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight() + itemHeight;
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        float centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2f,
                getWidth() - getPaddingRight(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2f,
                getWidth() - getPaddingRight(), centerY + itemHeight / 2f, linePaint);

        int first = Math.max(0, (int) Math.floor(offset / itemHeight) - VISIBLE_ITEMS / 2 - 1);
        int last = Math.min(data.size() - 1, (int) Math.ceil(offset / itemHeight) + VISIBLE_ITEMS / 2 + 1);
        for (int i = first; i <= last; i++) {
            float itemCenterY = centerY + i * itemHeight - offset;
            float distance = Math.abs(itemCenterY - centerY) / itemHeight;
            float scale = Math.max(0.6f, 1f - distance * 0.15f);
            int alpha = (int) (255 * Math.max(0.2f, 1f - distance * 0.3f));
            textPaint.setTextSize(textSize * scale);
            textPaint.setColor(distance < 0.5f ? Color.BLACK : Color.DKGRAY);
            textPaint.setAlpha(alpha);
            float baseline = itemCenterY - (textPaint.ascent() + textPaint.descent()) / 2f;
            canvas.drawText(String.valueOf(data.get(i)), centerX, baseline, textPaint);
        }
        textPaint.setTextSize(textSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                downY = event.getY();
                lastY = downY;
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    offset = clampOffset(offset - (event.getY() - lastY));
                    invalidate();
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocity = velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        fling(-velocity);
                    } else {
                        settleAt(Math.round(offset / itemHeight));
                    }
                } else {
                    float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
                    int tapped = Math.round((event.getY() - centerY + offset) / itemHeight);
                    settleAt(tapped);
                    performClick();
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                settleAt(Math.round(offset / itemHeight));
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (!settling) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            offset = clampOffset(scroller.getCurrY());
            postInvalidateOnAnimation();
        } else {
            settling = false;
            int position = Math.max(0, Math.min(Math.round(offset / itemHeight), data.size() - 1));
            selectedPosition = position;
            offset = position * itemHeight;
            invalidate();
            if (position != reportedPosition) {
                reportedPosition = position;
                if (listener != null) {
                    listener.onItemSelected(this, data.get(position), position);
                }
            }
        }
    }

    private void fling(float velocity) {
        int max = (data.size() - 1) * itemHeight;
        scroller.fling(0, Math.round(offset), 0, Math.round(velocity), 0, 0, 0, max);
        int target = Math.max(0, Math.min(Math.round(scroller.getFinalY() / (float) itemHeight), data.size() - 1));
        scroller.setFinalY(target * itemHeight);
        settling = true;
        postInvalidateOnAnimation();
    }

    private void settleAt(int position) {
        int target = Math.max(0, Math.min(position, data.size() - 1)) * itemHeight;
        int start = Math.round(offset);
        scroller.startScroll(0, start, 0, target - start, SETTLE_DURATION_MS);
        settling = true;
        postInvalidateOnAnimation();
    }

    private float clampOffset(float value) {
        return Math.max(0, Math.min(value, (data.size() - 1) * itemHeight));
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
