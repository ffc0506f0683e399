/*
 * Saved view state that carries the superclass's state plus a map of named Bundles, so several
 * parts can each store their own state. writeToParcel writes the entry count, then all keys, then
 * all Bundles, in the map's index order. The parcel constructor reads them back in that same order
 * and pairs keys[i] with bundles[i].
 */
package com.google.android.material.j;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState{
	public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new a_2();
	public final SimpleArrayMap<String, Bundle> states;

	ExtendableSavedState(Parcel parcel, ClassLoader loader) {
		super(parcel, loader);
		int count = parcel.readInt();
		String[] keys = new String[count];
		// The arrays are pre-sized from the count because readStringArray and readTypedArray fill
		// an existing array, whose length must equal the written one.
		parcel.readStringArray(keys);
		Bundle[] bundles = new Bundle[count];
		parcel.readTypedArray(bundles, Bundle.CREATOR);
		this.states = new SimpleArrayMap<>(count);

		for(int i = 0; i < count; ++i) {
			this.states.put(keys[i], bundles[i]);
		}

	}

	public ExtendableSavedState(Parcelable superState) {
		super(superState);
		this.states = new SimpleArrayMap<>();
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ExtendableSavedState");
		builder.append("{");
		builder.append(Integer.toHexString(System.identityHashCode(this)));
		builder.append(" states=");
		builder.append(this.states);
		builder.append("}");
		return builder.toString();
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		int size = this.states.size();
		parcel.writeInt(size);
		String[] keys = new String[size];
		Bundle[] bundles = new Bundle[size];

		for(int i = 0; i < size; ++i) {
			keys[i] = this.states.keyAt(i);
			bundles[i] = this.states.valueAt(i);
		}

		parcel.writeStringArray(keys);
		parcel.writeTypedArray(bundles, 0);
	}
}
