/*
 * Kotlin no-argument callback that checks the product selection before
 * SearchProductResultUI.collectSelectIds runs. An empty selection is refused with a toast. When
 * the screen was opened from ProductComparisonUI, a total above 6 is also refused with a toast.
 */
package com.obdeno.bookkeeping.ui.activity;

import app.util.ToastUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SearchProductResultSubmitAction extends Lambda<Unit> implements Function0<Unit> {

   final SearchProductResultUI ui;

   SearchProductResultSubmitAction(SearchProductResultUI ui) {
      super(0);
      this.ui = ui;
   }

   @Override
   public Unit invoke() {
      confirmSelection();
      return Unit.INSTANCE;
   }

   public final void confirmSelection() {
      if (this.ui.getSelectedBeans().isEmpty()) {
         ToastUtil.INSTANCE.showToast("选择不能为空！");
      } else if (Intrinsics.areEqual(this.ui.getFromType(), "ProductComparisonUI") && this.ui.getSelectedBeans().size() + this.ui.getSelectCount() > 6) {
         ToastUtil.INSTANCE.showToast("一次性最多对比6个产品");
      } else {
         this.ui.collectSelectIds();
      }
   }
}
