/*
 * Handles the server's answer to the full account upload for UpdateAccountPresenter. XtmObserver's
 * own handling runs first in both callbacks. A failure then adds a network error hint. Status 201
 * stores the server time as the sync time, shows a success hint and posts REFRESH_DATA_ONE on the
 * default EventBus.
 */
package com.obdeno.bookkeeping.util;

import app.hint.HintUtils;

import com.obdeno.bookkeeping.bean.StringIdBean;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * Observer for the full account upload.
 */
class AccountSyncObserver extends XtmObserver<StringIdBean> {
    final UpdateAccountPresenter presenter;

    AccountSyncObserver(UpdateAccountPresenter updateAccountPresenter, IBaseNetView iBaseNetView, boolean showDialog, boolean showToast) {
        super(iBaseNetView, showDialog, showToast);
        this.presenter = updateAccountPresenter;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        HintUtils.showText("网络连接失败,请重试！");
    }

    @Override
    public void onNext(Response<StringIdBean> response) {
        super.onNext(response);
        // Status 201 is success, as for the other full uploads.
        if (response.Status == 201) {
            UserSettings.setSynchronizationTime(response.ServerTime);
            HintUtils.showText("数据同步成功！");
            // Posted only on 201; any other status leaves the sync time unchanged and posts
            // nothing.
            EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
        }
    }
}
