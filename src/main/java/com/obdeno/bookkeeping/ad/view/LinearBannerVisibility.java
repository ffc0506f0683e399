/*
 * Banner-ad flow listener for a linear-layout banner container. A failed load hides it with GONE
 * so it takes no space, and a closed ad makes it visible again without the slide-in that
 * AdContainerVisibility uses.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.View;
import android.widget.LinearLayout;

import com.obdeno.bookkeeping.ads.AdFlowListener;

import kotlin.jvm.internal.Intrinsics;

public final class LinearBannerVisibility extends AdFlowListener {
  final LinearLayout bannerContainer;

  LinearBannerVisibility(LinearLayout linearLayout) {
    super();
    bannerContainer = linearLayout;
  }

  @Override
  public void onAdFailed() {
    LinearLayout linearLayout = bannerContainer;
    Intrinsics.checkNotNullExpressionValue(linearLayout, "rl_banner_container");
    linearLayout.setVisibility(View.GONE);
  }

  @Override
  public void onAdClosed() {
    LinearLayout linearLayout = bannerContainer;
    Intrinsics.checkNotNullExpressionValue(linearLayout, "rl_banner_container");
    linearLayout.setVisibility(View.VISIBLE);
  }
}
