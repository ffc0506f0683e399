/*
 * Logs download progress events for an app download started from an ad SDK, implementing that
 * SDK's download callback interface. Only start, failure and pause produce log lines; the finish,
 * idle and install callbacks do nothing.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.obdeno.bookkeeping.util.Logger;

public final class AppDownloadListener implements TTAppDownloadListener {
    private boolean downloadStarted;

    AppDownloadListener() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // downloadStarted is never reset, so of the repeated progress callbacks only the first one
        // is logged per listener instance.
        if (!downloadStarted) {
            Logger.info("hhh---,onDownload");
            downloadStarted = true;
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Logger.info("hhh---,onDownloadFail");

    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Logger.info("hhh---,onDownloadPause");

    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onInstalled(String fileName, String appName) {
    }
}
