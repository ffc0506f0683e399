/*
 * Turns a long press on a ClockUI list row into a drag through the activity's ItemTouchHelper,
 * with a short vibration as feedback. Plain taps do nothing.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.app.Service;
import android.os.Vibrator;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeno.bookkeeping.ui.activity.mine.marker.RecyclerItemTouchListener;

class DragTouchCallback extends RecyclerItemTouchListener {
    final ClockUI activity;
    DragTouchCallback(ClockUI activity, RecyclerView mRecyclerView) {
        super(mRecyclerView);
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh) {

    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder vh) {
        // The first two rows cannot be dragged
        if(vh.getLayoutPosition()==0 || vh.getLayoutPosition()==1){
            return;
        }
        // ItemDragCallback returns false from isLongPressDragEnabled, so with that callback a drag
        // begins only through an explicit startDrag call like this one.
        activity.itemTouchHelper.startDrag(vh);
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(70);
    }

}
