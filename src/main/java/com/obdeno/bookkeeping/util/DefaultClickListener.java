/*
 * Click listener that ignores the clicked view and calls killApp on the application instance; one
 * shared INSTANCE serves every view it is attached to.
 */
package com.obdeno.bookkeeping.util;

import android.view.View;

import com.obdeno.bookkeeping.App;

final class DefaultClickListener implements View.OnClickListener {
    public static final DefaultClickListener INSTANCE = new DefaultClickListener();

    DefaultClickListener() {
    }

    @Override
    public final void onClick(View it) {
        App.Companion.getInstance().killApp();
    }
}
