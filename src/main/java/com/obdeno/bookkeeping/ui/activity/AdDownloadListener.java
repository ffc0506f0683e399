/*
 * Turns each download and install callback from the ad SDK into a short toast telling the user
 * what tapping the ad will do next. The only shared state is the interaction flag held on the
 * GreenDaoTestUI passed in. onDownloadActive reads and sets that flag. Every other callback shows
 * its toast each time it fires.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import app.util.ToastUtil;

public final class AdDownloadListener implements TTAppDownloadListener {
    AdDownloadListener(GreenDaoTestUI greenDaoTestUI) {
        this.greenDaoTestUI=greenDaoTestUI;
    }

    final GreenDaoTestUI greenDaoTestUI;

    @Override
    public void onIdle() {
        ToastUtil.INSTANCE.showToast("点击开始下载");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // The toast shows only while the flag is still false; later progress callbacks see it set
        // to true and skip the toast.
        if (!GreenDaoTestUI.isAdInteracted(greenDaoTestUI)) {
            GreenDaoTestUI.setAdInteracted(greenDaoTestUI, true);
            ToastUtil.INSTANCE.showToast("下载中，点击暂停");
        }

    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        ToastUtil.INSTANCE.showToast("下载暂停，点击继续");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        ToastUtil.INSTANCE.showToast("下载失败，点击重新下载");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        ToastUtil.INSTANCE.showToast("点击安装");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        ToastUtil.INSTANCE.showToast("安装完成，点击图片打开");
    }
}
