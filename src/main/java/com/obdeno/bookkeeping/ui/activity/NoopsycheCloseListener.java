/*
 * Click listener that closes the NoopsycheUI screen by finishing the activity whenever its view is
 * tapped.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

final class NoopsycheCloseListener implements View.OnClickListener {
   final NoopsycheUI ui;

   NoopsycheCloseListener(NoopsycheUI ui) {
      this.ui = ui;
   }

   @Override
   public final void onClick(View view) {
      this.ui.finish();
   }
}
