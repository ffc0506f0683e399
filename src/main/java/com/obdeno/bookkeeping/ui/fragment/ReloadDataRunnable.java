/*
 * Runnable that calls reloadWeb(false) on its task fragment when it runs.
 */
package com.obdeno.bookkeeping.ui.fragment;

final class ReloadDataRunnable implements Runnable {
    final TaskFragment fragment;

    ReloadDataRunnable(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.reloadWeb(false);
    }
}
