/*
 * Turns touch events into an ordered list of joined nodes and paints that list. onTouchEvent adds
 * each node the finger comes within a third of a cell of, reporting the list after every addition.
 * On lift it asks the callback whether to keep the drawing as an error. onDraw reads the same
 * list, error flag and last touch point to paint the nodes, the joining lines and a trailing line
 * to the finger.
 */
package com.obdeno.bookkeeping.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 gesture lock. Nodes are numbered 1 to 9 row by row; the callback gets the nodes in the order
 * they were joined. When onGestureFinished returns true the drawing stays in red until the next
 * touch, otherwise it is cleared at once.
 */
public class Lock9View extends View {

    public interface GestureCallback {
        void onNodeConnected(int[] numbers);

        boolean onGestureFinished(int[] numbers);
    }

    /**
     * Public and read on every draw, so a change shows up on the next invalidate.
     */
    public int lineColor = Color.parseColor("#FFB21C");
    private final int nodeColor = Color.parseColor("#D8D8D8");
    private final int errorColor = Color.RED;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each node appears at most once, in the order it was joined.
     */
    private final List<Integer> selected = new ArrayList<>();
    private GestureCallback gestureCallback;
    private boolean error;
    private float touchX;
    private float touchY;
    /**
     * True only between down and up or cancel; it decides whether the trailing line to the finger
     * is drawn.
     */
    private boolean drawing;

    public Lock9View(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp stroke with round caps for the joining lines.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setGestureCallback(GestureCallback callback) {
        this.gestureCallback = callback;
    }

    private float cell() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    /**
     * Node 6 sits in column (6-1)%3 = 2, so its centre x is the left margin plus 2.5 cells; nodeY
     * uses (6-1)/3 = 1, the middle row.
     */
    private float nodeX(int number) {
        return (getWidth() - cell() * 3) / 2f + cell() * ((number - 1) % 3 + 0.5f);
    }

    private float nodeY(int number) {
        return (getHeight() - cell() * 3) / 2f + cell() * ((number - 1) / 3 + 0.5f);
    }

    /**
     * Builds a fresh array on each call, so the callback gets a snapshot rather than the live
     * list.
     */
    private static int[] toArray(List<Integer> list) {
        int[] numbers = new int[list.size()];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = list.get(i);
        }
        return numbers;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch wipes any drawing kept in red from the previous gesture.
                selected.clear();
                error = false;
                drawing = true;
                // falls through: the touched node counts at once
            case MotionEvent.ACTION_MOVE:
                for (int number = 1; number <= 9; number++) {
                    // The hit radius is cell/3, larger than the drawn dot's cell/8; with a 90 px
                    // cell the finger must come within 30 px of a centre.
                    if (!selected.contains(number) && Math.hypot(touchX - nodeX(number), touchY - nodeY(number)) < cell() / 3) {
                        selected.add(number);
                        if (gestureCallback != null) {
                            gestureCallback.onNodeConnected(toArray(selected));
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                if (!selected.isEmpty()) {
                    // With no callback the error flag stays false and the drawing is cleared.
                    error = gestureCallback != null && gestureCallback.onGestureFinished(toArray(selected));
                    if (!error) {
                        selected.clear();
                    }
                }
                break;
            default:
                break;
        }
        invalidate();
        // Returning true claims the whole gesture, so the move and up events keep arriving here.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = error ? errorColor : lineColor;
        for (int number = 1; number <= 9; number++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(selected.contains(number) ? color : nodeColor);
            canvas.drawCircle(nodeX(number), nodeY(number), cell() / 8, paint);
        }
        paint.setColor(color);
        for (int i = 1; i < selected.size(); i++) {
            canvas.drawLine(nodeX(selected.get(i - 1)), nodeY(selected.get(i - 1)), nodeX(selected.get(i)), nodeY(selected.get(i)), paint);
        }
        // The trailing line follows the finger only while the touch is still down.
        if (drawing && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(nodeX(last), nodeY(last), touchX, touchY, paint);
        }
    }
}
