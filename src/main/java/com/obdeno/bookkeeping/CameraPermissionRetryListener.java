/*
 * Dialog button handler that asks the host ImagePickActivity to run checkExtraStoragePermission
 * and then dismisses the dialog it was created with.
 */
package com.obdeno.bookkeeping;

import android.view.View;

import com.obdeno.bookkeeping.util.DialogHelper;

class CameraPermissionRetryListener implements View.OnClickListener {
    final ImagePickActivity host;
    final DialogHelper.CustomDialog dialog;

    CameraPermissionRetryListener(ImagePickActivity host, DialogHelper.CustomDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.host.checkExtraStoragePermission();
        this.dialog.dismiss();
    }
}
