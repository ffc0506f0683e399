package com.obdeno.bookkeeping.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Offsets and dividers for LinearLayoutManager, and the fallback for any other layout manager.
 */
public class LinearSpacingDecoration extends BaseSpacingDecoration {

    public LinearSpacingDecoration(int horizontalSpacing, int verticalSpacing, int dividerColor, boolean includeEdge) {
        super(horizontalSpacing, verticalSpacing, dividerColor, includeEdge);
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

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // 注意：LinearLayoutManager 有两种方向的支持（垂直水平）
        if (this.divider == null || layoutManager.getChildCount() == 0) {
            // Nothing is drawn when dividerColor was 0 or no children are attached.
            return;
        }
        // 注意：RecyclerView ItemDecoration 是一个抽象类（提供了空的方法（钩子）让子类重写该方法即可）
        // 做垂直列表
        if (isVertical(layoutManager)) {

            // Only attached children are visited. The last attached child gets no line, even when
            // more items follow off screen.
            int childCount = parent.getChildCount();
            // 注意：childCount - 1 跳过最后一个 item，最后一个 item 之后不绘制分隔线
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)child.getLayoutParams();

                // 调整绘制分隔线时的高度
                float dividerHeight = (layoutManager.getTopDecorationHeight(child) + 1 - this.verticalSpacing) / 2;

                // Every vertical item has top offset verticalSpacing, so dividerHeight above is
                // (s+1-s)/2 = 0 in int division. The line fills the gap below each child.
                int left = layoutManager.getLeftDecorationWidth(child);
                // Insets both ends by the left offset, which equals the right offset
                // (horizontalSpacing).
                int right = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);

                // 在 item 底部下方绘制横线
                int top = (int) (child.getBottom() + dividerHeight);
                int bottom = top + this.verticalSpacing;
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(c);
            }
        } else {
            // 水平方向
            int childCount = parent.getChildCount();
            // 注意：childCount - 1 跳过最后一个 item，最后一个 item 之后不绘制分隔线
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)child.getLayoutParams();

                // Int division on the next child's left offset, which is the gap after this child,
                // so the result is (s+1-s)/2 = 0 and the line fills that gap.
                float dividerHeight = (layoutManager.getLeftDecorationWidth(parent.getChildAt(i + 1)) + 1 - this.horizontalSpacing) / 2;
                // 画竖线
                int left = (int) (child.getRight() + dividerHeight);
                int right = left + this.horizontalSpacing;

                // Insets top and bottom by the top offset, which equals the bottom offset
                // (verticalSpacing).
                int top = layoutManager.getTopDecorationHeight(child);
                int bottom = parent.getHeight() - layoutManager.getTopDecorationHeight(child);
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
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        // 调整边距
        if (isVertical(layoutManager)) {
            // 垂直方向
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1){
                // Only the last item gets bottom spacing. Every item gets top spacing, so the gap
                // between items is one verticalSpacing.
                outRect.bottom = this.verticalSpacing;
            }

            outRect.top = this.verticalSpacing;

            // 左右间距
            outRect.right = outRect.left = this.horizontalSpacing;
        } else {

            // With includeEdge, position 0 skips the left assignment. A single-item list never
            // reaches the right-edge branch.
            if (this.includeEdge && parent.getChildAdapterPosition(view) == 0) {
                // 左
                outRect.left = 0;
            } else {
                // With includeEdge the last item's right is 0. Without it, the last item alone
                // gets right spacing.
                if (this.includeEdge && parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1){
                    // 右
                    outRect.right = 0;
                } else if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1){
                    // Middle items set only left, so each gap is one horizontalSpacing.
                    outRect.right = this.horizontalSpacing;
                }

                // 水平方向
                outRect.left = this.horizontalSpacing;
            }

            // 上下间距
            outRect.bottom = outRect.top = this.verticalSpacing;

        }

    }

    /**
     * A LinearLayoutManager's own orientation; any other layout manager counts as vertical when it
     * scrolls vertically.
     */
    private static boolean isVertical(RecyclerView.LayoutManager layoutManager) {
        return layoutManager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL
                : layoutManager.canScrollVertically();
    }

}
