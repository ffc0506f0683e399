/*
 * Handles the server reply to skipping a question in GuessIdiomActivity. On success with
 * retryCount 1, as set from the current idiom's last value, it opens the restart reward dialog
 * with pendingIndex. AnswerSubmitObserver sets pendingIndex to the coin of a successful
 * submission. With any other retryCount, one is spent from videoCount, its label is updated and
 * the next idiom is loaded.
 */
package com.obdeno.bookkeeping.ui.activity;

import app.util.ToastUtil;
import com.obdeno.bookkeeping.ad.view.AdRewardDialogs;
import com.obdeno.bookkeeping.bean.skipBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

/**
 * 成语答题：跳过题目
 */
class SkipQuestionObserver extends XtmObserver<skipBean> {

    final GuessIdiomActivity activity;

    SkipQuestionObserver(GuessIdiomActivity activity, IBaseNetView view, boolean isShowToast, boolean isShowDialog) {
        super(view, isShowToast, isShowDialog);
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Response<skipBean> response) {
        super.onNext(response);
        if (response.Status == 200) {
            if (activity.retryCount == 1) {
                //弹窗拉起广告
                AdRewardDialogs.INSTANCE.showConfirmRewardDialog(activity, activity.pendingIndex, "重新开始", true, "GuessBanner", "GuessVideo", 27);
            } else {
                ToastUtil.INSTANCE.showToast("已成功跳过题目，请继续答题");
                activity.videoCount -= 1;
                activity.coinText.setText(activity.videoCount + "");
                activity.loadNextIdiom();
            }
        } else {
            // A non-200 status leaves every counter unchanged and only shows the server message.
            ToastUtil.INSTANCE.showToast(response.ErrorMsg);
        }

    }
}
