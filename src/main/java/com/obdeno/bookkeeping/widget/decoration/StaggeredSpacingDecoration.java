package com.obdeno.bookkeeping.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Offsets for StaggeredGridLayoutManager. No dividers are drawn.
 */
public class StaggeredSpacingDecoration extends BaseSpacingDecoration {
    public StaggeredSpacingDecoration(int horizontalSpacing, int verticalSpacing, int dividerColor) {
        super(horizontalSpacing, verticalSpacing, dividerColor);
    }

    /**
     * Treats every earlier item as having this item's spanSize, and counts rows before itemCount
     * items. For spanCount 2 and spanSize 1, position 1 gives 0 and position 2 gives 1.
     */
    public int countSpanRows(int itemCount, int spanCount, int spanSize) {
        int rows = 0;
        int current = 0;

        int i = 0;
        while (i < itemCount) {
            current += spanSize;
            if (current == spanCount) {
                rows += 1;
                current = 0;
            } else if (current > spanCount) {
                rows += 1;
                // The item overflowed, so a row closes and this item starts the next one.
                current = spanSize;
            }

            i += 1;
        }
        // 尾部补齐
        if (current + spanSize > spanCount) {
            // A partial row that cannot fit one more item also counts. With itemCount 0 the result
            // is 0 unless spanSize exceeds spanCount.
            rows += 1;
        }
        return rows;
    }


    /**
     * Draw any appropriate decorations into the Canvas supplied to the RecyclerView.
     * Any content drawn by this method will be drawn before the item views are drawn,
     * and will thus appear underneath the views.
     *
     * @param c Canvas to draw into
     * @param parent RecyclerView this ItemDecoration is drawing into
     * @param state The current state of RecyclerView
     */
    @Override
    void drawDividers(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // 瀑布流布局不绘制分隔线

    }

    /**
     * Throws ClassCastException on non-staggered managers or layout params.
     */
    @Override
    void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int spanCount = layoutManager.getSpanCount();

        // 当前 item 占了几个格子
        int spanSize = 1;
        // Only full-span or single-span items exist here.
        if (layoutParams.isFullSpan()) {
            spanSize = layoutManager.getSpanCount();
        }

        // 调整边距
        if (layoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
            // 垂直方向
            // 第一行的上边加分隔线
            if (countSpanRows(childAdapterPosition, spanCount, spanSize) == 0
                    && (layoutParams.isFullSpan() || layoutParams.getSpanIndex() == childAdapterPosition)) {
                // Only items in the first row get top spacing; a single-span item is there only
                // when every earlier item sits in an earlier column of that row.
                outRect.top = this.verticalSpacing;
            }
            // 下方无论如何都要加分隔线
            outRect.bottom = this.verticalSpacing;

            if (layoutParams.isFullSpan()) {
                // 当前 item 占满整行，直接给左右加间距
                outRect.left = this.horizontalSpacing;
                outRect.right = this.horizontalSpacing;
            } else {
                // Same column share as the grid: for spanCount 3 and spacing 12, the left offsets
                // are 12, 8 and 4.
                float columnLeftSpacing = 1.0F * (spanCount - layoutParams.getSpanIndex()) / spanCount * this.horizontalSpacing;
                outRect.left = (int) columnLeftSpacing;
                outRect.right = (int) (this.horizontalSpacing * (layoutManager.getSpanCount() + 1) * 1.0F / layoutManager.getSpanCount() - outRect.left);
            }
        } else {
            // 第一列的左边加分隔线
            if (this.countSpanRows(childAdapterPosition, spanCount, spanSize) == 0
                    && (layoutParams.isFullSpan() || layoutParams.getSpanIndex() == childAdapterPosition)) {
                // Horizontal mirror: the first column gets a left offset, and every item gets a
                // right offset.
                outRect.left = this.horizontalSpacing;
            }

            outRect.right = this.horizontalSpacing;

            // 占满整列时上下都加间距
            if (layoutParams.isFullSpan()) {
                outRect.top = this.verticalSpacing;
                outRect.bottom = this.verticalSpacing;
            } else {
                // The row share over verticalSpacing, with top plus bottom equal to
                // spacing*(spanCount+1)/spanCount.
                float yItemSpace = (spanCount - layoutParams.getSpanIndex()) * 1.0F / spanCount * this.verticalSpacing;
                outRect.top = (int) yItemSpace;
                outRect.bottom = (int) (this.verticalSpacing * (spanCount + 1) * 1.0F / spanCount - outRect.top);
            }
        }
    }

}
