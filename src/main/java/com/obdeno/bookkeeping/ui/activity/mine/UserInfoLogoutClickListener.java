/*
 * Click handler for a UserInfoUI dialog button that logs out. It builds a new LogoutHelper on the
 * activity and runs its logout; the dialog is dismissed only after that call returns.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

import com.obdeno.bookkeeping.customview.DefaultDialog;
import com.obdeno.bookkeeping.util.LogoutHelper;

class UserInfoLogoutClickListener implements View.OnClickListener{
    final UserInfoUI activity;
    final DefaultDialog dialog;
    UserInfoLogoutClickListener(UserInfoUI activity, DefaultDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        LogoutHelper helper = new LogoutHelper(activity);
        helper.logout();
        dialog.dismiss();
    }
}
