/*
 * Updates the service notification with the whole seconds left on each tick. When time runs out,
 * it shows 0 and clears the service's timer, reaching the service through the observer that
 * created it.
 */
package com.obdeno.bookkeeping;

import android.os.CountDownTimer;

import com.obdeno.bookkeeping.network.Response;

/**
 * 倒计时，每秒刷新通知，结束后清除计时器
 */
public final class KeepLiveTimer extends CountDownTimer {


    final KeepLiveObserver observer;
    final Response response;

    KeepLiveTimer(KeepLiveObserver observer, Response response, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.observer = observer;
        this.response = response;
    }

    @Override
    public void onFinish() {
        KeepLiveService.showNotificationFor(observer.service, 0);
        CountDownTimer timer = observer.service.getCountDownTimer();
        if (timer != null) {
            timer.cancel();
        }
        observer.service.setCountDownTimer(null);
    }

    @Override
    public void onTick(long maxSeconds) {
        // The parameter holds the milliseconds left, truncated to seconds; for example, 29400
        // becomes 29.
        int seconds = (int) (maxSeconds / 1000);
        KeepLiveService.showNotificationFor(observer.service, seconds);
    }
}
