/*
 * Click handler that reloads the activity's wvWeb WebView and immediately shows the webLoading bar
 * at progress 1, so the bar is visible before the first progress callback arrives.
 */
package com.obdeno.bookkeeping;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;

final class ReloadClickListener implements View.OnClickListener {
    final AppWebActivity activity;

    ReloadClickListener(AppWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((WebView)this.activity.findViewById(R.id.wvWeb)).reload();
        ProgressBar progressBar = (ProgressBar)this.activity.findViewById(R.id.webLoading);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "webLoading");
        progressBar.setVisibility(View.VISIBLE);
        progressBar = (ProgressBar)this.activity.findViewById(R.id.webLoading);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "webLoading");
        // 1 is the lowest value ProgressChromeClient treats as still loading, so the bar matches
        // the state that client would show.
        progressBar.setProgress(1);
    }
}
