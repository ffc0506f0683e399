/*
 * Handles a tap on the ad banner. It reads the ad list from the response it was built with and
 * takes the entry at the tapped position. It then passes that entry's jump URL to the scheme
 * redirect, using the app's top activity.
 */
package com.obdeno.bookkeeping.ui.fragment;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.WebSchemeRedirect;
import com.obdeno.bookkeeping.bean.AdInfoRetBean;
import com.obdeno.bookkeeping.network.Response;
import com.youth.banner.listener.OnBannerListener;

import kotlin.jvm.internal.Intrinsics;

 final class AdBannerClickListener implements OnBannerListener {
   AdBannerClickListener(Response response) {
      this.response = response;
   }

   @Override
   public final void OnBannerClick(int position) {
      WebSchemeRedirect.Companion companion = WebSchemeRedirect.Companion;
      BaseActivity activity = App.companion.getInstance().getTopBaseActivity();
      // A null top activity throws NullPointerException here, before the response is read.
      if (activity == null) {
         Intrinsics.throwNpe();
      }

      Object result = this.response.Result;
      // Position indexes the same list whose image URLs BannerDataObserver fed to the banner in
      // order, so both must keep that order.
      Object item = ((AdInfoRetBean) result).getList().get(position);
      String jumpUrl = ((AdInfoRetBean.ListBean) item).getJumpUrl();
      // the fourth parameter keeps its default value
      companion.handleUriString(activity, jumpUrl, true);
   }

   final Response response;
}
