/*
 * Runnable that stops any load in progress in the task fragment's cached web view and then reloads
 * it.
 */
package com.obdeno.bookkeeping.ui.fragment;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.customview.CustomWebView;

final class ReloadWebRunnable implements Runnable {
    final TaskFragment fragment;

    ReloadWebRunnable(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ((CustomWebView) this.fragment.getCachedView(R.id.wvWeb)).stopLoading();
        ((CustomWebView) this.fragment.getCachedView(R.id.wvWeb)).reload();
    }
}
