/*
 * A FrameLayout that feeds every touch event to a GestureDetector and passes confirmed single taps
 * and double taps on to an optional TapListener. The detector is built in the three-argument
 * constructor, which the other two constructors reach by delegation. The view also makes itself
 * clickable, so that it keeps receiving the rest of a gesture after the first down event.
 */
package com.obdeno.bookkeeping.widget.tabstripv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class DoubleSingleClickView extends FrameLayout {

    public interface TapListener {
        void onDoubleTap(MotionEvent motionEvent);

        void onSingleTapConfirmed(MotionEvent motionEvent);
    }

    private GestureDetector gestureDetector;
    private TapListener tapListener;

    public DoubleSingleClickView(Context context) {
        this(context, null);
    }

    public DoubleSingleClickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleSingleClickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(getContext(), new GestureListenerAdapter());
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector only watches the event. The return value comes from the FrameLayout
        // handling, which is true because the view is clickable.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public void setDoubleSingleClickListener(TapListener tapListener) {
        // The adapter reads this field on each gesture, so a listener can be swapped in or cleared
        // with null at any time.
        this.tapListener = tapListener;
    }

    private final class GestureListenerAdapter extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (tapListener != null) {
                tapListener.onDoubleTap(e);
            }
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (tapListener != null) {
                tapListener.onSingleTapConfirmed(e);
            }
            return super.onSingleTapConfirmed(e);
        }
    }
}
