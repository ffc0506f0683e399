/*
 * Countdown for the reward dialog. Each tick writes the seconds left into a label. On finish the
 * label drops the number, the close image appears, the countdown container turns INVISIBLE and the
 * reward image is enabled.
 */
package com.obdeno.bookkeeping.ad.view;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RewardCountDownTimer extends CountDownTimer {
    final ImageView closeView;
    final RelativeLayout countDownContainer;
    final TextView countDownText;
    final ImageView rewardView;
    final int seconds;

    RewardCountDownTimer(TextView textView, ImageView imageView, RelativeLayout relativeLayout, ImageView imageView2, int seconds, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.countDownText = textView;
        this.closeView = imageView;
        this.countDownContainer = relativeLayout;
        this.rewardView = imageView2;
        this.seconds = seconds;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Floor division: 3400 ms left shows 3.
        int secondsLeft = (int) (millisUntilFinished / ((long) 1000));
        TextView textView = this.countDownText;
        textView.setText("限时" + secondsLeft + "秒领取");
    }

    @Override
    public void onFinish() {
        TextView textView = this.countDownText;
        textView.setText("限时领取");
        ImageView imageView = this.closeView;
        imageView.setVisibility(View.VISIBLE);
        RelativeLayout relativeLayout = this.countDownContainer;
        // INVISIBLE rather than GONE keeps the container's space, so the rest of the dialog does
        // not shift.
        relativeLayout.setVisibility(View.INVISIBLE);
        ImageView imageView2 = this.rewardView;
        imageView2.setEnabled(true);
    }
}
