/*
 * Handles the ad-info network response by turning its first listed ad into a rewarded video. A 200
 * response with a non-empty list shows a loading dialog, starts a background timer that dismisses
 * the dialog after three seconds, and asks TTAdHelper to load the video. A verified reward reaches
 * the flow listener's onRewarded through RewardCallbackAdapter. A network error, another status or
 * an empty list calls onAdFailed instead.
 */
package com.obdeno.bookkeeping.ads.provider;

import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.ads.AdFlowListener;
import com.obdeno.bookkeeping.bean.AdInfoRet;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import java.util.List;

import kotlin.concurrent.ThreadsKt;

public final class BannerAdObserver extends XtmObserver<AdInfoRet> {

    final AdFlowListener flowListener;
    final BaseActivity activity;

    BannerAdObserver(AdFlowListener flowListener, BaseActivity activity, IBaseNetView view, boolean showLoading, boolean showError) {
        super(view, showLoading, showError);
        this.flowListener = flowListener;
        this.activity = activity;
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        flowListener.onAdFailed();
    }

    @Override
    public void onNext(Response<AdInfoRet> t) {
        super.onNext(t);
        if (t.Status == 200) {
            List<AdInfoRet.BannerAdItem> list = t.Result.getList();
            if (list != null && list.size() > 0) {
                // 显示loading框，3秒后关闭
                activity.showDialog("加载中...");
                // The timer runs apart from the ad load, so the dialog closes after three seconds
                // whether or not the video has arrived.
                ThreadsKt.thread(true, false, null, null, -1, new DelayedDismissAction(this));
                TTAdHelper tt = new TTAdHelper(activity);
                tt.loadRewardVideoAd(
                    list.get(0).getApiPlatformId(),
                    new RewardCallbackAdapter(this)
                );
                // The return skips the onAdFailed fallback; from here the outcome arrives only
                // through the reward callback, and a video load error is only logged.
                return;
            }
        }

        // 没获取到广告
        flowListener.onAdFailed();
    }
}
