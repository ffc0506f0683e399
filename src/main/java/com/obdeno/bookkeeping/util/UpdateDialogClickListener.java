/*
 * Handles the update dialog's button. A valid APK already at apkFile is installed at once.
 * Otherwise AppUpdater is prepared and downloadUrl is downloaded to apkPath, with an
 * ApkDownloadListener that later moves the file to apkFile. The dialog is dismissed in both cases.
 */
package com.obdeno.bookkeeping.util;

import android.app.Dialog;
import android.view.View;

import com.obdeno.bookkeeping.util.download.DownloadHelper;

import java.io.File;

final class UpdateDialogClickListener implements View.OnClickListener {
    final UpdateDialog owner;
    final  File apkFile;
    final  String apkPath;
    final String downloadUrl;
    final DialogHelper.CustomDialog dialog;

    UpdateDialogClickListener(
        UpdateDialog updateDialog, File file, String str, String str2, DialogHelper.CustomDialog bottomDialog) {
        owner=updateDialog;
        apkFile = file;
        apkPath = str;
        downloadUrl = str2;
        dialog = bottomDialog;
    }

    @Override
    public final void onClick(View view) {
        // Install the already downloaded APK if it is valid, otherwise download it again
        if (apkFile.exists() && FileUtils.isValidApk(view.getContext(), apkFile.getPath())) {
            AppUpdater appUpdater = owner.updater;
            AppUpdater.installApk(appUpdater, AppUpdater.getContext(appUpdater), apkFile);
        } else {
            AppUpdater.prepareDownload(owner.updater);
            System.currentTimeMillis();
            File file = new File(apkPath);
            // The listener gets this object so it can reach apkFile and the owning updater once
            // the download finishes.
            DownloadHelper.download(downloadUrl, file, new ApkDownloadListener(this, file));
        }
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
