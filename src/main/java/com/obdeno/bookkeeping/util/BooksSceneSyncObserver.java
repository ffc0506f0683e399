/*
 * Handles the reply to a books-scene upload from UpdateBooksScenePresenter. A failure adds a retry
 * hint after the base error handling. A 201 status stores the server time and shows a success
 * hint.
 */
package com.obdeno.bookkeeping.util;

import app.hint.HintUtils;

import com.obdeno.bookkeeping.bean.StringIdBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

class BooksSceneSyncObserver extends XtmObserver<StringIdBean> {
    final UpdateBooksScenePresenter presenter;

    BooksSceneSyncObserver(UpdateBooksScenePresenter updateBooksScenePresenter, IBaseNetView iBaseNetView, boolean showDialog, boolean showToast) {
        super(iBaseNetView, showDialog, showToast);
        this.presenter = updateBooksScenePresenter;
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        HintUtils.showText("网络连接失败,请重试！");
    }

    @Override
    public void onNext(Response<StringIdBean> response) {
        super.onNext(response);
        // Unlike BillSyncObserver, success here posts no refresh event.
        if (response.Status == 201) {
            UserSettings.setSynchronizationTime(response.ServerTime);
            HintUtils.showText("数据同步成功！");
        }
    }
}
