/*
 * A tap on the wheel calls the listener's rotateBefore with a null image. startRotate animates
 * angle through five full turns to the chosen slot; each frame stores the value, passes the
 * animator to rotating and redraws. The end callback clears the running flag and reports the slot
 * to both listeners. onDraw turns the slices and labels by angle and paints the fixed pointer and
 * hub on top. While a turn runs, taps and new turns are ignored.
 */
package com.obdeno.bookkeeping.customview.wheelsruf.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.obdeno.bookkeeping.customview.wheelsruf.listener.RotateListener;

/**
 * Prize wheel of 8 slots (1 to 8 clockwise from the top pointer). startRotate turns it a few times
 * and stops with the given slot under the pointer, then reports that slot's prize name.
 */
public class WheelSurfView extends View {

    public interface RotateListen {
        void end(String prizeName);
    }

    /** Prize names of slots 1 to 8, as WheelSurfUI maps them back to slots. */
    private static final String[] PRIZES = {"coin1", "gift3", "coin2", "gift4", "coin3", "gift1", "coin4", "gift2"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path pointer = new Path();
    private RotateListen rotateListener;
    private RotateListener goListener;
    private float angle;
    private boolean rotating;

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        setOnClickListener(v -> {
            if (!rotating && goListener != null) goListener.rotateBefore(null);
        });
    }

    /** The stages of a turn; a tap on the wheel (its "go" pointer) asks for rotateBefore. */
    public void setOnRotateListener(RotateListener listener) {
        this.goListener = listener;
    }

    public void setRotateListener(RotateListen listener) {
        this.rotateListener = listener;
    }

    /**
     * Turns to slot position (1 to 8); ignored while a turn is running or for other positions.
     */
    public void startRotate(int position) {
        if (rotating || position < 1 || position > PRIZES.length) {
            return;
        }
        rotating = true;
        float sweep = 360f / PRIZES.length;
        // Five full turns plus the angle that brings the slot to the top. With a sweep of 45,
        // position 1 gives 0 and a target of 1800. Position 3 gives 360 - 90 = 270 and a target of
        // 2070, which moves slice 2, drawn 90 degrees clockwise from the top, round to 360, under
        // the pointer.
        float target = 360f * 5 + (360f - (position - 1) * sweep) % 360f;
        // Starting from angle % 360 draws the same orientation as the last frame, so the wheel
        // does not jump; after a turn to 2070 the next one starts at 270.
        ValueAnimator animator = ValueAnimator.ofFloat(angle % 360f, target);
        animator.setDuration(3000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            if (goListener != null) goListener.rotating(a);
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before the callbacks, so one of them can start the next turn at once.
                rotating = false;
                if (rotateListener != null) {
                    rotateListener.end(PRIZES[position - 1]);
                }
                if (goListener != null) {
                    goListener.rotateEnd(position, PRIZES[position - 1]);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.9f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float sweep = 360f / PRIZES.length;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.save();
        canvas.rotate(angle, cx, cy);
        for (int i = 0; i < PRIZES.length; i++) {
            // Slice i is centred on -90 + i * sweep, and -90 in drawArc points straight up, so
            // slice 0 sits under the pointer when angle is 0.
            float start = -90 - sweep / 2 + i * sweep;
            paint.setColor(i % 2 == 0 ? Color.parseColor("#FFD34E") : Color.parseColor("#FFF3C4"));
            canvas.drawArc(oval, start, sweep, true, paint);
            canvas.save();
            // Turning by the slice's centre angle lets each label be drawn at the top and still
            // land in its own slice.
            canvas.rotate(i * sweep, cx, cy);
            paint.setColor(Color.parseColor("#E8541E"));
            canvas.drawText(PRIZES[i], cx, cy - radius * 0.65f, paint);
            canvas.restore();
        }
        // Restored before the pointer, so the pointer stays fixed while the wheel turns.
        canvas.restore();
        pointer.reset();
        // A triangle from 0.45 radius above the centre down to a base 0.24 radius wide through the
        // centre, rebuilt each frame because the view size can change.
        pointer.moveTo(cx, cy - radius * 0.45f);
        pointer.lineTo(cx - radius * 0.12f, cy);
        pointer.lineTo(cx + radius * 0.12f, cy);
        pointer.close();
        paint.setColor(Color.parseColor("#E8541E"));
        canvas.drawPath(pointer, paint);
        canvas.drawCircle(cx, cy, radius * 0.18f, paint);
    }
}
