/*
 * Handles a tap on a cash-out amount option. It restores the withdraw button to full opacity and
 * keeps the option's tag as the withdraw amount only when the option's text does not exceed the
 * available balance.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import com.obdeno.bookkeeping.ui.activity.mine.adapter.DicOptionAdapter;

class BalanceSelectCallback implements DicOptionAdapter.OnOptionSelectedListener {
    final CashOutDicObserver holder;

    // Simple constructor
    BalanceSelectCallback(CashOutDicObserver mInstance) {
        holder = mInstance;
    }

    @Override
    public void onSelected(String tag, String text) {
        holder.cashOutUI.withdrawButton.setAlpha((float) 1);

        // Both values are parsed as floats on every tap. For example, text "50" against
        // choiceAmount "30.5" shows the dialog and clears withdrawAmount.
        if (Float.parseFloat(text) > Float.parseFloat(holder.cashOutUI.choiceAmount)) {
            holder.cashOutUI.showInsufficientBalanceDialog();
            holder.cashOutUI.withdrawAmount = "";
        } else {
            holder.cashOutUI.withdrawAmount = tag;
        }
    }
}
