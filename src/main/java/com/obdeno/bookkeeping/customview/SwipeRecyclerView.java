/*
 * Watches every touch through a GestureDetector. On a single tap it hit-tests the row under the
 * finger, and only a tap inside that row's visible notify_delete view reaches the listener. The
 * touch listener never claims the gesture, so scrolling and the rows' own click handling work as
 * usual.
 */
package com.obdeno.bookkeeping.customview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeno.bookkeeping.R;

/**
 * Reminder list whose rows carry a right-hand action (notify_delete). A tap on it reports the row's
 * position and the id its notify_id view shows.
 */
public class SwipeRecyclerView extends RecyclerView {

    public interface OnRightClickListener {
        void onRightClick(int position, String id);
    }

    private OnRightClickListener rightClickListener;

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return onRowTap(e.getX(), e.getY());
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                detector.onTouchEvent(e);
                // Returning false keeps the gesture with the list and its rows; the detector only
                // watches.
                return false;
            }
        });
    }

    public void setRightClickListener(OnRightClickListener listener) {
        this.rightClickListener = listener;
    }

    private boolean onRowTap(float x, float y) {
        View row = findChildViewUnder(x, y);
        View action = row == null ? null : row.findViewById(R.id.notify_delete);
        // The tap is left alone when there is no listener, no row under the point, or a row
        // without a visible notify_delete view.
        if (rightClickListener == null || action == null || action.getVisibility() != VISIBLE) {
            return false;
        }
        Rect bounds = new Rect();
        action.getDrawingRect(bounds);
        // The drawing rect is in the action view's own coordinates; this shifts it into the
        // list's, the same space as the event's x and y.
        offsetDescendantRectToMyCoords(action, bounds);
        if (!bounds.contains((int) x, (int) y)) {
            return false;
        }
        TextView idView = row.findViewById(R.id.notify_id);
        // The adapter position can be RecyclerView.NO_POSITION while a row is being removed; a row
        // without notify_id reports an empty id.
        rightClickListener.onRightClick(getChildAdapterPosition(row), idView == null ? "" : idView.getText().toString());
        return true;
    }
}
