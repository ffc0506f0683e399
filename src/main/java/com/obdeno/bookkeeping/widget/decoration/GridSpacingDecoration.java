/*
 * Grid spacing used by SpacingItemDecoration when the RecyclerView has a GridLayoutManager.
 * getItemOffsets gives outer edges a full gap and splits each inner gap between neighbouring cells
 * so columns keep equal size; drawDividers then paints the divider into those gaps, locating them
 * from the insets getItemOffsets returned. Both handle either orientation by swapping rows and
 * columns, and read span size, index and group from the grid's SpanSizeLookup.
 */
package com.obdeno.bookkeeping.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends BaseSpacingDecoration {

    public GridSpacingDecoration(int horizontalSpacing, int verticalSpacing, int dividerColor) {
        super(horizontalSpacing, verticalSpacing, dividerColor);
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
    public void drawDividers(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // 注意：分隔线由 onDraw() 方法负责绘制

        GridLayoutManager layoutManager = (GridLayoutManager)parent.getLayoutManager();

        // The cast above assumes a GridLayoutManager; the lookup maps an adapter position to span
        // size, index and group.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();

        // 没有分隔线或没有子 View 时不绘制
        if (this.divider == null || layoutManager.getChildCount() == 0) {
            // Offsets still apply without a divider; only drawing is skipped.
            return;
        }

        int spanCount = layoutManager.getSpanCount();
        int childCount = parent.getChildCount();
        // 注意：RecyclerView ItemDecoration 是一个抽象类（提供了空的方法（钩子）让子类重写该方法即可）
        // 做垂直列表
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                // With spanCount 3 and horizontalSpacing 30, a first-column cell has insets 30 +
                // 10 = 40, 40 * 3 / 4 = 30, and (30 + 1 - 30) / 2 = 0.5, so the margin is under a
                // pixel. dividerHeight uses int division: with only this decoration the bottom
                // inset equals verticalSpacing, giving (v + 1 - v) / 2 = 0.
                float verticalMargin = ((float) (layoutManager.getLeftDecorationWidth(child) + layoutManager.getRightDecorationWidth(child)) * spanCount / (spanCount + 1) + 1 - this.horizontalSpacing) / 2.0F;

                // 调整绘制分隔线时的高度
                float dividerHeight = (layoutManager.getBottomDecorationHeight(child) + 1 - this.verticalSpacing) / 2;

                // Views being removed or not yet bound report NO_POSITION, which has no span to
                // look up.
                int childAdapterPosition = parent.getChildAdapterPosition(child);
                if (childAdapterPosition == RecyclerView.NO_POSITION) {
                    continue;
                }

                // 占用的 spanSize
                int spanSize = spanSizeLookup.getSpanSize(childAdapterPosition);
                int spanIndex = spanSizeLookup.getSpanIndex(childAdapterPosition, layoutManager.getSpanCount());
                // Group 0 is the first row here, or the first column in the horizontal branch, the
                // one carrying the outer inset.
                boolean firstGroup = layoutManager.getSpanSizeLookup().getSpanGroupIndex(childAdapterPosition, spanCount) == 0;

                // 非第一行的首列，在上方绘制横向分隔线
                if (!firstGroup && spanIndex == 0) {
                    // The row line is drawn once per row, from its first-span cell, across the
                    // parent's width minus this cell's left inset (horizontalSpacing at span index
                    // 0) on each side.
                    int left = layoutManager.getLeftDecorationWidth(child);
                    int right = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);

                    // 调整 Divider 时，向上多缩小个一个 divider 的高度
                    int top = (int) (child.getTop() - dividerHeight) - this.verticalSpacing;
                    // Rows after the first have no top inset, so this verticalSpacing band above
                    // the child is exactly the previous row's bottom gap.
                    int bottom = top + this.verticalSpacing;
                    this.divider.setBounds(left, top, right, bottom);
                    this.divider.draw(c);
                }

                // 最后一列右侧不画竖线
                if ((spanIndex + spanSize == spanCount)) {
                    // spanIndex + spanSize reaching spanCount marks a cell ending at the last
                    // column, such as index 2 of 3 or a full-span cell, with no gap to its right.
                    continue;
                }

                // Truncation drops the 0.5 margin, so the line starts at the child's right edge
                // and covers its right inset plus the next cell's left inset: 10 + 20 = 30 in the
                // example above.
                int left = (int) (child.getRight() + verticalMargin);
                int right = left + this.horizontalSpacing;

                int top = child.getTop();
                if (!firstGroup) {
                    top = (int) (top - dividerHeight);
                }
                int bottom = (int)(child.getBottom() + dividerHeight);
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(c);
            }
        } else {
            // 水平方向
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                // Mirror of the vertical case: the right inset equals horizontalSpacing, so (h + 1
                // - h) / 2 is 0 in int division; a first-row cell's top and bottom insets sum to
                // 40 for spanCount 3 and verticalSpacing 30, and 40 * 3 / 4 - 30 = 0.
                float verticalMargin = (layoutManager.getRightDecorationWidth(child) + 1 - this.horizontalSpacing) / 2;
                float dividerHeight = ((float) (layoutManager.getTopDecorationHeight(child) + layoutManager.getBottomDecorationHeight(child)) * spanCount / (spanCount + 1) - this.verticalSpacing) / 2.0F;

                int childAdapterPosition = parent.getChildAdapterPosition(child);
                if (childAdapterPosition == RecyclerView.NO_POSITION) {
                    continue;
                }

                // 占用的 spanSize
                int spanSize = spanSizeLookup.getSpanSize(childAdapterPosition);
                int spanIndex = spanSizeLookup.getSpanIndex(childAdapterPosition, layoutManager.getSpanCount());
                boolean firstGroup = layoutManager.getSpanSizeLookup().getSpanGroupIndex(childAdapterPosition, spanCount) == 0;

                // 非第一列的首行，在左侧绘制竖向分隔线
                if (!firstGroup && spanIndex == 0) {// 调整 Divider 时，向左多缩小个一个 divider的宽度
                    // The horizontalSpacing band left of a first-span cell in every column but the
                    // first, which is the previous column's right gap, running the parent's height
                    // minus this cell's top inset at each end.
                    int left = (int) (child.getLeft() - verticalMargin) - this.horizontalSpacing;
                    int right = left + this.horizontalSpacing;

                    int top = layoutManager.getTopDecorationHeight(child);
                    int bottom = parent.getHeight() - layoutManager.getTopDecorationHeight(child);
                    this.divider.setBounds(left, top, right, bottom);
                    this.divider.draw(c);
                }

                // 最后一行下方不画横线
                if ((spanIndex + spanSize == spanCount)) {
                    // Cells ending at the last span form the bottom row and get no line below.
                    continue;
                }
                int left = child.getLeft();
                if (!firstGroup) {
                    left = (int) (left - verticalMargin);
                }

                int right = (int) (child.getRight() + verticalMargin);
                // The line fills this cell's bottom inset plus the next cell's top inset, e.g. 10
                // + 20 = 30, starting at the child's bottom edge.
                int top = (int) (child.getBottom() + dividerHeight);
                int bottom = top + this.verticalSpacing;
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(c);

            }
        }

    }

    /**
     * 计算 item 的偏移量（边距）。
     *
     * @param outRect Rect to receive the output.
     * @param view    The child view to decorate
     * @param parent  RecyclerView this ItemDecoration is decorating
     * @param state   The current state of RecyclerView.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // RecyclerView zeroes outRect before each call, so sides not set below stay 0.
        GridLayoutManager layoutManager = (GridLayoutManager)parent.getLayoutManager();
        GridLayoutManager.LayoutParams gridLayoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int spanCount = layoutManager.getSpanCount();

        // 调整边距
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            // 垂直方向
            // 第一行的上边加分隔线(注意：使用 layoutManager.getSpanSizeLookup().getSpanGroupIndex(childAdapterPosition) 是与 spanCount 有关的)
            if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(childAdapterPosition, spanCount) == 0) {
                // Only the first row gets an outer top gap while every row gets a bottom one, so
                // edges and row gaps all equal verticalSpacing.
                outRect.top = this.verticalSpacing;
            }
            // 下方无论如何都要加分隔线
            outRect.bottom = this.verticalSpacing;

            if (gridLayoutParams.getSpanSize() == spanCount) {
                // 当前 item 占满整行，直接给左右加间距
                outRect.left = this.horizontalSpacing;
                outRect.right = this.horizontalSpacing;
            } else {
                // 其他行
                float columnLeftSpacing = 1.0F * (spanCount - gridLayoutParams.getSpanIndex()) / spanCount * this.horizontalSpacing;
                // Each cell totals horizontalSpacing * (spanCount + 1) / spanCount, shifted by
                // column. With spanCount 3 and 30 px, index 0 gets left 30 and right 10, index 1
                // gets 20 and 20, index 2 gets 10 and 30, so outer edges are 30 and inner gaps 10
                // + 20 = 30.
                outRect.left = (int) columnLeftSpacing;
                outRect.right = (int) (this.horizontalSpacing * (spanCount + 1) * 1.0F / spanCount - outRect.left);
            }
        } else {
            // 水平方向
            // 参考上面的垂直方向实现
            // 第一列的左边加分隔线
            if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(childAdapterPosition, spanCount) == 0) {
                // Only the first column gets an outer left gap; every column gets a right one.
                outRect.left = this.horizontalSpacing;
            }
            outRect.right = this.horizontalSpacing;

            if (gridLayoutParams.getSpanSize() == spanCount) {
                outRect.top = this.verticalSpacing;
                outRect.bottom = this.verticalSpacing;
            } else {
                // Same split on top and bottom, giving row gaps of verticalSpacing.
                float yItemSpace = (spanCount - gridLayoutParams.getSpanIndex()) * 1.0F / spanCount * this.verticalSpacing;
                outRect.top = (int) yItemSpace;
                outRect.bottom = (int) (this.verticalSpacing * (spanCount + 1) * 1.0F / spanCount - outRect.top);
            }
        }
    }
}
