/*
 * Runnable that smoothly scrolls the KeepAccountsUI category list back to position 0 when run.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

class ScrollToTopDelayTask implements Runnable {
    final KeepAccountsUI keepAccountsUi;

    ScrollToTopDelayTask(KeepAccountsUI accountsUi) {
        this.keepAccountsUi = accountsUi;
    }

    @Override
    public void run() {
        keepAccountsUi.categoryRecycler.smoothScrollToPosition(0);
    }
}
