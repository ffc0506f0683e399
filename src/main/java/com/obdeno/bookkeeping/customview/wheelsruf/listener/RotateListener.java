package com.obdeno.bookkeeping.customview.wheelsruf.listener;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Stages of one turn of the prize wheel: before it starts, while it turns, and the slot it stops on.
 */
public interface RotateListener {
    void rotateBefore(ImageView goImg);

    void rotating(ValueAnimator valueAnimator);

    void rotateEnd(int position, String des);
}
