/*
 * A swipe-to-refresh container that gives up a gesture once it moves sideways by more than the
 * touch slop and by more than it moves vertically, leaving horizontal scrolling to its child.
 */
package com.obdeno.bookkeeping.customview.refreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class WebPullToRefreshLayout extends SwipeRefreshLayout {

    private float startX, startY;
    private float mTouchSlop;

    public WebPullToRefreshLayout(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public WebPullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every move is measured from this start point, not from the previous move.
                startX = event.getX();
                startY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float endX = event.getX();
                float endY = event.getY();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                // For example, with a slop of 16, a move of 20 across and 10 down is left to the
                // child, while 20 across and 30 down still goes to refresh handling.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    return false;
                }
                break;
        }

        return super.onInterceptTouchEvent(event);
    }
}
