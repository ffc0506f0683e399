// Stand-in for MPAndroidChart's Easing: the easing curves an animation call names.
package com.github.mikephil.chart.animation;

public final class Easing {
    public static final Easing EaseInOutQuad = new Easing();

    private Easing() {
    }
}
