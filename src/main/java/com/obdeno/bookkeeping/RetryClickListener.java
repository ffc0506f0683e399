/*
 * Click handler that puts the activity's loading_frame into its loading state and then forwards
 * the click to the wrapped listener. It passes the frame's reload button as the clicked view
 * instead of the view that was actually tapped.
 */
package com.obdeno.bookkeeping;

import android.view.View;

import com.obdeno.bookkeeping.customview.LoadingLayout;

import kotlin.jvm.internal.Intrinsics;

final class RetryClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final View.OnClickListener retryListener;

    RetryClickListener(BaseActivity activity, View.OnClickListener retryListener) {
        this.activity = activity;
        this.retryListener = retryListener;
    }

    @Override
    public final void onClick(View view) {
        ((LoadingLayout)this.activity.findViewById(R.id.loading_frame)).startLoading();
        View.OnClickListener listener = this.retryListener;
        LoadingLayout loadingLayout = (LoadingLayout)this.activity.findViewById(R.id.loading_frame);
        Intrinsics.checkExpressionValueIsNotNull(loadingLayout, "loading_frame");
        listener.onClick(loadingLayout.getReloadButton());
    }
}
