/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout: a 40 dp icon above a text label on a
 * tinted background, at least 60 dp tall. The layout drives it through RefreshHeader callbacks,
 * most of which do nothing here. onStateChanged swaps the label between a pull prompt and a
 * release prompt. onFinish gives the delay before the header closes, and getSpinnerStyle makes the
 * header move with the content.
 */
package com.obdeno.bookkeeping.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obdeno.bookkeeping.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private TextView mHeaderText;
    private ImageView mArrowView;

    public ClassicsHeader(Context context) {
        // Chains to the two-argument constructor, so both paths build the same children.
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        setGravity(Gravity.CENTER);

        mHeaderText = new TextView(context);
        mArrowView = new ImageView(context);

        setBackgroundColor(getResources().getColor(R.color.alpha_dddddd_80_background));
        Drawable drawable = getResources().getDrawable(R.mipmap.header_icon);
        mArrowView.setImageDrawable(drawable);
        setOrientation(VERTICAL);
        // dp2px scales by screen density, so the icon keeps its size across screens; the icon is
        // added first, so it sits above the label in the vertical layout.
        addView(mArrowView, DensityUtil.dp2px(40), DensityUtil.dp2px(40));
        addView(mHeaderText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setMinimumHeight(DensityUtil.dp2px(60));
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The library waits this many milliseconds after refreshing finishes before it closes the
        // header.
        return 100;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        // The header is its own view, so the library adds this LinearLayout directly.
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // None and PullDownToRefresh show the pull prompt and the icon, and ReleaseToRefresh
        // changes only the text. Every other state leaves the last label in place, so the release
        // prompt stays up while refreshing.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mHeaderText.setText("下拉记账");
                mArrowView.setVisibility(VISIBLE);
                break;

            case ReleaseToRefresh:
                mHeaderText.setText("松开记账");
                break;
        }
    }

    @Override
    @NonNull
    public com.scwang.smartrefresh.layout.constant.SpinnerStyle getSpinnerStyle() {
        // Translate moves the header down together with the content as the user pulls.
        return com.scwang.smartrefresh.layout.constant.SpinnerStyle.Translate;
    }
}
