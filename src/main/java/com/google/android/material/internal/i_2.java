/*
 * Update listener that copies each animated float onto both the X and Y scale of one TextView, so
 * the text grows or shrinks evenly.
 */
package com.google.android.material.internal;

import android.animation.ValueAnimator;
import android.widget.TextView;

class i_2 implements ValueAnimator.AnimatorUpdateListener{
	final j b;
	final TextView a;

	i_2(j transition, TextView textView) {
		this.b = transition;
		this.a = textView;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		float scale = ((Float)animator.getAnimatedValue()).floatValue();
		this.a.setScaleX(scale);
		this.a.setScaleY(scale);
	}
}
