/*
 * Handles the turntable spin response. On status 200 it maps the returned gift id to a wheel
 * index, starts the rotation there, and stores the coin value as the last prize. When the index is
 * one of the four coin slots, it posts REFRESH_COIN on the default EventBus. A non-200 status or
 * an error clears the spinning flag. A successful spin leaves the flag for other code to clear.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.ClickTurntableRet;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.customview.wheelsruf.view.WheelSurfView;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * 大转盘
 */
public final class WheelSurfObserver extends XtmObserver<ClickTurntableRet> {
    final WheelSurfUI wheelSurfUI;

    WheelSurfObserver(WheelSurfUI wheelSurfUI, IBaseNetView iBaseNetView, boolean showDialog, boolean showToast) {
        super(iBaseNetView, showDialog, showToast);
        this.wheelSurfUI = wheelSurfUI;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        // The spinning flag is reset after the base class has handled the error.
        this.wheelSurfUI.setSpinning(false);
    }

    @Override
    public void onNext(Response<ClickTurntableRet> response) {
        super.onNext(response);
        if (response.Status == 200) {
            WheelSurfUI wheelSurfUI = this.wheelSurfUI;
            // The server's gift id is translated into the wheel's own index before rotating, and
            // that index is also used for the coin-slot check.
            int prizeIndex = WheelSurfUI.mapPrize(wheelSurfUI, ((ClickTurntableRet) response.Result).getInfo().getGifId());
            ((WheelSurfView) this.wheelSurfUI.findViewById(R.id.wheelSurfView)).startRotate(prizeIndex);
            this.wheelSurfUI.setLastPrize(((ClickTurntableRet) response.Result).getInfo().getCoin());
            // A prize in any of the four coin slots triggers the coin refresh; every other prize
            // posts nothing.
            if ((prizeIndex == WheelSurfUI.coin1Id(this.wheelSurfUI) || prizeIndex == WheelSurfUI.coin2Id(this.wheelSurfUI) || prizeIndex == WheelSurfUI.coin3Id(this.wheelSurfUI)) || prizeIndex == WheelSurfUI.coin4Id(this.wheelSurfUI)) {
                EventBus.getDefault().post(CmdEvent.REFRESH_COIN);
            }
            return;
        }
        // Reached only for non-200 statuses, which the early return leaves as the only path here.
        this.wheelSurfUI.setSpinning(false);
    }
}
