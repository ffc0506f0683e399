/*
 * Common state for the spacing delegates that SpacingItemDecoration picks by layout manager: both
 * gaps in pixels, the edge flag and an optional divider, plus the two hooks it forwards offset and
 * draw calls to.
 */
package com.obdeno.bookkeeping.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSpacingDecoration {

    /** 水平间距（单位为 px 像素） */
    protected int horizontalSpacing;

    /** 垂直间距（单位为 px 像素） */
    protected int verticalSpacing;

    // 为 true 时，水平列表的第一个 item 左侧和最后一个 item 右侧不留边距
    protected boolean includeEdge;

    /**
     * 分隔线 Drawable （分隔线颜色，由参数 dividerColor 控制）
     */
    protected Drawable divider;

    abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

    abstract void drawDividers(Canvas c, RecyclerView parent, RecyclerView.State state);

    public BaseSpacingDecoration(int horizontalSpacing, int verticalSpacing, int dividerColor) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;

        // A dividerColor of 0 leaves divider null, which the drawing code treats as nothing to
        // draw.
        if (dividerColor != 0) {
            divider = new ColorDrawable(dividerColor);
        }
    }

    /**
     * Only this constructor sets includeEdge; the other leaves it false.
     */
    public BaseSpacingDecoration(int horizontalSpacing, int verticalSpacing, int dividerColor, boolean includeEdge) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;

        // 水平列表首尾 item 的外侧是否不留边距
        this.includeEdge = includeEdge;

        if (dividerColor != 0) {
            divider = new ColorDrawable(dividerColor);
        }
    }

}
