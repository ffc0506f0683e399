/*
 * A no-argument Kotlin function object that opens the add-earnings screen from the earnings-rank
 * screen. It returns Unit, so it fits wherever a Function0 callback is expected.
 */
package com.obdeno.bookkeeping.ui.activity;

/**
 * 收益排行
 */
final class EarningsRankOpenAddAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final EarningsRankUI earningsUI;

    EarningsRankOpenAddAction(EarningsRankUI earningsRankUI) {
        // The 0 passed to Lambda is the function's arity, matching the no-argument invoke.
        super(0);
        this.earningsUI = earningsRankUI;
    }

    @Override
    public Object invoke() {
        openAddEarningsPage();
        return kotlin.Unit.INSTANCE;
    }

    public final void openAddEarningsPage() {
        // the second argument is left at its default value
        AddEarmingsUI.Companion.start(this.earningsUI, "");
    }
}
