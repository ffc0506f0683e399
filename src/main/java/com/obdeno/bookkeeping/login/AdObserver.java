/*
 * Handles the banner-ad response: on status 200 with a non-empty list, only the first item is
 * checked against its show window, and the outcome is written to user settings. Inside the window,
 * the image and jump URL are stored; outside it, both settings are cleared, so an expired ad is
 * not kept. A missing or empty list leaves the settings untouched.
 */
package com.obdeno.bookkeeping.login;

import android.util.Log;

import com.obdeno.bookkeeping.bean.AdInfoRet;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.util.TimeUtil;
import com.obdeno.bookkeeping.util.UserSettings;

/**
 * 广告contro
 */
public final class AdObserver extends XtmObserver<AdInfoRet> {
    final StartPresenter presenter;


    AdObserver(StartPresenter presenter, IBaseNetView view, boolean isLoading, boolean isError) {
        super(view, isLoading, isError);
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Log.i("throwable", e.toString());
    }

    @Override
    public void onNext(Response<AdInfoRet> t) {
        super.onNext(t);

        if (t.Status == 200) {
            if (t.Result.getList() == null || t.Result.getList().isEmpty()) {
                return;
            }

            AdInfoRet.BannerAdItem item = t.Result.getList().get(0);
            // The window check uses the time the server sent, not the device clock.
            boolean isPlay = TimeUtil.isInTimeRange(item.getShowStartTime(), item.getShowEndTime(), Long.valueOf(t.ServerTime));

            String url;
            if (isPlay) {
                UserSettings.setBillAdvertising(item.getImgUrl());
                url = item.getJumpUrl();
            } else {
                UserSettings.setBillAdvertising("");
                url = "";
            }
            UserSettings.setBillAdvertisingUrl(url);
        }
    }


}
