/*
 * Clears the field when a touch ends over the right compound drawable. Other touches get the
 * normal EditText handling.
 */
package com.obdeno.bookkeeping.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Search field whose right-hand drawable, when set, clears the text on tap.
 */
public class ClickToClearEditText extends AppCompatEditText {

    public ClickToClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable clear = getCompoundDrawables()[2];
        // The hit area is the drawable's width, measured in from the right padding edge, and is
        // tested only on ACTION_UP. Returning true skips super.onTouchEvent for that touch.
        if (clear != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - clear.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
