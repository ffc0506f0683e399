/*
 * Handles a download whose listener is built with the AppUpdater itself. Progress is stored in
 * steps of more than 20 points. A finished temp file is renamed to the target file and installed
 * through installDownloadedApk, while failure removes the temp file and shows a retry toast.
 * Unlike ApkDownloadListener, it neither cancels the notification nor sets a status.
 */
package com.obdeno.bookkeeping.util;

import android.widget.Toast;

import com.obdeno.bookkeeping.util.download.DownloadListener;

import java.io.File;

public final class UpdateDownloadListener extends DownloadListener {
    final AppUpdater updater;

    final File tempFile;

    final File targetFile;

    UpdateDownloadListener(AppUpdater appUpdater, File file, File file2) {
        updater = appUpdater;
        tempFile = file;
        targetFile = file2;
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        Logger.info("update onDone");
        // On a failed rename nothing is installed and the user sees the retry toast.
        if (tempFile.renameTo(targetFile)) {
            tempFile.delete();
            AppUpdater.installDownloadedApk(updater, AppUpdater.getContext(updater), targetFile);
        } else {
            tempFile.delete();
            Toast.makeText(AppUpdater.getContext(updater), "下载失败,请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onProgress(int i, long j) {
        super.onProgress(i, j);
        if (i - AppUpdater.getProgress(updater) > 20) {
            Logger.info("update onProgress " + i);
            AppUpdater.setProgress(updater, i);
        }
    }

    @Override
    public void onFailure() {
        super.onFailure();
        Logger.error("update onFailure");
        if (tempFile.exists()) {
            tempFile.delete();
        }
        Toast.makeText(AppUpdater.getContext(updater), "下载失败,请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.info("update start");
    }
}
