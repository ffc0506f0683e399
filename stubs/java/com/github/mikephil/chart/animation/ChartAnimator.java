// Stand-in for MPAndroidChart's ChartAnimator: animation progress (the stand-in does not animate).
package com.github.mikephil.chart.animation;

public class ChartAnimator {
    public float getPhaseX() {
        return 1f;
    }
}
