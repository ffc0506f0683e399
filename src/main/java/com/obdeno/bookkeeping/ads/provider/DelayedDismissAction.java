/*
 * Kotlin thread body that blocks its own thread for three seconds, then posts DismissDialogTask to
 * the host activity's UI thread to close the loading dialog.
 */
package com.obdeno.bookkeeping.ads.provider;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DelayedDismissAction extends Lambda<Unit> implements Function0<Unit> {

    final BannerAdObserver host;

    DelayedDismissAction(BannerAdObserver host) {
        super(0);
        this.host = host;
    }

    @Override
    public Unit invoke() {
        this.waitAndDismiss();
        return Unit.INSTANCE;
    }

    public final void waitAndDismiss() {
        // Sleeping is acceptable here because BannerAdObserver runs this on its own thread.
        SystemClock.sleep(3000L);
        this.host.activity.runOnUiThread((Runnable) (new DismissDialogTask(this)));
    }
}
