/*
 * Kotlin no-argument callback that closes the SearchProductResultUI given at construction; invoke
 * calls finishActivity, which calls finish on that screen, and returns Unit.
 */
package com.obdeno.bookkeeping.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SearchProductResultFinisher extends Lambda<Unit> implements Function0<Unit> {

   final SearchProductResultUI ui;

   SearchProductResultFinisher(SearchProductResultUI ui) {
      super(0);
      this.ui = ui;
   }

   @Override
   public Unit invoke() {
      finishActivity();
      return Unit.INSTANCE;
   }

   public final void finishActivity() {
      this.ui.finish();
   }
}
