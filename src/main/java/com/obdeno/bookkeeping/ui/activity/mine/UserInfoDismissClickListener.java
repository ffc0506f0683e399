/*
 * Click handler for a DefaultDialog on UserInfoUI. A click dismisses the dialog given at
 * construction and does nothing else with the screen.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

import com.obdeno.bookkeeping.customview.DefaultDialog;

class UserInfoDismissClickListener implements View.OnClickListener {
    final UserInfoUI userInfoUI;
    final DefaultDialog dialog;

    // Simple constructor
    UserInfoDismissClickListener(UserInfoUI mInstance, DefaultDialog dialog) {
        userInfoUI = mInstance;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
