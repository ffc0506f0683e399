/*
 * Handles the server's answer to a hint request in the idiom game. On success, the activity's
 * selected characters are replaced with the hinted ones and showAnswer redraws the board. A failed
 * status or an error clears the slots and makes every letter visible again, refreshing each
 * adapter row. The observer reads and writes the activity's selectedChars, letters and
 * letterAdapter directly.
 */
package com.obdeno.bookkeeping.ui.activity;

import app.util.ToastUtil;
import com.obdeno.bookkeeping.bean.GussTextBean;
import com.obdeno.bookkeeping.bean.promptBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

class GuessIdiomPromptObserver extends XtmObserver<promptBean> {
    final GuessIdiomActivity activity;

    GuessIdiomPromptObserver(GuessIdiomActivity ui, IBaseNetView holder, boolean showDialog, boolean showToast) {
        super(holder, showDialog, showToast);
        this.activity = ui;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        // After the base error handling, the board is put back to its starting state so the player
        // can try again.
        this.activity.resetSlots();
        // Each letter is re-shown and its row notified on its own, so the letter grid matches the
        // emptied slots.
        for (int i = 0; i < this.activity.letters.size(); i++) {
            ((GussTextBean) this.activity.letters.get(i)).setVisibile(Boolean.valueOf(true));
            this.activity.letterAdapter.notifyItemChanged(i);
        }
    }

    @Override
    public void onNext(Response<promptBean> t) {
        super.onNext(t);
        // Only status 200 counts as success; a 200 with a null Result leaves the board unchanged.
        if (t.Status == 200) {
            promptBean promptBean = t.Result;
            if (promptBean != null) {
                if (this.activity.selectedChars != null) {
                    this.activity.selectedChars.clear();
                }
                // Replaces the selected characters with the hinted ones, then showAnswer
                // redraws the board from them.
                this.activity.selectedChars.addAll(promptBean.getPrompt());
                ToastUtil.INSTANCE.showToast("已成功获取提示");
                this.activity.showAnswer();
            }
        } else {
            // Same reset as onError, followed by the server's error message.
            this.activity.resetSlots();
            for (int i = 0; i < this.activity.letters.size(); i++) {
                ((GussTextBean) this.activity.letters.get(i)).setVisibile(Boolean.valueOf(true));
                this.activity.letterAdapter.notifyItemChanged(i);
            }
            ToastUtil.INSTANCE.showToast(t.ErrorMsg);
        }
    }
}
