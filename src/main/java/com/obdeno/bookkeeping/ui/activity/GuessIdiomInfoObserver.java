/*
 * Loads the idiom game's status into GuessIdiomActivity. today_coin goes to hintCount, last_count
 * to videoCount and right_count to skipCount. Both counter labels and the progress view are then
 * redrawn. A non-200 status only shows the server's error message as a toast, and a 200 with a
 * null Result changes nothing.
 */
package com.obdeno.bookkeeping.ui.activity;

import app.util.ToastUtil;
import com.obdeno.bookkeeping.bean.IdiomInfoBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

/**
 * 成语答题：响应信息
 */
class GuessIdiomInfoObserver extends XtmObserver<IdiomInfoBean> {

    final GuessIdiomActivity activity;

    GuessIdiomInfoObserver(GuessIdiomActivity activity, IBaseNetView view, boolean isShowToast, boolean isShowDialog) {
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
    public void onNext(Response<IdiomInfoBean> response) {
        super.onNext(response);
        if (response.Status == 200) {
            if (response.Result != null) {
                activity.hintCount = response.Result.getToday_coin();
                activity.videoCount = response.Result.getLast_count();
                activity.skipCount = response.Result.getRight_count();
                activity.coinText.setText(activity.videoCount + "");
                activity.timesText.setText(activity.hintCount + "");
                if (activity.extraItems != null) {
                    // extraItems is cleared and refilled in place rather than replaced, so the
                    // same list instance reaches progressView together with the new skipCount.
                    activity.extraItems.clear();
                }
                activity.extraItems.addAll(response.Result.getExtra());
                activity.progressView.setData(activity.extraItems, activity.skipCount);
            }
        } else {
            ToastUtil.INSTANCE.showToast(response.ErrorMsg);
        }

    }
}
