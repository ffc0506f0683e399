/*
 * ValueCallback that does nothing with the string it receives; INSTANCE is one shared, stateless
 * instance.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.webkit.ValueCallback;

final class EmptyValueCallback<T> implements ValueCallback<String> {
    public static final EmptyValueCallback INSTANCE = new EmptyValueCallback();

    EmptyValueCallback() {
    }

    @Override
    public final void onReceiveValue(String it) {
    }
}
