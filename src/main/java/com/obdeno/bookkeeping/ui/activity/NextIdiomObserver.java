/*
 * Applies the next idiom from the server to GuessIdiomActivity. It stores the whole bean in
 * nextIdiom, its answer in expectedEnding, its id in idiomId and its last value in retryCount. It
 * also shows its image and sets the video buttons to state 0. The option characters are then
 * replaced from the bean's items and redrawn. A non-200 status only shows the error message as a
 * toast, and a null Result changes nothing.
 */
package com.obdeno.bookkeeping.ui.activity;

import app.util.ToastUtil;
import com.obdeno.bookkeeping.bean.NextIdiomBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

/**
 * 成语答题：下一则成语
 */
class NextIdiomObserver extends XtmObserver<NextIdiomBean> {

    final GuessIdiomActivity activity;

    NextIdiomObserver(GuessIdiomActivity activity, IBaseNetView view, boolean isShowToast, boolean isShowDialog) {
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
    public void onNext(Response<NextIdiomBean> response) {
        super.onNext(response);
        if (response.Status == 200) {
            if (response.Result != null) {
                activity.nextIdiom = response.Result;
                activity.expectedEnding = response.Result.getAnswer();
                activity.cornerImage.setImageURI(response.Result.getImg_url());
                activity.idiomId = response.Result.getId();
                // SkipQuestionObserver reads retryCount: a value of 1 makes a successful skip open
                // the restart reward dialog instead of loading another idiom.
                activity.retryCount = activity.nextIdiom.getLast();
                activity.updateVideoButtons(0);
                if (activity.answerChars != null) {
                    activity.answerChars.clear();
                }
                // With null items, answerChars stays cleared and refreshOptions is not called.
                if (response.Result.getItems() != null) {
                    activity.answerChars.addAll(response.Result.getItems());
                    activity.refreshOptions();
                }
            }
        } else {
            ToastUtil.INSTANCE.showToast(response.ErrorMsg);
        }

    }
}
