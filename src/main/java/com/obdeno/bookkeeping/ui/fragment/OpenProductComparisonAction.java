/*
 * Kotlin no-argument function object that opens the product comparison screen from the finance
 * fragment. invoke logs a product-comparison analytics event, then starts the screen with the
 * fragment's context, an empty string and null, and returns Unit.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.content.Context;

import com.obdeno.bookkeeping.ClickEvent;
import com.obdeno.bookkeeping.ui.activity.ProductComparisonUI;
import com.umeng.analytics.MobclickAgent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OpenProductComparisonAction extends Lambda implements Function0 {
   OpenProductComparisonAction(FinanceFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      this.openPage();
      return Unit.INSTANCE;
   }

   public final void openPage() {
      MobclickAgent.onEvent(this.fragment.getContext(), ClickEvent.click_product_contrast.getEventName());
      ProductComparisonUI.Companion companion = ProductComparisonUI.Companion;
      Context context = this.fragment.getContext();
      // A detached fragment has no context; this throws NullPointerException before start is
      // reached.
      if (context == null) {
         Intrinsics.throwNpe();
      }

      // the second and third parameters keep their default values
      companion.start(context, "", null);
   }

   final FinanceFragment fragment;
}
