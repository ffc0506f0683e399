/*
 * Handles the reply to UpdateBudgetPresenter.requestSync, the empty request sent when the budget
 * queue is empty or after a batch sync succeeds. Only a 201 status is acted on: it stores the
 * server time, shows a success toast and posts a refresh event.
 */
package com.obdeno.bookkeeping.util;

import app.hint.HintUtils;

import com.obdeno.bookkeeping.bean.StringIdBean;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import org.greenrobot.eventbus.EventBus;

class BudgetSyncCompleteObserver extends XtmObserver<StringIdBean> {
    final UpdateBudgetPresenter presenter;

    BudgetSyncCompleteObserver(UpdateBudgetPresenter owner, IBaseNetView view, boolean b, boolean public_block) {
        super(view, b, public_block);

        presenter = owner;

    }

     @Override
     public void onError(Throwable ex) {
         super.onError(ex);
     }

     @Override
     public void onNext(Response<StringIdBean> bean) {
         super.onNext(bean);
         // The expected code here is 201, unlike the 200 that the per-entry observers check.
         if (bean.Status == 201) {
             UserSettings.setSynchronizationTime(bean.ServerTime);
             HintUtils.showText("数据同步成功！");
             EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE);
         }
     }
}
