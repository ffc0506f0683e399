/*
 * Click handler that delegates to FinanceFragment.refreshLoadingState for its fragment and keeps
 * no state of its own.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.view.View;

 final class HomeClickListener implements View.OnClickListener {
   HomeClickListener(FinanceFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      FinanceFragment.refreshLoadingState(this.fragment);
   }

   final FinanceFragment fragment;
}
