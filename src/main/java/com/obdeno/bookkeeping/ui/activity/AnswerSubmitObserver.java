/*
 * Handles the server reply to a submitted idiom answer by writing GuessIdiomActivity's counters,
 * labels and progress view directly. On a 200 status it spends one from videoCount and adds the
 * returned coin to hintCount. It then increments skipCount, clears the answer slots and opens a
 * reward dialog. Before the dialog, a nonzero last value restarts the game. On error every option
 * item in listDate is made visible again and redrawn one position at a time.
 */
package com.obdeno.bookkeeping.ui.activity;

import app.util.ToastUtil;
import com.obdeno.bookkeeping.ad.view.AdRewardDialogs;
import com.obdeno.bookkeeping.bean.AnswerSubmitBean;
import com.obdeno.bookkeeping.bean.GussTextBean;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * 成语答题：提交答案
 */
class AnswerSubmitObserver extends XtmObserver<AnswerSubmitBean> {

    final GuessIdiomActivity activity;

    AnswerSubmitObserver(GuessIdiomActivity activity, IBaseNetView view, boolean isShowToast, boolean isShowDialog) {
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
        // Each entry of listDate is cast to GussTextBean, so the list must hold only that type.
        for (int i = 0; i < activity.listDate.size(); i++) {
            ((GussTextBean) activity.listDate.get(i)).setVisibile(true);
            activity.gussAdapter.notifyItemChanged(i);
        }
    }

    @Override
    public void onNext(Response<AnswerSubmitBean> response) {
        super.onNext(response);
        if (response.Status == 200) {
            // One use is spent and the returned coin is added, e.g. videoCount 5, hintCount 10 and
            // coin 3 become 4 and 13.
            activity.videoCount -= 1;
            activity.coinText.setText(activity.videoCount + "");
            activity.hintCount += response.Result.getCoin();
            EventBus.getDefault().post(CmdEvent.REFRESH_COIN);
            activity.skipCount = activity.skipCount + 1;
            activity.timesText.setText(activity.hintCount + "");

            activity.progressView.setData(activity.extraItems, activity.skipCount);
            // pendingIndex carries the coin into the dialog below, and SkipQuestionObserver passes
            // the same field to its own restart dialog.
            activity.pendingIndex = response.Result.getCoin();
            activity.resetSlots();
            String title;
            // A last value of 0 keeps the current game and the first title; any other value runs
            // restartGame and uses the restart title.
            if (response.Result.getLast() == 0) {
                title = "继续答题";
            } else {
                activity.restartGame();
                title = "重新开始";
            }
            AdRewardDialogs.INSTANCE.showConfirmRewardDialog(activity, activity.pendingIndex, title, true, "GuessBanner", "GuessVideo", 27);
        } else {
            ToastUtil.INSTANCE.showToast(response.ErrorMsg);
        }

    }
}
