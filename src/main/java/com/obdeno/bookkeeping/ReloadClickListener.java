package com.obdeno.bookkeeping;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import d.d.b.f_2;

final class ReloadClickListener implements View.OnClickListener {
    final AppWebActivity activity;

    ReloadClickListener(AppWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((WebView)this.activity.findViewById(R.id.wvWeb)).reload();
        ProgressBar progressBar = (ProgressBar)this.activity.findViewById(R.id.webLoading);
        f_2.a(progressBar, "webLoading");
        progressBar.setVisibility(View.VISIBLE);
        progressBar = (ProgressBar)this.activity.findViewById(R.id.webLoading);
        f_2.a(progressBar, "webLoading");
        progressBar.setProgress(1);
    }
}
