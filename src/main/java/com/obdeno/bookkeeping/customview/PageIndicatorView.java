/*
 * Draws pageCount dots in a horizontal row centred in the view and marks the selected one.
 * initIndicator resets the mark to the first page, and setSelectedPage moves it. Both call
 * invalidate, so onDraw repaints from these two fields.
 */
package com.obdeno.bookkeeping.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of page dots centred in the view; the selected page's dot is dark.
 */
public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius = 3 * getResources().getDisplayMetrics().density;
    private int pageCount;
    private int selectedPage;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows count dots with the first one selected; 0 shows none.
     */
    public void initIndicator(int count) {
        pageCount = count;
        selectedPage = 0;
        invalidate();
    }

    public void setSelectedPage(int page) {
        selectedPage = page;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = radius * 4;
        // Centres the row. At a width of 300 px and density 2, the radius is 6 and the gap 24, so
        // 5 dots start at (300 - 96) / 2 = 102 and end at 198.
        float x = (getWidth() - gap * (pageCount - 1)) / 2f;
        for (int i = 0; i < pageCount; i++) {
            // A page outside 0 to pageCount - 1 matches no dot, so every dot stays light.
            paint.setColor(i == selectedPage ? Color.parseColor("#666666") : Color.parseColor("#D8D8D8"));
            canvas.drawCircle(x + i * gap, getHeight() / 2f, radius, paint);
        }
    }
}
