package com.obdeno.bookkeeping.ui.activity;

import com.obdeno.bookkeeping.bean.GussTextBean;
import com.obdeno.bookkeeping.ui.adapter.GuessTextAdapter;

import app.util.ToastUtil;

/**
 * Handles a tap on a candidate letter in the idiom game.
 */
class GuessIdiomItemClickListener implements GuessTextAdapter.OnGuessTextSelectListener {

    GuessIdiomItemClickListener(GuessIdiomActivity guessIdiomActivity) {
        this.guessIdiomActivity=guessIdiomActivity;
    }
    final GuessIdiomActivity guessIdiomActivity;

    @Override
    public void onSelect(int position) {

        // With no count left, a tap only shows a toast and the letter stays visible.
        if (guessIdiomActivity.videoCount <= 0) {
            ToastUtil.INSTANCE.showToast("今日答题次数已用完，明天继续吧");
            return;
        }

        ((GussTextBean) guessIdiomActivity.letters.get(position)).setVisibile(false);

        // The tapped letter is hidden and the list refreshed before its text, the current step and
        // its position go to fillSlot.
        guessIdiomActivity.letterAdapter.notifyDataSetChanged();

        guessIdiomActivity.fillSlot(((GussTextBean) guessIdiomActivity.letters.get(position)).getText(), guessIdiomActivity.inputStep, position);


    }
}
