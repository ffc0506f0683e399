/*
 * Loads one native express banner from the GDT SDK and shows it in a caller's FrameLayout.
 * loadBannerAd converts the requested sizes to dp, records the placement id and requests a single
 * ad with a GdtBannerListener. That listener swaps the loaded view into the container, renders it,
 * and reports render success, render failure or no fill to the caller's GdtBannerAdListener.
 * Clicks go to Umeng analytics, tagged with the placement id and the channel.
 */
package com.obdeno.bookkeeping.ads.provider;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.ClickEvent;
import com.obdeno.bookkeeping.util.AppConfig;
import com.obdeno.bookkeeping.util.Logger;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public final class GdtBannerAdHelper {

    /**
     * Banner now in the container; it is destroyed when a replacement loads or when destroyAd is
     * called.
     */
    private NativeExpressADView adView;
    private final String appId = "YOUR_GDT_APP_ID";
    /**
     * Placement id of the latest loadBannerAd call, read at click time, so a later load also
     * changes the tag on clicks of the banner already shown.
     */
    private String codeId = "";
    private NativeExpressAD nativeAd;
    private final BaseActivity activity;

    /**
     * Caller's outcome callbacks; onSuccess follows render success, not just load.
     */
    public interface GdtBannerAdListener {
        void onBannerError(String msg);

        void onNoAd();

        public void onSuccess();
    }

    /**
     * Inner class so it can replace the outer adView and read codeId and activity.
     */
    public final class GdtBannerListener implements NativeExpressAD.NativeExpressADListener {

        private final FrameLayout container;
        private final GdtBannerAdListener listener;

        public GdtBannerListener(FrameLayout frameLayout, GdtBannerAdListener listener) {
            this.container = frameLayout;
            this.listener = listener;
        }

        @Override
        public void onADClicked(NativeExpressADView nativeExpressADView) {
            Logger.info("hhh---,onADClicked: ");
            MobclickAgent.onEvent(activity,
                    ClickEvent.click_tx_banner_ad.getEventName(),
                    ClickEvent.click_tx_banner_ad.toParamMap(
                            codeId,
                            AppConfig.ServerConfig.INSTANCE.getChannel()
                    )
            );
        }

        @Override
        public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
            Logger.info("hhh---,onADCloseOverlay: ");
        }

        @Override
        public void onADClosed(NativeExpressADView nativeExpressADView) {
            Logger.info("hhh---,onADClosed: ");
        }


        @Override
        public void onADExposure(NativeExpressADView nativeExpressADView) {
            Logger.info("hhh---,onADExposure: ");
        }

        @Override
        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            Logger.info("hhh---,onADLeftApplication: ");
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> list) {

            Logger.info("hhh---,onADLoaded: " + (list != null ? list.size() : null));
            // 此处多个广告，但只展示一个广告
            if (adView != null) {
                // Releases the previous banner before the new one takes its place in the field.
                adView.destroy();
            }

            // Makes the container visible whatever state the caller left it in.
            if (container.getVisibility() != View.VISIBLE) {
                container.setVisibility(View.VISIBLE);
            }

            if (container.getChildCount() > 0) {
                //如果有的话，将这些内容移除掉
                container.removeAllViews();
            }

            // Only the first ad is used; loadAD(1) asks for just one.
            adView = list != null ? (NativeExpressADView) list.get(0) : null;

            container.addView(adView);
            //渲染广告
            if (adView != null) {
                adView.render();
            }
        }

        @Override
        public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
            Logger.info("hhh---,onADOpenOverlay: ");
        }

        @Override
        public void onNoAD(AdError adError) {
            Logger.info("hhh---,onNoAD: ");
            // The AdError is not passed on; the caller only learns that there was no ad.
            listener.onNoAd();
        }

        @Override
        public void onRenderFail(NativeExpressADView nativeExpressADView) {
            Logger.info("hhh---,onRenderFail: ");
            listener.onBannerError("onRenderFail");
        }

        @Override
        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            Logger.info("hhh---,onRenderSuccess: ");
            //广告渲染成功 可以展示
            listener.onSuccess();
        }
    }


    public GdtBannerAdHelper(BaseActivity activity) {
        super();
        // 必须传入Activity
        this.activity = activity;
    }

    /**
     * Releases the banner on display, if one has loaded.
     */
    public void destroyAd() {
        if (adView != null) {
            adView.destroy();
        }
    }

    //单次加载一条广告
    public void loadBannerAd(
            String id,
            int width,
            int height,
            FrameLayout frameLayout,
            GdtBannerAdListener listener
    ) {
        // Width and height are numbers that name dimen resources dp_<n>; each is read in pixels
        // and divided by density to give dp. For example, 640 px at density 2.0 gives 320. A
        // missing resource yields identifier 0, and getDimension then throws.
        Resources res = App.Companion.getInstance().getResources();
        width = (int) ((float) res.getDimension(res.getIdentifier("dp_" + width, "dimen", App.Companion.getInstance().getPackageName())) / res.getDisplayMetrics().density);
        height = (int) ((float) res.getDimension(res.getIdentifier("dp_" + height, "dimen", App.Companion.getInstance().getPackageName())) / res.getDisplayMetrics().density);

        // 变成dp系
        ADSize adSize = new ADSize(width, height);

        this.codeId = id;

        // 创建NativeExpressAD
        this.nativeAd = new NativeExpressAD(activity, adSize, appId, id, new GdtBannerListener(frameLayout, listener));
        // 请求1条广告
        NativeExpressAD expressAd = this.nativeAd;
        if (expressAd != null) {
            // Requests exactly one ad; the results arrive on the GdtBannerListener callbacks.
            expressAd.loadAD(1);
        }
    }
}
