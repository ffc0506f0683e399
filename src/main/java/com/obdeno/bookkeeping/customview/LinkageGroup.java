/*
 * Draws nine circles in a centred square grid, colouring the numbers last passed to autoLinkage.
 * Both autoLinkage and clearLinkage call invalidate, so onDraw repaints with the new set;
 * clearLinkage turns every node back to grey.
 */
package com.obdeno.bookkeeping.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small 3x3 preview of the gesture being drawn on a Lock9View: the given nodes (1 to 9) are shown
 * in the given colour.
 */
public class LinkageGroup extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int nodeColor = Color.parseColor("#D8D8D8");
    private int[] linked = new int[0];
    private int linkColor;

    public LinkageGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void autoLinkage(int[] numbers, int color) {
        // The array is cloned, so later edits to the caller's array do not change what is drawn.
        // Numbers outside 1 to 9 never match a node.
        linked = numbers.clone();
        linkColor = color;
        invalidate();
    }

    public void clearLinkage() {
        linked = new int[0];
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A cell is a third of the shorter side, keeping the grid square; the leftover space is
        // split evenly on both sides.
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        float left = (getWidth() - cell * 3) / 2f;
        float top = (getHeight() - cell * 3) / 2f;
        for (int number = 1; number <= 9; number++) {
            boolean on = false;
            for (int n : linked) {
                on |= n == number;
            }
            paint.setColor(on ? linkColor : nodeColor);
            // Node 5 falls in column 1, row 1, the centre cell, and is drawn with radius cell/4.
            canvas.drawCircle(left + cell * ((number - 1) % 3 + 0.5f), top + cell * ((number - 1) / 3 + 0.5f), cell / 4, paint);
        }
    }
}
