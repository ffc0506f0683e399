package com.obdeno.bookkeeping.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument lambda that refreshes the SearchWealthManagementUI list for this BankRankUI.
 */
final class BankRankSearchAction extends Lambda implements Function0<Unit> {

   final BankRankUI ui;

   BankRankSearchAction(BankRankUI ui) {
      super(0);
      this.ui = ui;
   }

   @Override
   public Unit invoke() {
      launchSearchWealth();
      return Unit.INSTANCE;
   }

   public final void launchSearchWealth() {
      SearchWealthManagementUI.Companion.refreshList(this.ui);
   }
}
