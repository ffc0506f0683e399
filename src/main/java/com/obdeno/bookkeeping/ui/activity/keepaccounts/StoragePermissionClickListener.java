/*
 * Handles the storage option in a dialog: asks KeepAccountsUI to check external storage
 * permission, then dismisses the dialog whatever the check does.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.view.View;

import com.obdeno.bookkeeping.util.DialogHelper;

class StoragePermissionClickListener implements View.OnClickListener {
    final KeepAccountsUI keepAccountsUi;
    final DialogHelper.CustomDialog dialog;

    StoragePermissionClickListener(KeepAccountsUI accountsUi, DialogHelper.CustomDialog dialog) {
        this.keepAccountsUi = accountsUi;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        keepAccountsUi.checkExtraStoragePermission();
        dialog.dismiss();
    }
}
