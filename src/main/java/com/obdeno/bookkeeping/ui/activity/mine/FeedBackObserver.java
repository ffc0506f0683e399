/*
 * Handles the reply to a feedback submission from FeedBackUI. On status 200 it toasts a thank-you,
 * hides the keyboard and finishes the screen. On any other status it toasts the message from
 * Result's getErrorMsg rather than the response's own ErrorMsg. Transport errors get only the base
 * handling.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import com.obdeno.bookkeeping.bean.BaseBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.util.KeyboardUtil;

import app.util.ToastUtil;

class FeedBackObserver extends XtmObserver<BaseBean> {
    final FeedBackUI feedBackUI;

    FeedBackObserver(FeedBackUI feedBackUI, IBaseNetView view, boolean showProgress, boolean showError) {
        super(view, showProgress, showError);
        this.feedBackUI = feedBackUI;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Response<BaseBean> baseBeanResponse) {
        super.onNext(baseBeanResponse);
        if (baseBeanResponse.Status != 200) {
            ToastUtil.INSTANCE.showToast(baseBeanResponse.Result.getErrorMsg());
        } else {
            ToastUtil.INSTANCE.showToast("感谢您的反馈！");
            // The keyboard is hidden while the activity still exists, before finish is called.
            KeyboardUtil.hideKeyboard(feedBackUI);
            feedBackUI.finish();
        }
    }
}
