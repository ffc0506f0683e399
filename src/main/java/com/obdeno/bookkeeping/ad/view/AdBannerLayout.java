/*
 * Fills this layout with a banner ad chosen by the server. loadBanner asks the service for the ad
 * info of a category tag and reads the first item's platform. It then hands this layout, the
 * requested size and the item's platform id to the GDT or TT banner helper. Outcome adapts both
 * helpers' callbacks to one AdFlowListener, so every path ends in either onAdFailed or onAdClosed.
 */
package com.obdeno.bookkeeping.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.ads.AdFlowListener;
import com.obdeno.bookkeeping.ads.provider.GdtBannerAdHelper;
import com.obdeno.bookkeeping.ads.provider.TTAdHelper;
import com.obdeno.bookkeeping.bean.AdInfoRet;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.network.XtmObserver;

import java.util.List;

/**
 * Banner slot: asks the server which platform serves the category, then loads that banner into
 * itself. No slot, no ad or a failed render ends in onAdFailed; a shown banner in onAdClosed.
 */
public class AdBannerLayout extends FrameLayout {

    public AdBannerLayout(Context context) {
        super(context);
    }

    public AdBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadBanner(BaseActivity activity, String cateTag, int width, int height, AdFlowListener listener) {
        // A null listener is replaced by a plain AdFlowListener, so Outcome never needs a null
        // check.
        Outcome outcome = new Outcome(listener != null ? listener : new AdFlowListener());
        XtmHttp.INSTANCE.toSubscribe(App.Companion.getXtmService().getInfoByCateTag(cateTag), new XtmObserver<AdInfoRet>(activity, false, false) {
            @Override
            public void onNext(Response<AdInfoRet> t) {
                super.onNext(t);
                // The list stays null unless the status is 200 and a result is present.
                List<AdInfoRet.BannerAdItem> list = t.Status == 200 && t.Result != null ? t.Result.getList() : null;
                // Only the first item counts. A missing or empty list gives an empty platform,
                // which falls through to onNoAd.
                String platform = list == null || list.isEmpty() ? "" : list.get(0).getApiPlatform();
                // "tenxun" goes to the GDT helper and "chuanshanjia" to the TT helper. Any other
                // value, for example "", is reported as no ad.
                if ("tenxun".equals(platform)) {
                    new GdtBannerAdHelper(activity).loadBannerAd(list.get(0).getApiPlatformId(), width, height, AdBannerLayout.this, outcome);
                } else if ("chuanshanjia".equals(platform)) {
                    new TTAdHelper(activity).loadBannerAd(list.get(0).getApiPlatformId(), width, height, AdBannerLayout.this, outcome);
                } else {
                    outcome.onNoAd();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request is also reported as no ad, so the caller always hears back.
                outcome.onNoAd();
            }
        }, 0L);
    }

    static final class Outcome implements TTAdHelper.TTBannerAdListener, GdtBannerAdHelper.GdtBannerAdListener {
        final AdFlowListener listener;

        Outcome(AdFlowListener listener) {
            this.listener = listener;
        }

        @Override
        public void onBannerError(String msg) {
            listener.onAdFailed();
        }

        @Override
        public void onNoAd() {
            listener.onAdFailed();
        }

        @Override
        public void onSuccess() {
            // A successful render is reported as onAdClosed. RewardButtonEnabler relies on that
            // call to enable the reward icon.
            listener.onAdClosed();
        }
    }
}
