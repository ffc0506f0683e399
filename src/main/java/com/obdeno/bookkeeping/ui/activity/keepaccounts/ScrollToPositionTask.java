/*
 * Runnable that smoothly scrolls the KeepAccountsUI category list to the position fixed at
 * construction.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

class ScrollToPositionTask implements Runnable {
    final KeepAccountsUI keepAccountsUi;
    final int position;

    ScrollToPositionTask(KeepAccountsUI accountsUi, int position) {
        this.keepAccountsUi = accountsUi;
        this.position = position;
    }

    @Override
    public void run() {
        keepAccountsUi.categoryRecycler.smoothScrollToPosition(position);
    }
}
