/*
 * Kotlin no-argument function object that opens the product list screen and passes the finance
 * fragment's currently selected position. Unlike the other open actions, it logs no analytics
 * event.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.content.Context;

import com.obdeno.bookkeeping.ui.activity.ProductListUI;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OpenProductListAction extends Lambda implements Function0 {
   OpenProductListAction(FinanceFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      this.openPage();
      return Unit.INSTANCE;
   }

   public final void openPage() {
      ProductListUI.Companion companion = ProductListUI.companion;
      Context context = this.fragment.getContext();
      // A missing context throws NullPointerException here rather than being passed to start.
      if (context == null) {
         Intrinsics.throwNpe();
      }

      companion.start(context, this.fragment.getSelectedPosition());
   }

   final FinanceFragment fragment;
}
