/*
 * Handles the server's answer to a classify upload for UpdateClassifyPresenter. It stores no sync
 * time and posts no event. XtmObserver's handling runs first, then a hint is shown on error or on
 * status 201.
 */
package com.obdeno.bookkeeping.util;

import app.hint.HintUtils;

import com.obdeno.bookkeeping.bean.StringIdBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

class ClassifySyncObserver extends XtmObserver<StringIdBean> {
    final UpdateClassifyPresenter presenter;

    ClassifySyncObserver(UpdateClassifyPresenter ps, IBaseNetView iBaseNetView, boolean showDialog, boolean showToast) {
        super(iBaseNetView, showDialog, showToast);
        presenter=ps;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        HintUtils.showText("网络连接失败,请重试");
    }

    @Override
    public void onNext(Response<StringIdBean> data) {
        super.onNext(data);
        // Any other status shows nothing beyond what super.onNext does.
        if (data.Status == 201) {
            HintUtils.showText("数据同步成功！");
        }
    }
}
