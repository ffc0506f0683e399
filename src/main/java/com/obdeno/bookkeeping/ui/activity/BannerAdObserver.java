/*
 * Fills the GameUI banner from an ad-list response. With status 200 and a non-empty list, it shows
 * the banner and collects each item's image URL in list order. It then sets style 0, a 3000 ms
 * delay, the image loader and a click listener, and starts the banner. Otherwise the banner is
 * hidden with GONE so it takes no layout space. The click listener keeps the whole response, so a
 * click on slot N resolves to the Nth item of the same list whose URL filled that slot.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.AdInfoRet;
import com.obdeno.bookkeeping.banner.BannerImageLoader;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.youth.banner.Banner;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class BannerAdObserver extends XtmObserver<AdInfoRet> {
    final GameUI gameUi;

    @Override
    public void onNext(Response<AdInfoRet> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        if (t.Status == 200 && t.Result.getList() != null && t.Result.getList().size() != 0) {
            Banner banner = (Banner)this.gameUi.findViewById(R.id.banner);
            Intrinsics.checkExpressionValueIsNotNull(banner, "banner");
            banner.setVisibility(View.VISIBLE);
            // The image URLs keep the order of the response list, which is what lets the click
            // position index back into that list.
            ArrayList imageUrls = new ArrayList();
            Iterator iterator = t.Result.getList().iterator();

            while(iterator.hasNext()) {
                AdInfoRet.BannerAdItem item = (AdInfoRet.BannerAdItem)iterator.next();
                String imageUrl = item.getImgUrl();
                imageUrls.add(imageUrl);
            }

            ((Banner)this.gameUi.findViewById(R.id.banner)).setBannerStyle(0);
            ((Banner)this.gameUi.findViewById(R.id.banner)).setDelayTime(3000);
            ((Banner)this.gameUi.findViewById(R.id.banner)).setImages(imageUrls);
            ((Banner)this.gameUi.findViewById(R.id.banner)).setImageLoader(new BannerImageLoader());
            ((Banner)this.gameUi.findViewById(R.id.banner)).setOnBannerListener(new BannerClickListener(t));
            ((Banner)this.gameUi.findViewById(R.id.banner)).start();
        } else {
            // Status other than 200, a null list or an empty list all land here.
            Banner banner = (Banner)this.gameUi.findViewById(R.id.banner);
            Intrinsics.checkExpressionValueIsNotNull(banner, "banner");
            banner.setVisibility(View.GONE);
        }

    }

    BannerAdObserver(GameUI gameUi, IBaseNetView view, boolean showLoading, boolean showError) {
        super(view, showLoading, showError);
        this.gameUi = gameUi;
    }
}
