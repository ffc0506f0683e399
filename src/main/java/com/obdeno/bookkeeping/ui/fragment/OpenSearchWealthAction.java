/*
 * Kotlin no-argument function object that opens the wealth management search screen from the
 * finance fragment's context and returns Unit. It logs no analytics event.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.content.Context;

import com.obdeno.bookkeeping.ui.activity.SearchWealthManagementUI;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OpenSearchWealthAction extends Lambda implements Function0 {
   OpenSearchWealthAction(FinanceFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      this.openPage();
      return Unit.INSTANCE;
   }

   public final void openPage() {
      SearchWealthManagementUI.Companion companion = SearchWealthManagementUI.Companion;
      Context context = this.fragment.getContext();
      // With no context, as when the fragment is detached, this throws NullPointerException before
      // launch.
      if (context == null) {
         Intrinsics.throwNpe();
      }

      companion.launch(context);
   }

   final FinanceFragment fragment;
}
