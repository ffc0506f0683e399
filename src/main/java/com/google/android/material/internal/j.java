/*
 * Transition that animates a TextView's uniform scale between two scenes. Both capture callbacks
 * record the view's X scale under one key. createAnimator reads that value from the start and end
 * snapshots, using 1.0 when it is absent. It returns a ValueAnimator driven through i_2 only when
 * both views are TextViews and the two scales differ; in every other case it returns null, so no
 * animation runs.
 */
package com.google.android.material.internal;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.RestrictTo;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class j extends Transition {
	private void b(TransitionValues transitionValues) {
		View view = transitionValues.view;
		if(view instanceof TextView) {
			TextView textView = (TextView)view;
			// Only the X scale is stored, and i_2 applies the animated value to both axes, so any
			// differing Y scale is overwritten while the animation runs.
			transitionValues.values.put("android:textscale:scale", Float.valueOf(textView.getScaleX()));
		}

	}

	@Override
	public void captureEndValues(TransitionValues transitionValues) {
		this.b(transitionValues);
	}

	@Override
	public void captureStartValues(TransitionValues transitionValues) {
		this.b(transitionValues);
	}

	@Override
	public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
		ValueAnimator animator;
		// A view missing from either scene yields null, meaning no animator.
		if(startValues == null) {
			animator = null;
		} else {
			animator = null;
			if(endValues != null) {
				View view = startValues.view;
				animator = null;
				if(view instanceof TextView) {
					view = endValues.view;
					animator = null;
					if(view instanceof TextView) {
						TextView textView = (TextView)endValues.view;
						Map<String, Object> startMap = startValues.values;
						Map<String, Object> endMap = endValues.values;
						float startScale;
						if(startMap.get("android:textscale:scale") != null) {
							startScale = ((Float)startMap.get("android:textscale:scale")).floatValue();
						} else {
							startScale = 1.0F;
						}

						float endScale;
						if(endMap.get("android:textscale:scale") != null) {
							endScale = ((Float)endMap.get("android:textscale:scale")).floatValue();
						} else {
							endScale = 1.0F;
						}

						// Equal scales, for example 1.0 to 1.0, would animate nothing, so null is
						// returned instead.
						if(startScale == endScale) {
							animator = null;
						} else {
							animator = ValueAnimator.ofFloat(new float[]{startScale, endScale});
							animator.addUpdateListener(new i_2(this, textView));
						}
					}
				}
			}
		}

		return animator;
	}
}
