/*
 * Item click handler for a finance fragment list that selects the tapped tag by its adapter
 * position.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdeno.bookkeeping.util.RapidClickGuard;

public final class ItemClickListener extends OnItemClickListener {
   final FinanceFragment fragment;

   ItemClickListener(FinanceFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
      // Clicks that RapidClickGuard reports as rapid are dropped, so the tag is not reselected
      // over and over.
      if (!RapidClickGuard.isRapidClick()) {
         this.fragment.selectTag(position);
      }

   }
}
