/*
 * Runnable that calls reloadWeb(true) on its task fragment when it runs.
 */
package com.obdeno.bookkeeping.ui.fragment;

final class LoadDataRunnable implements Runnable {
    final TaskFragment fragment;

    LoadDataRunnable(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.reloadWeb(true);
    }
}
