/*
 * Kotlin extension entry point that wraps clickAction in a DebouncedClickListener, so repeated
 * taps on the view within ClickThrottle's window are dropped.
 */
package com.obdeno.bookkeeping.widget;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NoDoubleClickKt {

    /**
     * 防抖点击监听器
     * @param clickAction 真正的、点击事件回调代码块
     */
    public static final void setNoDoubleClickListener(View $this$setNoDoubleOnClickListener, Function0<?> clickAction) {
        Intrinsics.checkParameterIsNotNull($this$setNoDoubleOnClickListener, "$this$setNoDoubleOnClickListener");
        Intrinsics.checkParameterIsNotNull(clickAction, "clickAction");

        // Replaces any click listener already on the view; the view is stored so the listener
        // compares its hash.
        $this$setNoDoubleOnClickListener.setOnClickListener(new DebouncedClickListener($this$setNoDoubleOnClickListener, clickAction));
    }

}
