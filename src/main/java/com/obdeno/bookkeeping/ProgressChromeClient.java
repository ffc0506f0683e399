/*
 * WebView progress callback that drives the activity's webLoading bar. While loading is in
 * progress the bar is visible and shows the percentage; at the ends of the range it is hidden.
 */
package com.obdeno.bookkeeping;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressChromeClient extends WebChromeClient {
    final AppWebActivity activity;

    ProgressChromeClient(AppWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        ProgressBar progressBar;
        // Progress from 1 to 99 counts as loading, while 0 and 100 hide the bar; for example, 100
        // arrives once a page finishes.
        if(1 <= newProgress && 99 >= newProgress) {
            progressBar = (ProgressBar)this.activity.findViewById(R.id.webLoading);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "webLoading");
            progressBar.setVisibility(View.VISIBLE);
            progressBar = (ProgressBar)this.activity.findViewById(R.id.webLoading);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "webLoading");
            progressBar.setProgress(newProgress);
        } else {
            progressBar = (ProgressBar)this.activity.findViewById(R.id.webLoading);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "webLoading");
            progressBar.setVisibility(View.GONE);
        }

    }
}
