/*
 * Banner-ad flow listener that shows or hides the ad container of the game popup dialog built by
 * PopupBannerObserver. A failed load collapses the container with GONE; a closed ad brings it back
 * with a slide-in animation.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.ads.AdFlowListener;

import kotlin.jvm.internal.Intrinsics;

public final class AdContainerVisibility extends AdFlowListener {
  final RelativeLayout container;

  AdContainerVisibility(RelativeLayout relativeLayout) {
    super();
    container = relativeLayout;
  }

  @Override
  public void onAdFailed() {
    RelativeLayout relativeLayout = container;
    Intrinsics.checkNotNullExpressionValue(relativeLayout, "rl_ad_container");
    relativeLayout.setVisibility(View.GONE);
  }

  @Override
  public void onAdClosed() {
    final RelativeLayout container = this.container;
    Intrinsics.checkNotNullExpressionValue(container, "rl_ad_container");
    // Visibility is set before the animation starts, so the slide-in plays on a view that is
    // already shown.
    container.setVisibility(View.VISIBLE);
    final RelativeLayout container2 = this.container;
    container2.startAnimation(
        AnimationUtils.loadAnimation(App.Companion.getInstance(), R.anim.slide_in_from_top));
  }
}
