/*
 * Click listener that runs its action unless the same view was clicked again within
 * ClickThrottle's window, keeping no state of its own.
 */
package com.obdeno.bookkeeping.widget;

import android.view.View;

import kotlin.jvm.functions.Function0;

final class DebouncedClickListener implements View.OnClickListener {

    final View view;

    final Function0 action;

    DebouncedClickListener(View view, Function0 action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Views are told apart only by hashCode; a click on a different view always runs, whatever
        // the time.
        if (this.view.hashCode() != ClickThrottle.INSTANCE.getLastClickViewHash()) {
            ClickThrottle.INSTANCE.setLastClickViewHash(this.view.hashCode());
        } else {
            // 同一个 View 前后两次点击事件之间的间隔如果小于等于防抖间隔
            if (System.currentTimeMillis() - ClickThrottle.INSTANCE.getLastClickTime() <= ClickThrottle.INSTANCE.getDebounceInterval()) {
                return; // 不响应点击事件（吞掉点击事件）
            }
        }
        // Only clicks that run update the time: one runs at 1000 ms, the same view at 2400 is
        // dropped (1400 ≤ 1500), and at 2600 it runs.
        ClickThrottle.INSTANCE.setLastClickTime(System.currentTimeMillis());
        // 否则响应点击事件（执行自定义 onClick 点击事件）
        action.invoke();
    }

}
