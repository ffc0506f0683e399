/*
 * Shows download progress from the shared AppUpdater state on the handler's thread. Message what 1
 * refreshes the custom notification's percent text and progress bar and reposts it under id 10.
 * Message what 2 updates and shows the download dialog if one exists, and other values are
 * ignored. Both paths read the current progress through AppUpdater when the message is handled,
 * not from the message itself.
 */
package com.obdeno.bookkeeping.util;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Handler;
import android.os.Message;

import com.obdeno.bookkeeping.R;

public final class DownloadProgressHandler extends Handler {

    final AppUpdater updater;

    DownloadProgressHandler(AppUpdater appUpdater) {
        updater = appUpdater;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        int i = message.what;
        if (i != 1) {
            if (i == 2) {
                Logger.error("" + AppUpdater.getProgress(updater));
                // Without a dialog, a what-2 message only logs the progress.
                if (AppUpdater.getDownloadDialog(updater) != null) {
                    AppUpdater.DownloadDialog downloadDialog = AppUpdater.getDownloadDialog(updater);
                    downloadDialog.setMessage("下载进度 " + AppUpdater.getProgress(updater) + '%');
                    AppUpdater.DownloadDialog progressDialog = AppUpdater.getDownloadDialog(updater);
                    progressDialog.setProgress(AppUpdater.getProgress(updater));
                    Dialog dialog = AppUpdater.getDownloadDialog(updater);
                    dialog.show();
                }
            }
        } else {
            Logger.error("" + AppUpdater.getProgress(updater));
            // The ticker text is set only once some progress has been recorded, so a refresh at
            // zero leaves the ticker unchanged.
            if (AppUpdater.getProgress(updater) > 0) {
                Notification tickerNotification = AppUpdater.getNotification(updater);
                tickerNotification.tickerText = "正在下载";
            }
            Notification notification = AppUpdater.getNotification(updater);
            notification.contentView.setTextViewText(R.id.notificationPercent, "下载进度 " + AppUpdater.getProgress(updater) + '%');
            Notification progressNotification = AppUpdater.getNotification(updater);
            // The bar has a maximum of 100, so progress is read as a percentage from 0 to 100;
            // false keeps the bar determinate.
            progressNotification.contentView.setProgressBar(R.id.notificationProgress, 100, AppUpdater.getProgress(updater), false);
            NotificationManager notificationManager = AppUpdater.getNotificationManager(updater);
            notificationManager.notify(10, AppUpdater.getNotification(updater));
        }
    }
}
