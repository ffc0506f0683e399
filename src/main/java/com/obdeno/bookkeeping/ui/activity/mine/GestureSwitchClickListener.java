/*
 * Handles a click on the gesture-password switch: an enabled state opens SetSafeUI in set mode, a
 * disabled state opens VerificationUI in close mode.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

import com.obdeno.bookkeeping.ClickEvent;
import com.obdeno.bookkeeping.util.FastClickGuard;
import com.umeng.analytics.MobclickAgent;

class GestureSwitchClickListener implements View.OnClickListener {
    final boolean enabled;
    /**
     * Holds the GestureCheckedListener; safeUi.safeUi reaches the SafeUI used as the launch
     * context.
     */
    final GestureCheckedListener safeUi;

    GestureSwitchClickListener(GestureCheckedListener safeUi, boolean enabled) {
        this.safeUi = safeUi;
        this.enabled = enabled;
    }

    @Override
    public void onClick(View v) {
        if (this.enabled) {
            // Both branches skip the launch when FastClickGuard reports a fast click; only the
            // enabling path logs the analytics event.
            if (!FastClickGuard.isFastClick(2131230852)) {
                MobclickAgent.onEvent(this.safeUi.safeUi, ClickEvent.click_gesture_btn.getEventName());
                SetSafeUI.launch(this.safeUi.safeUi, "set");
            }
        } else if (!FastClickGuard.isFastClick(2131230852)) {
            VerificationUI.launch(this.safeUi.safeUi, "close");
        }
    }
}
