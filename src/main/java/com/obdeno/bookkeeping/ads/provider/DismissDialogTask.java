/*
 * Runnable posted to the UI thread that dismisses the host activity's loading dialog, which it
 * reaches through the action's observer.
 */
package com.obdeno.bookkeeping.ads.provider;

final class DismissDialogTask implements Runnable {

    final DelayedDismissAction action;

    DismissDialogTask(DelayedDismissAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.host.activity.dismissDialog();
    }
}
