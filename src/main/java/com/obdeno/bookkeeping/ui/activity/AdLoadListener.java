/*
 * Receives the result of an express-ad load request. Errors are only logged. On success, every
 * returned ad is logged, the first one is bound to GreenDaoTestUI, the current time is stored as
 * its last show time, and rendering starts.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obdeno.bookkeeping.util.Logger;

import java.util.Iterator;
import java.util.List;

public final class AdLoadListener implements TTAdNative.NativeExpressAdListener {

    AdLoadListener(GreenDaoTestUI greenDaoTestUI) {
        this.greenDaoTestUI=greenDaoTestUI;
    }

    @Override
    public void onError(int i, String s) {
        Logger.info("hhh---,adLoad onError 0: " + i);
        Logger.info("hhh---,adLoad onError 1: " + s);
    }

    final GreenDaoTestUI greenDaoTestUI;

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        Iterator iterator = ads.iterator();

        while(iterator.hasNext()) {
            TTNativeExpressAd ad = (TTNativeExpressAd)iterator.next();
            Logger.info("hhh---,adLoad: " + ad);
        }

        // Only the first ad is used, and an empty list would make get(0) throw.
        TTNativeExpressAd ad = ads.get(0);
        GreenDaoTestUI.bindAd(greenDaoTestUI, ad);
        // The time is stored before render() so that the render callbacks can measure elapsed time
        // from it.
        GreenDaoTestUI.setLastShowTime(greenDaoTestUI, System.currentTimeMillis());
        ad.render();
    }

}
