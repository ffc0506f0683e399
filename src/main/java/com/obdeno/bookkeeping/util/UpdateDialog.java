package com.obdeno.bookkeeping.util;

import java.io.File;

/**
 * The optional-update dialog: its button installs the APK already downloaded or downloads it with
 * progress in a notification.
 */
public final class UpdateDialog {
    final AppUpdater updater;
    AppUpdater.UpdateTipDialog dismissListener;

    UpdateDialog(AppUpdater updater) {
        this.updater = updater;
    }

    final void show(String version, String content, String url, File apkFile) {
        DialogHelper.CustomDialog dialog = DialogHelper.INSTANCE.createUpdateDialog((android.app.Activity) AppUpdater.getTargetDir(updater), "发现新版本", version, content, "立即更新", true);
        dialog.getPositiveButton().setOnClickListener(new UpdateDialogClickListener(this, apkFile, apkFile.getPath() + ".tmp", url, dialog));
        dialog.setOnDismissListener(new DismissListener(this));
        dialog.show();
    }
}
