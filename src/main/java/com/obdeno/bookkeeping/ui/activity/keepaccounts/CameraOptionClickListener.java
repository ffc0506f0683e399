/*
 * Handles the camera choice in the photo option dialog: asks KeepAccountsUI to open the camera
 * with an ImagePickCallback that will receive the photo path, then dismisses the dialog.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.view.View;

import com.obdeno.bookkeeping.util.DialogHelper;

class CameraOptionClickListener implements View.OnClickListener {
    final KeepAccountsUI keepAccountsUi;
    final DialogHelper.CustomDialog dialog;

    CameraOptionClickListener(KeepAccountsUI accountsUi, DialogHelper.CustomDialog dialog) {
        this.keepAccountsUi = accountsUi;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 打开相机
        keepAccountsUi.openCamera(new ImagePickCallback(this));
        dialog.dismiss();
    }
}
