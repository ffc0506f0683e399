/*
 * Click listener that asks WheelSurfUI, through its static helper, to load the wheel information
 * whenever the bound view is tapped.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

final class WheelSurfClickListener implements View.OnClickListener {
   final WheelSurfUI ui;

   WheelSurfClickListener(WheelSurfUI ui) {
      this.ui = ui;
   }

   @Override
   public final void onClick(View view) {
      WheelSurfUI.triggerLoadWheelInfo(this.ui);
   }
}
