/*
 * Wraps an EarningsRankUI as a no-argument Kotlin function that closes that screen when invoked,
 * so Kotlin code expecting a Function0 can trigger it.
 */
package com.obdeno.bookkeeping.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EarningsRankFinishAction extends Lambda<Object> implements Function0<Object> {
    final EarningsRankUI activity;

    EarningsRankFinishAction(EarningsRankUI ui) {
        super(0);
        activity = ui;
    }

    @Override
    public Object invoke() {
        finishActivity();
        // Returns Unit because Function0 callers expect a value even though closing the screen
        // produces none.
        return Unit.INSTANCE;
    }

    public final void finishActivity() {
        activity.finish();
    }
}
