/*
 * invoke delegates to launchSearchWealth and returns Unit, so the launch can be handed to Kotlin
 * code typed as Function0, with the BankRankUI passed at construction as the launching screen.
 */
package com.obdeno.bookkeeping.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument lambda that opens SearchWealthManagementUI from this BankRankUI.
 */
final class BankRankSearchAction extends Lambda<Unit> implements Function0<Unit> {

   final BankRankUI ui;

   BankRankSearchAction(BankRankUI ui) {
      // super(0) sets the Kotlin lambda arity to zero, matching Function0.
      super(0);
      this.ui = ui;
   }

   @Override
   public Unit invoke() {
      launchSearchWealth();
      return Unit.INSTANCE;
   }

   public final void launchSearchWealth() {
      SearchWealthManagementUI.Companion.launch(this.ui);
   }
}
