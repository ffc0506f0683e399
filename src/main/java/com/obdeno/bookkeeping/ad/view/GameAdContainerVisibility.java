/*
 * Banner-ad flow listener for the game video dialog that VideoPopupObserver builds when both video
 * and banner are on. A failed banner load collapses the ad container; a closed ad shows it again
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

public final class GameAdContainerVisibility extends AdFlowListener {
  final RelativeLayout container;

  GameAdContainerVisibility(RelativeLayout relativeLayout) {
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
    // Visibility is restored before the animation starts, because an earlier failure may have left
    // the container GONE.
    container.setVisibility(View.VISIBLE);
    final RelativeLayout container2 = this.container;
    container2.startAnimation(
        AnimationUtils.loadAnimation(App.Companion.getInstance(), R.anim.slide_in_from_top));
  }
}
