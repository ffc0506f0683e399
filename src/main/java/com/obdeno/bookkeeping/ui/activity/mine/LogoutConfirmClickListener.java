/*
 * Click handler for the confirm button of a logout DefaultDialog shown on SetUI.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

import com.obdeno.bookkeeping.customview.DefaultDialog;
import com.obdeno.bookkeeping.util.LogoutHelper;

/**
 * Confirming runs LogoutHelper.logout() for SetUI, then closes the dialog.
 */
class LogoutConfirmClickListener implements View.OnClickListener {
    final SetUI setUI;
    final DefaultDialog dialog;

    // Simple constructor
    LogoutConfirmClickListener(SetUI mInstance, DefaultDialog dialog) {
        setUI = mInstance;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A new LogoutHelper is built on each click; dismiss runs only after logout() returns, so
        // a throwing logout leaves the dialog open.
        new LogoutHelper(setUI).logout();
        dialog.dismiss();
    }
}
