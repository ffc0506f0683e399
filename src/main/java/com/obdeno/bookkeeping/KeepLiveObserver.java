/*
 * Network observer for the coin reward response that drives the KeepLiveService countdown. On
 * status 200 it cancels any running timer and starts a new KeepLiveTimer lasting Result's seconds.
 * On an error or any other status, it shows the service notification with 0.
 */
package com.obdeno.bookkeeping;

import android.os.CountDownTimer;

import com.obdeno.bookkeeping.bean.AddCoinRet;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

public final class KeepLiveObserver extends XtmObserver<AddCoinRet> {


    /**
     * The service whose timer and notification are updated; KeepLiveTimer reaches it through this
     * field.
     */
    final KeepLiveService service;

    KeepLiveObserver(KeepLiveService keepLiveService, IBaseNetView iBaseNetView, boolean isShowDialog, boolean isShowToast) {
        super(iBaseNetView, isShowDialog, isShowToast);
        service = keepLiveService;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        KeepLiveService.showNotificationFor(service, 0);
    }

    @Override
    public void onNext(Response<AddCoinRet> t) {
        super.onNext(t);
        if (t.Status == 200) {
            // The old timer is cancelled and cleared before the new one is installed, so two
            // countdowns never tick at once.
            CountDownTimer timer = service.getCountDownTimer();
            if (timer != null) {
                timer.cancel();
            }
            service.setCountDownTimer(null);
            // Converts seconds to milliseconds; for example, 30 seconds gives a 30000 ms countdown
            // ticking every 1000 ms.
            long time = t.Result.getSeconds() * 1000;
            service.setCountDownTimer(new KeepLiveTimer(this, t, time, 1000));
            CountDownTimer countDownTimer = service.getCountDownTimer();
            if (countDownTimer != null) {
                countDownTimer.start();
            }
        } else {
            KeepLiveService.showNotificationFor(service, 0);
        }
    }
}
