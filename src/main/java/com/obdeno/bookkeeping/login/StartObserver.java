/*
 * Processes the app start response and decides where startup goes next. A non-zero stop-server
 * code shows its message and ends in startError(true). Otherwise, non-empty server values override
 * the app config. The device id triggers either a guest login or a sync of pending data. An update
 * check then chooses between the update prompt and the normal path. The normal path stores
 * splash-ad data, preloads the chosen ad image, resets the ad loader on a new day and calls
 * onTimeout. Request errors and non-200 statuses end in startError(false).
 */
package com.obdeno.bookkeeping.login;

import app.hint.HintUtils;

import android.text.TextUtils;

import com.obdeno.bookkeeping.ads.provider.AdLoader;
import com.obdeno.bookkeeping.bean.AdInfoRet;
import com.obdeno.bookkeeping.bean.StartRet;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.util.AppConfig;
import com.obdeno.bookkeeping.util.AppDownloader;
import com.obdeno.bookkeeping.util.ImageLoader;
import com.obdeno.bookkeeping.util.TimeUtil;
import com.obdeno.bookkeeping.util.UpdateBillPresenter;
import com.obdeno.bookkeeping.util.UpdateClassifyPresenter;
import com.obdeno.bookkeeping.util.UserSettings;

import java.util.ArrayList;
import java.util.Date;

/**
 * 启动接口订阅
 */
public final class StartObserver extends XtmObserver<StartRet> {
    final StartPresenter presenter;

    StartObserver(StartPresenter presenter, IBaseNetView view, boolean isLoading) {
        super(view, isLoading, false);
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.getView().startError(false);
        HintUtils.showText("网络连接错误，正在重试连接");
    }

    @Override
    public void onNext(Response<StartRet> t) {
        super.onNext(t);
        boolean noScreenAd = true;
        if (t.Status == 200) {
            // This check comes before any settings are written, so a stopped server changes
            // nothing locally.
            if (t.Result.getStopServer().getCode() != 0) {
                StartRet startRet = t.Result;
                String msg = startRet.getStopServer().getMsg();

                HintUtils.showText(msg);
                presenter.getView().startError(true);
                return;
            }

            // Each override applies only when the server sends a non-empty value; otherwise the
            // earlier value stays.
            if (!TextUtils.isEmpty(t.Result.getJzzbPayUrl())) {
                AppConfig.INSTANCE.setWebsite(t.Result.getJzzbPayUrl());
            }

            if (!TextUtils.isEmpty(t.Result.getTaoPassword())) {
                AppConfig.INSTANCE.setLastQuery(t.Result.getTaoPassword());
            }

            if (!TextUtils.isEmpty(t.Result.getTaskUrl())) {
                AppConfig.ServerConfig.INSTANCE.setBaseUrl(t.Result.getTaskUrl());
            }

            if (!TextUtils.isEmpty(t.Result.getDeviceId())) {

                // Without a saved login phone, a guest login starts with the device id, and
                // RetryCallback turns its failure into onStartFailed. With a phone, pending
                // category and bill updates are uploaded instead.
                if (TextUtils.isEmpty(UserSettings.getLoginPhone())) {

                    LoginPresenter loginPresenter = new LoginPresenter(new RetryCallback(this), StartPresenter.getActivity(presenter));

                    String deviceId = t.Result.getDeviceId();
                    loginPresenter.guestLogin2(deviceId);
                }else{
                    new UpdateClassifyPresenter(StartPresenter.getActivity(presenter)).uploadPendingClassifyUpdates("1");
                    new UpdateBillPresenter(StartPresenter.getActivity(presenter)).syncPending("1");
                }
                // The device id is saved after either branch.
                UserSettings.setDeviceId(t.Result.getDeviceId());
            }

            if (t.Result.getAdParameter() != null) {
                UserSettings.setAdParameter(t.Result.getAdParameter());
            }

            UserSettings.setNewVersion(t.Result.getUpdate().getVerCode());
            UserSettings.setShareInfo(t.Result.getWeiXin());
            // When an update is needed by lowVerCode, only the update info is shown. Splash ads,
            // the ad reset, the last start time and onTimeout are all skipped.
            if (AppDownloader.Companion.needsUpdate(t.Result.getUpdate().getLowVerCode())) {
                presenter.getView().showAppInfo(t.Result.getUpdate().getLowVerCode(), t.Result.getUpdate().getLowMsg(), t.Result.getUpdate().getDownUrl());
            } else {
                if (t.Result.getAppScreen() != null && t.Result.getAppScreen().size() > 0) {
                    UserSettings.setScreenAdInfo(t.Result.getAppScreen());
                    // noScreenAd turns false only when selectAd picks an item, and that item's
                    // image is loaded ahead of display.
                    AdInfoRet.BannerAdItem bannerAdItem = AdLoader.INSTANCE.selectAd(t.Result.getAppScreen(), t.ServerTime);
                    if (bannerAdItem != null) {
                        ImageLoader.INSTANCE.loadImage(bannerAdItem.getImgUrl(), null);
                        noScreenAd = false;
                    }
                } else {
                    // A missing or empty screen-ad list clears the stored splash ads.
                    UserSettings.setScreenAdInfo((ArrayList) null);
                }

                // Times are in seconds, hence the multiplication by 1000. A reset needs a recorded
                // previous start (not 0) on a different day. For example, a last start yesterday
                // and a server time today resets, while a first launch does not.
                if (TimeUtil.daysBetween(new Date(t.ServerTime * (long) 1000), new Date(UserSettings.getLastStartTime() * (long) 1000)) != 0 && UserSettings.getLastStartTime() != 0L) {
                    AdLoader.INSTANCE.reset();
                }

                // Written after the day check, so that check compares against the previous start.
                UserSettings.setLastStartTime(t.ServerTime);
                presenter.getView().onTimeout(noScreenAd, t.ServerTime);
            }
        } else {
            presenter.getView().startError(false);
            // A non-200 response may carry no result, so its error text is shown only when one is
            // present.
            if (t.Result != null) {
                HintUtils.showText(t.Result.getErrorMsg());
            }
        }

    }


}
