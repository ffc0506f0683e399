/*
 * Ad-flow callback that toggles a banner container: a failed ad hides the container with GONE,
 * which removes it from layout, and a closed ad makes it VISIBLE again.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.View;
import android.widget.LinearLayout;

import com.obdeno.bookkeeping.ads.AdFlowListener;

public final class BannerVisibilityListener extends AdFlowListener {
    final LinearLayout bannerContainer;

    BannerVisibilityListener(LinearLayout linearLayout) {
        this.bannerContainer = linearLayout;
    }

    @Override
    public void onAdFailed() {
        LinearLayout linearLayout = this.bannerContainer;
        linearLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdClosed() {
        LinearLayout linearLayout = this.bannerContainer;
        linearLayout.setVisibility(View.VISIBLE);
    }
}
