/*
 * Opens KeepAccountsUI from the home screen on click, passing an empty string and 0L, the same
 * arguments that HomeNavigationItemListener's last case uses.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.obdeno.bookkeeping.ui.activity.keepaccounts.KeepAccountsUI;

final class HomeAddBillClickListener implements View.OnClickListener {
    final HomeUI homeUI;

    HomeAddBillClickListener(HomeUI homeUI) {
        this.homeUI = homeUI;
    }

    @Override
    public final void onClick(View v) {
        KeepAccountsUI.launch(homeUI, "", 0L);
    }
}
