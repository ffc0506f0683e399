/*
 * Reacts to the download of an update APK started from the update dialog. Progress is pushed into
 * AppUpdater in steps. A finished temp file is renamed to the dialog's target APK and installed,
 * while a failed download removes the temp file and shows a retry toast.
 */
package com.obdeno.bookkeeping.util;

import android.app.NotificationManager;
import android.widget.Toast;

import com.obdeno.bookkeeping.util.download.DownloadListener;

import java.io.File;

public final class ApkDownloadListener extends DownloadListener {
    final UpdateDialogClickListener listener;

    final File tempFile;

    ApkDownloadListener(UpdateDialogClickListener updateDialogClickListener, File file) {
        listener = updateDialogClickListener;
        tempFile = file;
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        Logger.info("update onDone");
        NotificationManager notificationManager = AppUpdater.getNotificationManager(listener.owner.updater);
        // Id 10 matches the notification that DownloadProgressHandler posts, so the progress
        // notification goes away once the file is complete.
        notificationManager.cancel(10);
        // If the rename fails the APK is not installed; the temp file is removed and the user is
        // asked to retry.
        if (tempFile.renameTo(listener.apkFile)) {
            tempFile.delete();
            AppUpdater appUpdater = listener.owner.updater;
            AppUpdater.installApk(appUpdater, AppUpdater.getContext(appUpdater), listener.apkFile);
        } else {
            tempFile.delete();
            Toast.makeText(AppUpdater.getContext(listener.owner.updater), "下载失败,请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onProgress(int i, long j) {
        super.onProgress(i, j);
        // Status 1 and progress are stored only when progress has grown by more than 20 points:
        // with 21 stored, 41 is skipped because the difference is exactly 20, while 42 is stored.
        if (i - AppUpdater.getProgress(listener.owner.updater) > 20) {
            AppUpdater.setStatus(listener.owner.updater, 1);
            Logger.info("update onProgress " + i);
            AppUpdater.setProgress(listener.owner.updater, i);
        }
    }

    @Override
    public void onFailure() {
        super.onFailure();
        Logger.error("update onFailure");
        // Removes a partly written file so nothing from this attempt stays at the temp path.
        if (tempFile.exists()) {
            tempFile.delete();
        }
        Toast.makeText(AppUpdater.getContext(listener.owner.updater), "下载失败,请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.info("update start");
    }
}
