/*
 * Click handler that only dismisses the DefaultDialog it was built with and takes no further
 * action, so the UserInfoUI screen stays as it was.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

import com.obdeno.bookkeeping.customview.DefaultDialog;

class DismissDialogListener implements View.OnClickListener{
    final UserInfoUI activity;
    final DefaultDialog dialog;
    DismissDialogListener(UserInfoUI activity, DefaultDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
