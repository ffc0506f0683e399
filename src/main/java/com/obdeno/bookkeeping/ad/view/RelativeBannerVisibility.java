/*
 * Banner-ad flow listener for a relative-layout banner container, used by NewGiftObserver for the
 * gift dialog's TaskBanner. A failed load hides the container with GONE; a closed ad shows it
 * again without animation.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.View;
import android.widget.RelativeLayout;

import com.obdeno.bookkeeping.ads.AdFlowListener;

import kotlin.jvm.internal.Intrinsics;

public final class RelativeBannerVisibility extends AdFlowListener {
  final RelativeLayout container;

  RelativeBannerVisibility(RelativeLayout relativeLayout) {
    super();
    container = relativeLayout;
  }

  @Override
  public void onAdFailed() {
    RelativeLayout relativeLayout = container;
    Intrinsics.checkNotNullExpressionValue(relativeLayout, "rl_banner_container");
    relativeLayout.setVisibility(View.GONE);
  }

  @Override
  public void onAdClosed() {
    RelativeLayout relativeLayout = container;
    Intrinsics.checkNotNullExpressionValue(relativeLayout, "rl_banner_container");
    relativeLayout.setVisibility(View.VISIBLE);
  }
}
