/*
 * Ad-flow callback for the sign-in dialog's banner container, passed in by SignInObserver: a
 * failed ad hides the container with GONE, and a closed ad shows it again with VISIBLE.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.View;
import android.widget.LinearLayout;

import com.obdeno.bookkeeping.ads.AdFlowListener;

public final class SignBannerListener extends AdFlowListener {
    final LinearLayout bannerContainer;

    SignBannerListener(LinearLayout linearLayout) {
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
