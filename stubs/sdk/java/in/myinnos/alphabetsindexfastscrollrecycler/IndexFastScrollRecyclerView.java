/*
 * Stand-in for the AlphabetIndex Fast Scroll RecyclerView library
 * (in.myinnos.alphabetsindexfastscrollrecycler), with only the members the app calls.
 * A RecyclerView that draws an index bar of its adapter's sections (the adapter implements
 * android.widget.SectionIndexer) along its right edge, highlighting the section at the top of the
 * list, and on a touch or drag in the bar scrolls to getPositionForSection of the section under the
 * finger while showing it in a preview box. Text size is in sp; widths, margins, radius and padding
 * are in pixels.
 */
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class IndexFastScrollRecyclerView extends RecyclerView {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();

    private int indexTextSize = 12;
    private int indexBarColor = Color.BLACK;
    private int indexBarCornerRadius = 5;
    private float indexBarTransparentValue = 0.6f;
    private float indexbarMargin = 10;
    private float indexbarWidth = 40;
    private int previewPadding = 5;
    private int indexBarTextColor = Color.WHITE;
    private boolean indexBarVisible = true;
    private int highlightTextColor = Color.BLACK;
    private boolean highlightVisible = true;

    private boolean touching;
    private int touchedSection = -1;

    public IndexFastScrollRecyclerView(Context context) {
        super(context);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIndexTextSize(int textSizeSp) {
        indexTextSize = textSizeSp;
        invalidate();
    }

    public void setIndexBarColor(String color) {
        indexBarColor = Color.parseColor(color);
        invalidate();
    }

    public void setIndexBarCornerRadius(int radius) {
        indexBarCornerRadius = radius;
        invalidate();
    }

    public void setIndexBarTransparentValue(float value) {
        indexBarTransparentValue = value;
        invalidate();
    }

    public void setIndexbarMargin(float margin) {
        indexbarMargin = margin;
        invalidate();
    }

    public void setIndexbarWidth(float width) {
        indexbarWidth = width;
        invalidate();
    }

    public void setPreviewPadding(int padding) {
        previewPadding = padding;
        invalidate();
    }

    public void setIndexBarTextColor(String color) {
        indexBarTextColor = Color.parseColor(color);
        invalidate();
    }

    public void setIndexBarVisibility(boolean visible) {
        indexBarVisible = visible;
        invalidate();
    }

    public void setIndexbarHighLateTextColor(String color) {
        highlightTextColor = Color.parseColor(color);
        invalidate();
    }

    public void setIndexBarHighLateTextVisibility(boolean visible) {
        highlightVisible = visible;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Object[] sections = sections();
        if (!indexBarVisible || sections.length == 0) {
            return;
        }
        updateBarRect();
        barPaint.setColor(indexBarColor);
        barPaint.setAlpha(Math.round(255 * indexBarTransparentValue));
        canvas.drawRoundRect(barRect, indexBarCornerRadius, indexBarCornerRadius, barPaint);

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, indexTextSize,
                getResources().getDisplayMetrics()));
        int current = touching ? touchedSection : firstVisibleSection(sections.length);
        float slot = barRect.height() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            boolean highlighted = highlightVisible && i == current;
            textPaint.setColor(highlighted ? highlightTextColor : indexBarTextColor);
            textPaint.setFakeBoldText(highlighted);
            float centerY = barRect.top + slot * (i + 0.5f);
            canvas.drawText(String.valueOf(sections[i]), barRect.centerX(),
                    centerY - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        }
        textPaint.setFakeBoldText(false);

        if (touching && touchedSection >= 0) {
            drawPreview(canvas, String.valueOf(sections[touchedSection]));
        }
    }

    private void drawPreview(Canvas canvas, String text) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, indexTextSize * 3,
                getResources().getDisplayMetrics()));
        float size = textPaint.getTextSize() * 1.5f + 2 * previewPadding;
        RectF box = new RectF((getWidth() - size) / 2f, (getHeight() - size) / 2f,
                (getWidth() + size) / 2f, (getHeight() + size) / 2f);
        barPaint.setColor(Color.BLACK);
        barPaint.setAlpha(Math.round(255 * indexBarTransparentValue));
        canvas.drawRoundRect(box, indexBarCornerRadius, indexBarCornerRadius, barPaint);
        textPaint.setColor(Color.WHITE);
        canvas.drawText(text, box.centerX(), box.centerY() - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && inIndexBar(event)) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!inIndexBar(event)) {
                    return super.onTouchEvent(event);
                }
                touching = true;
                scrollToSectionAt(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!touching) {
                    return super.onTouchEvent(event);
                }
                scrollToSectionAt(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!touching) {
                    return super.onTouchEvent(event);
                }
                touching = false;
                touchedSection = -1;
                invalidate();
                return true;
            default:
                return touching || super.onTouchEvent(event);
        }
    }

    private boolean inIndexBar(MotionEvent event) {
        if (!indexBarVisible || sections().length == 0) {
            return false;
        }
        updateBarRect();
        return barRect.contains(event.getX(), event.getY());
    }

    private void scrollToSectionAt(float y) {
        Object[] sections = sections();
        if (sections.length == 0) {
            return;
        }
        int section = (int) ((y - barRect.top) / (barRect.height() / sections.length));
        section = Math.max(0, Math.min(section, sections.length - 1));
        touchedSection = section;
        int position = ((SectionIndexer) getAdapter()).getPositionForSection(section);
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            scrollToPosition(position);
        }
        invalidate();
    }

    private int firstVisibleSection(int sectionCount) {
        if (getChildCount() == 0) {
            return -1;
        }
        int first = getChildAdapterPosition(getChildAt(0));
        SectionIndexer indexer = (SectionIndexer) getAdapter();
        int current = -1;
        for (int i = 0; i < sectionCount; i++) {
            if (indexer.getPositionForSection(i) <= first) {
                current = i;
            }
        }
        return current;
    }

    /** Asks the adapter for its sections each time, so they follow changes of its data. */
    private Object[] sections() {
        Adapter<?> adapter = getAdapter();
        if (!(adapter instanceof SectionIndexer)) {
            return new Object[0];
        }
        Object[] sections = ((SectionIndexer) adapter).getSections();
        return sections != null ? sections : new Object[0];
    }

    private void updateBarRect() {
        barRect.set(getWidth() - indexbarMargin - indexbarWidth, indexbarMargin,
                getWidth() - indexbarMargin, getHeight() - indexbarMargin);
    }
}
