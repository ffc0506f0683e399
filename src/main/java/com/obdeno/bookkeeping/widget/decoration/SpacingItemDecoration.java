package com.obdeno.bookkeeping.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 自定义 ItemDecoration
 *
 * RecyclerView ItemDecoration 实现 item(View) 的边距（margin）
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Created on the first getItemOffsets or onDraw call and then kept. Changing the layout
     * manager later does not replace it.
     */
    private BaseSpacingDecoration delegate; // 目标代理类

    private int horizontalSpacing; // 列间距（单位为 px 像素）
    private int verticalSpacing; // 行间距（单位为 px 像素）
    /**
     * 0 means no divider is drawn.
     */
    private int dividerColor; // 分隔线颜色（分隔线 Drawable 就是由这个颜色值决定的）

    private boolean includeEdge; // 为 true 时水平列表首尾 item 的外侧不留边距

    /**
     * Leaves dividerColor at 0 and includeEdge false, so spacing is applied but no divider is
     * drawn.
     */
    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing, int dividerColor) {
        this(horizontalSpacing, verticalSpacing);
        this.dividerColor = dividerColor;
    }

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing, int dividerColor, boolean includeEdge) {
        this(horizontalSpacing, verticalSpacing, dividerColor);
        this.includeEdge = includeEdge;
    }

    // 创建委托
    private BaseSpacingDecoration createDelegate(RecyclerView.LayoutManager layoutManager) {

        BaseSpacingDecoration delegate;

        // Grid must be tested before the linear fallback, since GridLayoutManager extends
        // LinearLayoutManager. Any other type gets the linear delegate.
        if (layoutManager instanceof GridLayoutManager) {
            delegate = new GridSpacingDecoration(this.horizontalSpacing, this.verticalSpacing, this.dividerColor);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            delegate = new StaggeredSpacingDecoration(this.horizontalSpacing, this.verticalSpacing, this.dividerColor);
        } else {
            delegate = new LinearSpacingDecoration(this.horizontalSpacing, this.verticalSpacing, this.dividerColor, this.includeEdge);
        }

        return delegate;
    }

    /**
     * 计算 item 的偏移量（边距），交给按布局管理器创建的委托处理。
     *
     * @param outRect Rect to receive the output.
     * @param view    The child view to decorate
     * @param parent  RecyclerView this ItemDecoration is decorating
     * @param state   The current state of RecyclerView.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Whichever callback runs first builds the delegate, using the layout manager current at
        // that moment.
        if (this.delegate == null) {
            this.delegate = createDelegate(parent.getLayoutManager());
        }

        this.delegate.getItemOffsets(outRect, view, parent, state);
    }

    /**
     * Draw any appropriate decorations into the Canvas supplied to the RecyclerView.
     * Any content drawn by this method will be drawn before the item views are drawn,
     * and will thus appear underneath the views.
     *
     * @param c      Canvas to draw into
     * @param parent RecyclerView this ItemDecoration is drawing into
     * @param state  The current state of RecyclerView
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // 注意：分隔线由 onDraw() 方法负责绘制

        if (this.delegate == null) {
            // Same lazy creation as getItemOffsets. Drawing happens in onDraw, so dividers sit
            // beneath the item views.
            this.delegate = createDelegate(parent.getLayoutManager());
        }
        // 绘制分隔线
        this.delegate.drawDividers(c, parent, state);

        // Called after the dividers are drawn.
        super.onDraw(c, parent, state);
    }

}
