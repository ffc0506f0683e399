/*
 * Handles the server reply to an add request made from ClockUI. A status other than 200 shows the
 * server's ErrorMsg and stops. Status 200 shows a success toast and then reloads the activity's
 * notification list so the new entry appears.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import app.util.ToastUtil;
import com.obdeno.bookkeeping.bean.BaseBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

class AddSuccessObserver extends XtmObserver<BaseBean> {
    final ClockUI activity;
    AddSuccessObserver(ClockUI activity, IBaseNetView view, boolean isShowLoading, boolean isShowError) {
        super(view, isShowLoading, isShowError);
        this.activity = activity;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
    }

    @Override
    public void onNext(Response<BaseBean> response) {
        // Base handling runs first; the reload below is reached only when the status is 200.
        super.onNext(response);
        if (response.Status != 200) {
            ToastUtil.INSTANCE.showToast(response.ErrorMsg);
            return;
        } else {
            ToastUtil.INSTANCE.showToast("添加成功");
        }
        //获取数据
        activity.loadNotifyList();

    }
}
