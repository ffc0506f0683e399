/*
 * Text view that counts down in whole seconds while disabled, then re-enables with fixed retry
 * text when time runs out. The setters set length, suffix and idle text before startTime, or
 * onCreate which just calls it, launches a timer that steps once a second. stop cancels it, and
 * detaching from the window calls stop so ticks no longer touch a removed view.
 */
package com.obdeno.bookkeeping.customview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.obdeno.bookkeeping.R;

/*
 *  计时bnt
 * */
public final class TimeButton extends AppCompatTextView {

    private CountDownTimer mCountDownTimer;
    //默认倒计时时长
    private long length = 60 * 1000;
    private String textafter = "s";
    private String textbefore = "获取验证码";
    private final String textComplete = "重新获取";


    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void onCreate() {
        startTime();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    /**
     * Takes milliseconds and only affects timers started afterwards.
     */
    public final TimeButton setLenght(long length) {
        this.length = length;
        return this;
    }

    public final TimeButton setTextAfter(String text1) {
        textafter = text1;
        return this;
    }

    public final TimeButton setTextBefore(String text0) {
        textbefore = text0;
        setText(this.textbefore);
        this.setTextColor(this.getResources().getColorStateList(R.color.tv_blue));
        return this;
    }

    public final void startTime() {
        this.setEnabled(false);
        // Each tick reads textafter at that moment, so changing the suffix mid-count takes effect
        // on the next tick.
        mCountDownTimer = new CountDownTimer(length, 1000L) {
            @Override
            public void onFinish() {
                TimeButton.this.setEnabled(true);
                TimeButton.this.setText(textComplete);
                TimeButton.this.setTextColor(TimeButton.this.getResources().getColorStateList(R.color.tv_blue));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder: 59,400 ms left shows as 59 followed by the
                // suffix, e.g. "59s".
                TimeButton.this.setText((millisUntilFinished / 1000) + textafter);
                TimeButton.this.setTextColor(TimeButton.this.getResources().getColor(R.color.button_enable));
            }

        }.start();
    }

    public final void stop() {
        if (this.mCountDownTimer != null) {
            this.mCountDownTimer.cancel();
            this.mCountDownTimer = null;
        }
    }
}
