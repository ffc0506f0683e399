/*
 * Streams the body of an HTTP GET into a file on a new thread. Every callback goes through one
 * main-looper Handler, so listeners run on the main thread in the order they were posted: onStart
 * first, then progress updates, then onSuccess or onFailure.
 */
package com.obdeno.bookkeeping.util.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a file on a worker thread. Start, progress (percent, total length), success
 * and failure are reported to the listener on the main thread.
 */
public final class DownloadHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void download(String url, File file, DownloadListener listener) {
        MAIN.post(listener::onStart);
        new Thread(() -> {
            // A non-2xx status or a missing body becomes an IOException, so it ends in the same
            // onFailure path as network and write errors. Try-with-resources closes the response
            // either way.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                // This is -1 when the server sends no length, and progress then stays 0.
                long total = body.contentLength();
                File dir = file.getParentFile();
                if (dir != null) {
                    dir.mkdirs();
                }
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int n, last = -1;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // The percent is computed in long before the cast, and an update is posted
                        // only when the whole percent changes. A 1,000,000-byte file read 8192
                        // bytes at a time takes 123 reads but gives 101 posts, one for each
                        // percent from 0 to 100.
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        if (progress != last) {
                            last = progress;
                            MAIN.post(() -> listener.onProgress(progress, total));
                        }
                    }
                }
                MAIN.post(listener::onSuccess);
            } catch (Exception e) {
                MAIN.post(listener::onFailure);
            }
        }).start();
    }

    private DownloadHelper() {
    }
}
