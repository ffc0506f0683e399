/*
 * View animation that spins a view one full turn about its vertical axis around its own center,
 * lasting 1200 ms and slowing toward the end.
 */
package com.obdeno.bookkeeping.util;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {

    Camera camera = new Camera();//相机
    int centerX, centerY;

    /**
     * 这里重写一些父类里面的方法
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final Matrix matrix = t.getMatrix();
        camera.save();
        // The angle grows linearly with the interpolated time, for example 0.5 gives 180 degrees.
        camera.rotateY(interpolatedTime*360);
        camera.getMatrix(matrix);
        // Moving the center to the origin before the camera matrix and back after makes the turn
        // pivot on the view's center rather than its left edge.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        camera.restore();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // initialize runs before any applyTransformation, so the center is known when drawing
        // starts.
        centerX = width/2;
        centerY = height/2;
        // Set inside initialize, so the duration and interpolator here replace any set by the
        // caller before the animation started.
        setDuration(1200);//时间
        setInterpolator(new DecelerateInterpolator());//减速插值器
    }
}
