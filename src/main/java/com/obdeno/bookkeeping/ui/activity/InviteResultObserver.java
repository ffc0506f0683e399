/*
 * Handles the reply to an invite submission made from a dialog. On status 200 it broadcasts a coin
 * refresh, shows the reward confirmation and dismisses the dialog; any other status returns early
 * and leaves the dialog open.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.app.Dialog;

import com.obdeno.bookkeeping.ad.view.AdRewardDialogs;
import com.obdeno.bookkeeping.bean.BaseBean;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import org.greenrobot.eventbus.EventBus;

class InviteResultObserver extends XtmObserver<BaseBean> {
    final InvitefriendsUI ui;
    final Dialog dialog;

    InviteResultObserver(InvitefriendsUI ui, IBaseNetView iBaseNetView, boolean loading, boolean isToast, Dialog dialog) {
        super(iBaseNetView, loading, isToast);
        this.ui = ui;
        this.dialog = dialog;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Response<BaseBean> t) {
        super.onNext(t);
        if (t.Status != 200) {
            return;
        }
        EventBus.getDefault().post(CmdEvent.REFRESH_COIN);
        // The reward amount is countryCode parsed as an integer, so DicInfoObserver must already
        // have stored a numeric value there; otherwise parseInt throws before the dialog is
        // dismissed.
        AdRewardDialogs.INSTANCE.showConfirmRewardDialog(ui, Integer.parseInt(ui.countryCode), "我知道了",
                true, "InviteBanner", "InviteVideo", 15);

        dialog.dismiss();

    }
}
