// Stand-in for gcssloop PagerGridLayoutManager: lays items out page by page in a rows x columns grid, pages side by side, and reports the page count and the selected page.
package com.gcssloop.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PagerGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;
    private final int rows;
    private final int columns;
    private final int orientation;
    private int offset;
    private int pageCount = -1;
    private int pageIndex = -1;
    private PageListener pageListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.orientation = orientation;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void scrollToPage(int page) {
        // An out-of-range page is clamped to the first or last page here; the library's manager
        // logs an error and leaves the position as it was.
        offset = Math.max(0, Math.min(page, pages() - 1)) * extent();
        requestLayout();
    }

    @Override
    public void scrollToPosition(int position) {
        scrollToPage(position / (rows * columns));
    }

    int extent() {
        return orientation == HORIZONTAL ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    int offset() {
        return offset;
    }

    int pages() {
        return (getItemCount() + rows * columns - 1) / (rows * columns);
    }

    boolean horizontal() {
        return orientation == HORIZONTAL;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        offset = Math.max(0, Math.min(offset, (pages() - 1) * extent()));
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        int target = Math.max(0, Math.min(offset + delta, (pages() - 1) * extent()));
        int consumed = target - offset;
        offset = target;
        fill(recycler);
        return consumed;
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int extent = extent();
        int pageSize = rows * columns;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int itemWidth = width / columns, itemHeight = height / rows;
        if (extent > 0 && itemWidth > 0 && itemHeight > 0) {
            int firstPage = offset / extent;
            for (int i = firstPage * pageSize; i < Math.min((firstPage + 2) * pageSize, getItemCount()); i++) {
                int page = i / pageSize, row = i % pageSize / columns, column = i % columns;
                int left = getPaddingLeft() + column * itemWidth + (horizontal() ? page * extent - offset : 0);
                int top = getPaddingTop() + row * itemHeight + (horizontal() ? 0 : page * extent - offset);
                if (left >= getWidth() || top >= getHeight() || left + itemWidth <= 0 || top + itemHeight <= 0) {
                    continue;
                }
                View child = recycler.getViewForPosition(i);
                addView(child);
                child.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY));
                layoutDecorated(child, left, top, left + itemWidth, top + itemHeight);
            }
        }
        for (RecyclerView.ViewHolder holder : new java.util.ArrayList<>(recycler.getScrapList())) {
            removeAndRecycleView(holder.itemView, recycler);
        }
        report(extent);
    }

    private void report(int extent) {
        if (pageListener == null) {
            return;
        }
        if (pages() != pageCount) {
            pageCount = pages();
            pageListener.onPageSizeChanged(pageCount);
        }
        int page = extent > 0 ? Math.round(offset / (float) extent) : 0;
        if (page != pageIndex) {
            pageIndex = page;
            pageListener.onPageSelect(page);
        }
    }

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }
}
