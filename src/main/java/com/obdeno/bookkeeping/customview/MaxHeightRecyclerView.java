/*
 * Caps a RecyclerView's height. The two constructors that get XML attributes read a maximum height
 * from the view's styleable. When that height is positive, onMeasure swaps the parent's height
 * spec for an AT_MOST spec of that size, so the list grows with its content up to the cap.
 */
package com.obdeno.bookkeeping.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeno.bookkeeping.R;

public class MaxHeightRecyclerView extends RecyclerView {

    private int mMaxHeight = 0;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }
    private void initialize(Context context, AttributeSet attrs) {


        // 加载配置的属性
        TypedArray typedArray  = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);

        // Index 0 is the styleable's first attribute, and the default 0 means no cap; match_parent
        // or wrap_content come back negative, so they also leave the cap off.
        mMaxHeight = typedArray.getLayoutDimension(0, mMaxHeight);
        typedArray.recycle();

    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        /*
         * 重写高度的计算过程，如果设置了最大高度，
         * 就直接设置MeasureSpec 为 AT_MOST 模式,
         * 高度为 mMaxHeight 。
         */
        super.onMeasure(widthSpec, mMaxHeight>0? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightSpec);
    }
}
