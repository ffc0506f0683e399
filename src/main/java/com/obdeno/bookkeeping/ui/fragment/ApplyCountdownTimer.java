/*
 * Counts down the event registration window and shows the remaining whole seconds in the time
 * label on each tick. When the countdown ends with a remaining count of exactly zero, it greys out
 * and disables the apply button, sets the closed-registration text and hides the apply icon. Views
 * come from the cache reached through the owner's fragment field. Each lookup is null-checked, so
 * a view that is gone is skipped.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.util.TimeUtil;

public final class ApplyCountdownTimer extends CountDownTimer {
    final EventRegistrationObserver fragment;
    /**
     * Remaining count given by the creator; only onFinish reads it.
     */
    final Integer remaining;
    final Object callback;

    ApplyCountdownTimer(EventRegistrationObserver fragment, Integer remaining, Object callback, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
        this.remaining = remaining;
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,999 ms left shows as 59 seconds.
        int sec = (int) (millisUntilFinished / 1000);
        TextView textView2 = (TextView) this.fragment.fragment.getCachedView(R.id.tv_time_number);
        if (textView2 != null) {
            textView2.setText(TimeUtil.formatSeconds(sec));
        }
    }

    @Override
    public void onFinish() {
        Integer num = this.remaining;
        // A null count or any nonzero count leaves the button as it is; only zero switches it to
        // the closed state.
        if (num != null && num.intValue() == 0) {
            LinearLayout linearLayout = (LinearLayout) this.fragment.fragment.getCachedView(R.id.ll_apply);
            if (linearLayout != null) {
                linearLayout.setBackgroundResource(R.drawable.btn_xtm_f3f5f6);
            }
            TextView textView = (TextView) this.fragment.fragment.getCachedView(R.id.tv_apply);
            if (textView != null) {
                textView.setText("活动报名截止");
            }
            TextView textView2 = (TextView) this.fragment.fragment.getCachedView(R.id.tv_apply);
            if (textView2 != null) {
                textView2.setTextColor(Color.parseColor("#859098"));
            }
            LinearLayout linearLayout2 = (LinearLayout) this.fragment.fragment.getCachedView(R.id.ll_apply);
            if (linearLayout2 != null) {
                linearLayout2.setEnabled(false);
            }
            ImageView imageView = (ImageView) this.fragment.fragment.getCachedView(R.id.iv_apply);
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }
    }
}
