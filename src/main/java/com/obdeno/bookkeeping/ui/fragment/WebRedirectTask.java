/*
 * Handles a URL received by the task page's JavaScript object. For a non-empty URL beginning with
 * http, AdHideRunnable is scheduled on the page's web view one second later. Every URL, web or
 * not, is then passed to WebSchemeRedirect together with the home activity.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.text.TextUtils;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.WebSchemeRedirect;
import com.obdeno.bookkeeping.customview.CustomWebView;

public final class WebRedirectTask implements Runnable {
    final TaskFragment.JSObject jsObject;
    final String url;

    WebRedirectTask(TaskFragment.JSObject jSObject, String str) {
        this.jsObject = jSObject;
        this.url = str;
    }

    @Override
    public final void run() {
        if (!TextUtils.isEmpty(this.url) && (kotlin.text.StringsKt.startsWith(this.url, "http", false) || kotlin.text.StringsKt.startsWith(this.url, "https", false))) {
            ((CustomWebView) this.jsObject.fragment.findCachedView(R.id.wvWeb)).postDelayed(new AdHideRunnable(this), 1000L);
        }
        WebSchemeRedirect.Companion.handleUriString(App.Companion.getInstance().getHomeActivity(), this.url, true, R.color.colorPrimary);
    }
}
