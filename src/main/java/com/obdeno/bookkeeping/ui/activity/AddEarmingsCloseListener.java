/*
 * Click handler for the AddEarmingsUI activity that hides the soft keyboard and then finishes the
 * activity, in that order.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.obdeno.bookkeeping.util.KeyboardUtil;

final class AddEarmingsCloseListener implements View.OnClickListener {
    final AddEarmingsUI ui;

    @Override
    public final void onClick(View it) {
        KeyboardUtil.hideKeyboard(this.ui);
        this.ui.finish();
    }

    AddEarmingsCloseListener(AddEarmingsUI ui) {
        this.ui = ui;
    }
}
