package com.obdeno.bookkeeping.ui.activity;

/**
 * 收益排行
 */
final class EarningsRankOpenAddAction extends d.d.b.Lambda implements d.d.a.Function0 {
    final EarningsRankUI earningsUI;

    EarningsRankOpenAddAction(EarningsRankUI earningsRankUI) {
        super(0);
        this.earningsUI = earningsRankUI;
    }

    @Override
    public Object invoke() {
        openAddEarningsPage();
        return d.Unit.INSTANCE;
    }

    public final void openAddEarningsPage() {
        // the second argument is left at its default value
        AddEarmingsUI.Companion.start$default(AddEarmingsUI.companion, this.earningsUI, null, 2, null);
    }
}
