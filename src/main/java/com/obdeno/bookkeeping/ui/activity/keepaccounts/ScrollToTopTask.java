/*
 * Runnable that smoothly scrolls the category list of KeepAccountsUI to position 0 when it runs.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

class ScrollToTopTask implements Runnable {
    final KeepAccountsUI keepAccountsUi;

    ScrollToTopTask(KeepAccountsUI accountsUi) {
        this.keepAccountsUi = accountsUi;
    }

    @Override
    public void run() {
        keepAccountsUi.categoryRecycler.smoothScrollToPosition(0);
    }
}
