/*
 * Closes AddAccountUI on tap, hiding the soft keyboard first so it does not stay open.
 */
package com.obdeno.bookkeeping.ui.activity.account;

import android.view.View;

import com.obdeno.bookkeeping.util.KeyboardUtil;

final class CloseAddAccountListener implements View.OnClickListener {
    final AddAccountUI owner;

    CloseAddAccountListener(AddAccountUI ui) {
        this.owner = ui;
    }

    @Override
    public final void onClick(View view) {
        KeyboardUtil.hideKeyboard(this.owner);
        this.owner.finish();
    }
}
