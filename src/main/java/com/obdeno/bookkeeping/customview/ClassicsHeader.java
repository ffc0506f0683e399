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
import com.scwang.smartrefresh.layout.a.f_2;
import com.scwang.smartrefresh.layout.a.h_2;
import com.scwang.smartrefresh.layout.a.i_2;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.h.c_2;

/**
 * Pull-down header with the icon stacked above the text, centred on a tinted background.
 */
public class ClassicsHeader extends LinearLayout implements f_2 {

    private TextView mHeaderText;
    private ImageView mArrowView;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    /**
     * Child views are built in code rather than inflated, so the header works without a layout
     * file.
     */
    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        setGravity(Gravity.CENTER);

        mHeaderText = new TextView(context);
        mArrowView = new ImageView(context);

        setBackgroundColor(getResources().getColor(R.color.alpha_dddddd_80_background));
        Drawable drawable = getResources().getDrawable(R.mipmap.header_icon);
        mArrowView.setImageDrawable(drawable);
        setOrientation(VERTICAL);
        addView(mArrowView, c_2.a(40), c_2.a(40));
        addView(mHeaderText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setMinimumHeight(c_2.a(60));
    }

    @Override
    public void onInitialized(@NonNull h_2 kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull i_2 refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull i_2 refreshLayout, int height, int extendHeight) {

    }

    @Override
    public int onFinish(@NonNull i_2 refreshLayout, boolean success) {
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
        return this;
    }

    /**
     * ReleaseToRefresh changes only the text. States other than None, PullDownToRefresh and
     * ReleaseToRefresh leave the text and icon as they were.
     */
    @Override
    public void onStateChanged(@NonNull i_2 refreshLayout, @NonNull b_2 oldState, @NonNull b_2 newState) {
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
    public com.scwang.smartrefresh.layout.b.c_2 getSpinnerStyle() {
        return com.scwang.smartrefresh.layout.b.c_2.a;
    }
}
