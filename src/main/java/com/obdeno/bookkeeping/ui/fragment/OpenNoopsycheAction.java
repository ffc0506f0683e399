/*
 * Kotlin no-argument function object that opens NoopsycheUI from the finance fragment. invoke logs
 * an intelligence-button analytics event, then opens the screen with the fragment's context and
 * returns Unit.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.content.Context;

import com.obdeno.bookkeeping.ClickEvent;
import com.obdeno.bookkeeping.ui.activity.NoopsycheUI;
import com.umeng.analytics.MobclickAgent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OpenNoopsycheAction extends Lambda implements Function0 {
   OpenNoopsycheAction(FinanceFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      this.openPage();
      return Unit.INSTANCE;
   }

   public final void openPage() {
      MobclickAgent.onEvent(this.fragment.getContext(), ClickEvent.click_intelligence_btn.getEventName());
      NoopsycheUI.Companion companion = NoopsycheUI.companion;
      Context context = this.fragment.getContext();
      // A fragment with no context throws NullPointerException here, so open never receives null.
      if (context == null) {
         Intrinsics.throwNpe();
      }

      companion.open(context);
   }

   final FinanceFragment fragment;
}
