package com.obdeno.bookkeeping.util.download;

/**
 * Callbacks of DownloadHelper.download, all on the main thread; each is a no-op unless overridden.
 */
public class DownloadListener {
    public void onStart() {
    }

    public void onProgress(int progress, long maxLength) {
    }

    public void onSuccess() {
    }

    public void onFailure() {
    }
}
