/*
 * Click listener that finishes the BankRankUI activity, whichever view was clicked.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

final class BankRankBackClick implements View.OnClickListener {
    BankRankBackClick(BankRankUI bankRankUI) {
        this.bankRankUI=bankRankUI;
    }

    final BankRankUI bankRankUI;

    @Override
    public final void onClick(View view) {
        bankRankUI.finish();
    }

}
