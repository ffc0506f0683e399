/*
 * Closes the given dialog when its view is clicked; MyWallet.showBindDialog attaches it to the
 * close icon of the WeChat bind prompt.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

import com.obdeno.bookkeeping.customview.DefaultDialog;

class DialogDismissClickListener implements View.OnClickListener {
    final MyWallet wallet;
    final DefaultDialog dialog;

    DialogDismissClickListener(MyWallet wallet, DefaultDialog dialog) {
        this.wallet = wallet;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
