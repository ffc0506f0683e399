/*
 * Fills the finance fragment's banner from an ad response. On status 200 with a non-empty list it
 * shows the banner, collects every entry's image URL in list order and sets the style, a 3000 ms
 * delay, the images and the loader. It then attaches a click listener over the same response and
 * starts the banner. Every other outcome, including an empty list, hides it.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.util.Log;
import android.view.View;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.banner.BannerImageLoader;
import com.obdeno.bookkeeping.bean.AdInfoRetBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.youth.banner.Banner;

import java.util.ArrayList;

public final class BannerDataObserver extends XtmObserver<AdInfoRetBean> {
   final FinanceFragment fragment;

   BannerDataObserver(FinanceFragment fragment, IBaseNetView view, boolean showLoading, boolean showError) {
      super(view, showLoading, showError);
      this.fragment = fragment;
   }

   @Override
   public void onNext(Response<AdInfoRetBean> t) {
      super.onNext(t);
      if (t.Status == 200 && t.Result != null) {
         if (!t.Result.getList().isEmpty()) {
            Banner banner = (Banner) this.fragment._$_findCachedViewById(R.id.banner);
            banner.setVisibility(View.VISIBLE);
            // Raw list of image URL strings; index i here matches the ad entry the click listener
            // reads at position i.
            ArrayList bannerList = new ArrayList();
            for (AdInfoRetBean.ListBean img : t.Result.getList()) {
               bannerList.add(img.getImgUrl());
            }

            ((Banner) this.fragment._$_findCachedViewById(R.id.banner)).setBannerStyle(0);
            ((Banner) this.fragment._$_findCachedViewById(R.id.banner)).setDelayTime(3000);
            ((Banner) this.fragment._$_findCachedViewById(R.id.banner)).setImages(bannerList);
            ((Banner) this.fragment._$_findCachedViewById(R.id.banner)).setImageLoader(new BannerImageLoader());
            Log.i("hhh--", "bannerList=" + bannerList.size());
            ((Banner) this.fragment._$_findCachedViewById(R.id.banner)).setOnBannerListener(new AdBannerClickListener(t));
            ((Banner) this.fragment._$_findCachedViewById(R.id.banner)).start();
            // Returning skips the hide step below, which is the fallback for every result that
            // cannot be displayed.
            return;
         }
      }

      Banner hiddenBanner = (Banner) this.fragment._$_findCachedViewById(R.id.banner);
      hiddenBanner.setVisibility(View.GONE);
   }
}
