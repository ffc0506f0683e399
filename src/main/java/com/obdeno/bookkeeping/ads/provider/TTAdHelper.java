/*
 * Requests banner express ads and rewarded videos from the bytedance open ad SDK through one
 * TTAdNative created in the constructor. loadBannerAd and loadRewardVideoAd each record the
 * placement id in codeId, build an AdSlot and pass the request to a load listener. Those listeners
 * store the loaded ad back through setExpressAd or setRewardVideoAd and then render or show it.
 * The helper thus holds the latest ad of each kind as state shared with its listeners, and
 * bindExpressListener must run after setExpressAd so the interaction listener attaches to the
 * stored ad.
 */
package com.obdeno.bookkeeping.ads.provider;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.util.Logger;
import com.obdeno.bookkeeping.util.Md5Util;
import com.obdeno.bookkeeping.util.ScreenUtil;
import com.obdeno.bookkeeping.util.UserSettings;

public final class TTAdHelper {

    private final Activity activity;
    /**
     * Created once per helper; both load methods go through it.
     */
    private TTAdNative adNative;
    private TTNativeExpressAd expressAd;
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Placement id of the latest load. TTBannerInteractionListener copies it when bound, so clicks
     * carry the id current at bind time.
     */
    private String codeId = "";

    public interface TTBannerAdListener {
        void onBannerError(String msg);

        void onNoAd();

        void onSuccess();
    }


    public interface RewardVerifyListener {
        void onRewardVerified();
    }

    public TTAdHelper(Activity activity) {
        super();
        this.activity = activity; //必须传入Activity

        //step1:创建TTAdNative对象
        this.adNative = TTAdSdk.getAdManager().createAdNative(this.activity);
    }

    public Activity getActivity() {
        return this.activity;
    }

    public String getCodeId() {
        return this.codeId;
    }

    public TTNativeExpressAd getExpressAd() {
        return this.expressAd;
    }

    public void setExpressAd(TTNativeExpressAd expressAd) {
        this.expressAd = expressAd;
    }

    public TTRewardVideoAd getRewardVideoAd() {
        return this.rewardVideoAd;
    }

    public void setRewardVideoAd(TTRewardVideoAd rewardVideoAd) {
        this.rewardVideoAd = rewardVideoAd;
    }

    public void bindExpressListener(FrameLayout frameLayout, TTAdHelper.TTBannerAdListener listener) {
        this.bindExpressListenerInternal(frameLayout, listener);
    }

    /**
     * Does nothing when no express ad is stored yet, so it must follow setExpressAd.
     */
    private final void bindExpressListenerInternal(final FrameLayout frameLayout, final TTAdHelper.TTBannerAdListener listener) {
        Logger.info("hhh---,bindAdListener");

        //设置广告交互监听回调
        TTNativeExpressAd express = this.expressAd;
        if (express != null) {
            express.setExpressInteractionListener((TTNativeExpressAd.ExpressAdInteractionListener) (new TTBannerInteractionListener(this, listener, frameLayout)));
        }

        TTNativeExpressAd express2 = this.expressAd;
        if (express2 != null) {
            if (express2.getInteractionType() != 4) {
            }
        }

    }

    /**
     * Releases the stored banner express ad if one has loaded.
     */
    public void destroyExpressAd() {
        TTNativeExpressAd express = this.expressAd;
        if (express != null && express != null) {
            express.destroy();
        }
    }

    public void loadBannerAd(
            String id,
            int width,
            int height,
            FrameLayout frameLayout,
            TTAdHelper.TTBannerAdListener listener
    ) {
        Resources res = App.Companion.getInstance().getResources();
        // Same dp conversion as in the GDT helper: dimen dp_<n> in pixels divided by density, so
        // 640 px at density 2.0 gives 320 dp. A missing dimen makes getDimension throw.
        width = (int) ((float) res.getDimension(res.getIdentifier("dp_" + width, "dimen", App.Companion.getInstance().getPackageName())) / res.getDisplayMetrics().density);
        height = (int) ((float) res.getDimension(res.getIdentifier("dp_" + height, "dimen", App.Companion.getInstance().getPackageName())) / res.getDisplayMetrics().density);

        this.codeId = id;

        //step2:创建广告请求参数AdSlot
        AdSlot adSlot = (new AdSlot.Builder())
                .setCodeId(id) //广告位id
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize((float) width, (float) height) //模板广告需要设置期望个性化模板广告的大小,单位dp
                .setImageAcceptedSize(width, height)
                .build();

        //step4:请求广告
        TTAdNative adNative = this.adNative;
        if (adNative != null) {
            // Loading is asynchronous; TTBannerLoadListener stores, binds and renders the first ad
            // returned.
            adNative.loadBannerExpressAd(adSlot, (TTAdNative.NativeExpressAdListener) (new TTBannerLoadListener(this, frameLayout, listener)));
        }
    }

    //加载激励视频广告
    public void loadRewardVideoAd(final String codeId, final RewardVerifyListener listener) {
        // Requests a rewarded video sized to the screen, with the user id set to an MD5 of the
        // stored token. TTRewardVideoLoadListener caches the video and shows it once cached, and
        // this listener hears only of verified rewards.
        this.codeId = codeId;

        //step3:创建激励视频广告请求参数AdSlot
        AdSlot adSlot = (new AdSlot.Builder()).
                setCodeId(codeId).
                setSupportDeepLink(true).
                setImageAcceptedSize(ScreenUtil.getInstance(App.Companion.getInstance()).getScreenWidth(),
                ScreenUtil.getInstance(App.Companion.getInstance()).getScreenHeight()).

                setUserID(Md5Util.md5(
                        UserSettings.getToken()
                )).
                setMediaExtra("media_extra").
                setOrientation(1)
                .build();
        //step5:请求广告
        adNative.loadRewardVideoAd(adSlot, (TTAdNative.RewardVideoAdListener) (new TTRewardVideoLoadListener(this, listener)));
    }
}
