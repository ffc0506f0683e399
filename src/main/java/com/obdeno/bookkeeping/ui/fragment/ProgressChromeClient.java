/*
 * Mirrors a web view's load progress on the task fragment's cached webLoading progress bar and
 * hides the bar when progress is outside the in-progress range; if the bar lookup returns null, it
 * is skipped.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.obdeno.bookkeeping.R;

public final class ProgressChromeClient extends WebChromeClient {
    final TaskFragment fragment;

    ProgressChromeClient(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        // Progress below 1 or above 99 hides the bar, so 0 and 100 hide it, while 50 shows it and
        // sets its value to 50.
        if (1 > newProgress || 99 < newProgress) {
            ProgressBar progressBar3 = (ProgressBar) this.fragment.getCachedView(R.id.webLoading);
            if (progressBar3 != null) {
                progressBar3.setVisibility(View.GONE);
            }
        } else {
            ProgressBar progressBar = (ProgressBar) this.fragment.getCachedView(R.id.webLoading);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            ProgressBar progressBar2 = (ProgressBar) this.fragment.getCachedView(R.id.webLoading);
            if (progressBar2 != null) {
                progressBar2.setProgress(newProgress);
            }
        }
    }
}
