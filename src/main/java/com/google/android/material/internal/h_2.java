/*
 * Keeps an ordered list of state specs, each paired with a ValueAnimator, and runs the animator of
 * the first spec that matches the current state set. Registering an animator also attaches the
 * shared listener d to it. Field c holds the animator that is running, and b holds the entry that
 * matched last.
 */
package com.google.android.material.internal;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.util.StateSet;

import androidx.annotation.RestrictTo;

import java.util.ArrayList;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class h_2 {
	private final ArrayList<a_2> a = new ArrayList<>();
	private a_2 b = null;
	ValueAnimator c = null;
	private final Animator.AnimatorListener d = new g_2(this);

	static class a_2 {
		final int[] a;
		final ValueAnimator b;

		a_2(int[] stateSpec, ValueAnimator animator) {
			this.a = stateSpec;
			this.b = animator;
		}
	}

	private void a(a_2 entry) {
		this.c = entry.b;
		this.c.start();
	}

	private void b() {
		ValueAnimator animator = this.c;
		if(animator != null) {
			animator.cancel();
			this.c = null;
		}
	}

	public void a() {
		ValueAnimator animator = this.c;
		if(animator != null) {
			animator.end();
			this.c = null;
		}
	}

	public void a(int[] stateSet) {
		int size = this.a.size();
		a_2 match = null;
		// Pick the first entry whose state spec matches the given state set
		for(int i = 0; i < size; ++i) {
			a_2 entry = this.a.get(i);
			if(StateSet.stateSetMatches(entry.a, stateSet)) {
				match = entry;
				break;
			}
		}

		a_2 previous = this.b;
		// This is the same entry as last time, including the case where both are null, so nothing
		// is restarted and a running animation keeps going.
		if(match == previous) {
			return;
		}

		if(previous != null) {
			// The old animator is cancelled rather than ended, so it stops at its current value
			// instead of jumping to its final value.
			this.b();
		}

		this.b = match;
		if(match != null) {
			this.a(match);
		}
	}

	public void a(int[] stateSpec, ValueAnimator animator) {
		h_2.a_2 entry = new h_2.a_2(stateSpec, animator);
		animator.addListener(this.d);
		this.a.add(entry);
	}
}
