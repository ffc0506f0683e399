/*
 * Reacts to download events for FileOpenClickListener and keeps progress state on the owning
 * AppUpdater. Start begins a 500 ms progress timer. Success stops the timer, closes the download
 * dialog and installs the file. Failure only stops the timer.
 */
package com.obdeno.bookkeeping.util;

import android.app.Dialog;

import com.obdeno.bookkeeping.util.download.DownloadListener;

import java.util.Timer;

public final class DownloadCallback extends DownloadListener {
    final FileOpenClickListener owner;

    DownloadCallback(FileOpenClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.info("start");
        // Each download needs a fresh Timer because a cancelled java.util.Timer cannot schedule
        // tasks again.
        AppUpdater.setTimer(this.owner.owner, new Timer());
        Timer timer = AppUpdater.getTimer(this.owner.owner);
        timer.schedule(new ProgressTimerTask(this), 0L, 500L);
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        Logger.info("onDone");
        // Assumes onStart ran first, since the timer is cancelled without a null check.
        Timer timer = AppUpdater.getTimer(this.owner.owner);
        timer.cancel();
        if (AppUpdater.getDialog(this.owner.owner) != null) {
            Dialog dialog = AppUpdater.getDialog(this.owner.owner);
            if (dialog.isShowing()) {
                dialog = AppUpdater.getDialog(this.owner.owner);
                dialog.dismiss();
            }
        }

        AppUpdater owner = this.owner.owner;
        // Installs from the same file the listener downloaded into.
        AppUpdater.installApk(owner, AppUpdater.getTargetDir(owner), this.owner.file);
    }

    @Override
    public void onProgress(int progress, long maxLength) {
        super.onProgress(progress, maxLength);

        // Only stores the value; ProgressTimerTask calls updateProgress on the same owner every
        // 500 ms.
        AppUpdater.setProgress(owner.owner, progress);
    }

    @Override
    public void onFailure() {
        super.onFailure();
        Logger.error("onFailure");
        // The download dialog is left open here, unlike in onSuccess.
        Timer timer = AppUpdater.getTimer(owner.owner);
        timer.cancel();
    }
}
