/*
 * Click handler for the add-account screen. It hides the soft keyboard, then asks that screen to
 * choose an account type, passing the screen's own net-asset type code.
 */
package com.obdeno.bookkeeping.ui.activity.account;

import android.view.View;

import com.obdeno.bookkeeping.util.KeyboardUtil;

final class AddAccountClickListener implements View.OnClickListener {
    final AddAccountUI ui;

    AddAccountClickListener(AddAccountUI ui) {
        this.ui = ui;
    }

    @Override
    public final void onClick(View it) {
        KeyboardUtil.hideKeyboard(this.ui);
        this.ui.chooseAccountType(this.ui.getNetAssetTypeCode());
    }
}
