/*
 * No-argument function that closes the search result screen when invoked and returns Unit.
 */
package com.obdeno.bookkeeping.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SearchResultFinishAction extends Lambda implements Function0 {
    final SearchResultUI ui;

    SearchResultFinishAction(SearchResultUI ui) {
        super(0);
        this.ui = ui;
    }

    @Override
    public Object invoke() {
        finishActivity();
        return Unit.INSTANCE;
    }

    public final void finishActivity() {
        this.ui.finish();
    }
}
