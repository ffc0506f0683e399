/*
 * Extends WebView only to pass the new vertical offset of each scroll change to one listener,
 * after the platform has handled the scroll.
 */
package com.obdeno.bookkeeping.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports its vertical scroll position to one listener.
 */
public class CustomWebView extends WebView {

    public interface IScrollListener {
        void onScrollChanged(int t);
    }

    /**
     * Only one listener is held; setting another replaces it, and null stops the reports.
     */
    private IScrollListener scrollListener;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(IScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Only the vertical offset is forwarded; the horizontal one and the old values are
            // dropped.
            scrollListener.onScrollChanged(t);
        }
    }
}
