/*
 * Draws a TextView on a filled rounded rectangle with a triangular arrow at its left edge pointing
 * left. The sizes and color come from XML attributes, read once by the constructors that take an
 * AttributeSet. The setters replace a value and call invalidate so onDraw repaints with it. onDraw
 * paints the rectangle, then the arrow, then lets TextView draw the text on top. Any size still
 * zero at draw time is filled with a dp default and written back to its field.
 */
package com.obdeno.bookkeeping.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.obdeno.bookkeeping.R;

/**
 * 箭头在左边
 * 箭头在右边不兼容
 */

@SuppressLint("AppCompatCustomView")
public class ArrowTextView extends TextView {

    private float radius;
    private float arrowWidth;
    private float arrowInHeight;
    private int color;

    /**
     * This constructor skips ini, so every field stays zero and onDraw falls back to red and the
     * dp defaults.
     */
    public ArrowTextView(Context context) {
        super(context);
    }

    public ArrowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ini(context, attrs);
    }

    public ArrowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ini(context, attrs);
    }

    /**
     * Attributes left out of the XML read as 0, and the color falls back to the gray resource;
     * recycle frees the TypedArray, so no reads may follow it.
     */
    private void ini(Context context, AttributeSet attrs) {
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.ArrowTextView);
        radius = mTypedArray.getDimension(R.styleable.ArrowTextView_radius, 0);
        arrowWidth = mTypedArray.getDimension(R.styleable.ArrowTextView_arrowWidth, 0);
        arrowInHeight = mTypedArray.getDimension(R.styleable.ArrowTextView_arrowInHeight, 0);
        color = mTypedArray.getColor(R.styleable.ArrowTextView_bgColor, context.getResources().getColor(R.color.color_888888));
        mTypedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘制弧形矩形
        Paint mPaint = new Paint();
        // A color of 0 becomes red, so fully transparent (also 0) cannot be chosen through
        // setBgColor.
        mPaint.setColor(color == 0 ? Color.RED : color);
        mPaint.setAntiAlias(true);

        if (radius == 0) {
            // The default is 0 dp, so corners stay square, and this branch runs again on every
            // draw while radius is 0.
            radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
        }

        if (arrowWidth == 0) {
            arrowWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        }

        // The rectangle starts arrowWidth short of the left padding, and that gap holds the arrow;
        // e.g. padding 30 px and arrowWidth 10 px give left 20, with the arrow spanning x 0 to 20.
        int left = (int) (getPaddingLeft() - arrowWidth);
        int right = getWidth();
        int top = 0;
        int bottom = getHeight();
        RectF rect = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, mPaint);

        if (arrowInHeight == 0) {
            arrowInHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        }

        // The arrow is centered within the smaller of the view height and arrowInHeight; e.g.
        // height 40 px against 100 px gives mHeight 40.
        int mHeight = (int) (bottom > arrowInHeight ? arrowInHeight : bottom);

        Path mPath = new Path();
        mPath.setFillType(Path.FillType.EVEN_ODD);
        float tipX = 0;
        // Integer division: mHeight 41 gives tipY 20, not 20.5; with arrowWidth 10 the arrow base
        // runs from y 15 to 25 at x = left.
        float tipY = mHeight / 2;
        float arrowO = arrowWidth;
        float arrowTopY = mHeight / 2 - arrowO / 2f;
        float arrowBottomY = mHeight / 2 + arrowO / 2f;
        float arrowRightX = left;

        mPath.moveTo(tipX, tipY);
        mPath.lineTo(arrowRightX, arrowTopY);
        mPath.lineTo(arrowRightX, arrowBottomY);
        mPath.lineTo(tipX, tipY);
        mPath.close();

        canvas.drawPath(mPath, mPaint);
        // Calling the superclass last puts the text above both shapes.
        super.onDraw(canvas);
    }

    /**
     * Each setter calls invalidate, so the new value shows on the next frame without a relayout.
     */
    public void setArrowInHeight(float arrowInHeight) {
        this.arrowInHeight = arrowInHeight;
        invalidate();
    }

    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
    }

    public void setBgColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }
}
