// Stand-in for gcssloop PagerGridSnapHelper: after a drag or fling, scrolls a PagerGridLayoutManager list to a whole page.
package com.gcssloop.widget;

import androidx.recyclerview.widget.RecyclerView;

public class PagerGridSnapHelper extends RecyclerView.OnFlingListener {
    private RecyclerView recyclerView;

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Overwrites any fling listener already set; SnapHelper, which the library's helper
        // extends, throws IllegalStateException in that case and takes null to detach.
        recyclerView.setOnFlingListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    snap(0);
                }
            }
        });
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        return snap(recyclerView.getLayoutManager() instanceof PagerGridLayoutManager
                && ((PagerGridLayoutManager) recyclerView.getLayoutManager()).horizontal() ? velocityX : velocityY);
    }

    private boolean snap(int velocity) {
        if (!(recyclerView.getLayoutManager() instanceof PagerGridLayoutManager)) {
            return false;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) recyclerView.getLayoutManager();
        int extent = manager.extent();
        if (extent <= 0) {
            return false;
        }
        int offset = manager.offset();
        int page = velocity > 0 ? offset / extent + 1 : velocity < 0 ? offset / extent : Math.round(offset / (float) extent);
        int distance = Math.max(0, Math.min(page, manager.pages() - 1)) * extent - offset;
        if (distance != 0) {
            recyclerView.smoothScrollBy(manager.horizontal() ? distance : 0, manager.horizontal() ? 0 : distance);
        }
        return true;
    }
}
