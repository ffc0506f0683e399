/*
 * Web view client that logs each finished page URL after a fixed prefix through Logger.info; all
 * other callbacks keep the WebViewClient defaults.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obdeno.bookkeeping.util.Logger;

public final class PageFinishedClient extends WebViewClient {
    PageFinishedClient() {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        StringBuilder sb = new StringBuilder();
        sb.append("hhh---,onPageFinished ：");
        sb.append(url);
        Logger.info(sb.toString());
    }
}
