/*
 * Forwards a tag click from NoopsycheAdapter to NoopsycheUI, which loads the answer for the
 * clicked question id.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.obdeno.bookkeeping.ui.adapter.NoopsycheAdapter;

public final class NoopsycheTagClickListener implements NoopsycheAdapter.OnTagClickListener {
   final NoopsycheUI ui;

   NoopsycheTagClickListener(NoopsycheUI ui) {
      this.ui = ui;
   }

   @Override
   public void onTagClick(String qusId) {
      NoopsycheUI.loadAnswer(this.ui, qusId);
   }
}
