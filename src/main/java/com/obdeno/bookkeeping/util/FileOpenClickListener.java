/*
 * Handles the update button. If the target file already exists and opens, it installs the file
 * directly. Otherwise it stores a non-cancelable download dialog on AppUpdater and starts
 * downloading url into file with a DownloadCallback. The bottom dialog closes in both cases.
 */
package com.obdeno.bookkeeping.util;

import android.view.View;

import com.obdeno.bookkeeping.util.download.DownloadHelper;

import java.io.File;

import com.obdeno.bookkeeping.customview.BottomDialog;

final class FileOpenClickListener implements View.OnClickListener {
    final AppUpdater owner;
    final File file;
    final String url;
    final BottomDialog dialog;

    FileOpenClickListener(AppUpdater owner, File file, String url, BottomDialog dialog) {
        this.owner = owner;
        this.file = file;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // openFile runs only when the file exists, because && short-circuits.
        if (this.file.exists() && FileUtils.openFile(v.getContext(), this.file.getPath())) {
            AppUpdater owner = this.owner;
            AppUpdater.installApk(owner, AppUpdater.getTargetDir(owner), this.file);
            this.dialog.dismiss();
        } else {
            AppUpdater owner = this.owner;
            // The dialog must be stored on the owner before the download starts, since
            // DownloadCallback.onSuccess reads it back through AppUpdater.getDialog to dismiss it.
            AppUpdater.setDialog(owner, new AppUpdater.DownloadDialog(owner, AppUpdater.getTargetDir(owner), 2131755213));
            AppUpdater.DownloadDialog downloadDialog = AppUpdater.getDialog(owner);
            // onCreate is called directly, with no saved state, before the dialog is configured.
            downloadDialog.onCreate(null);
            downloadDialog = AppUpdater.getDialog(owner);
            if (downloadDialog != null) {
                downloadDialog.setCancelable(false);
            }

            System.currentTimeMillis();
            // The callback keeps a reference to this listener, which gives it the owner and the
            // file when the download finishes.
            DownloadHelper.download(this.url, this.file, new DownloadCallback(this));
            this.dialog.dismiss();
        }

    }
}
