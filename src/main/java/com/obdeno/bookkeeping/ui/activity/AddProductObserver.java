/*
 * Handles the response to adding a product. On status 200 it shows a success toast, posts
 * CmdEvent.REFRESH_EARNINGS on the default EventBus for any subscriber of that event, and finishes
 * AddEarmingsUI. Any other status leaves the screen open.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import app.util.ToastUtil;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

public final class AddProductObserver extends XtmObserver<Object> {
    final AddEarmingsUI ui;

    @Override
    public void onNext(Response<Object> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        super.onNext(t);
        if (t.Status == 200) {
            ToastUtil.INSTANCE.showToast("添加产品成功！");
            EventBus.getDefault().post(CmdEvent.REFRESH_EARNINGS);
            this.ui.finish();
        }
    }

    AddProductObserver(AddEarmingsUI ui, IBaseNetView view, boolean showLoading, boolean showError) {
        super(view, showLoading, showError);
        this.ui = ui;
    }
}
