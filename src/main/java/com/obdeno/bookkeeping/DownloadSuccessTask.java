/*
 * Download callback for one file: it shows a toast when the download starts, and on success shows
 * another toast and passes the file to WebSchemeRedirect.installApk.
 */
package com.obdeno.bookkeeping;

import com.obdeno.bookkeeping.util.download.DownloadListener;
import app.util.ToastUtil;

import java.io.File;

public final class DownloadSuccessTask extends DownloadListener {
    final File file;

    DownloadSuccessTask(File file) {
        this.file = file;
    }

    @Override
    public void onSuccess() {
        ToastUtil.INSTANCE.showToast("下载成功！");
        WebSchemeRedirect.Companion.installApk(this.file);
    }

    @Override
    public void onStart() {
        ToastUtil.INSTANCE.showToast("开始下载...");
    }
}
