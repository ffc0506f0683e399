/*
 * Shows the numeric keyboard when the amount field is tapped, which also covers taps on a field
 * that already has focus and so gets no focus-change callback.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.widget.NumKeyBoardView;

final class KeyboardClickListener implements View.OnClickListener {
   final BudgetSettingUI ui;

   KeyboardClickListener(BudgetSettingUI ui) {
       this.ui = ui;
   }

   @Override
   public final void onClick(View it) {

       NumKeyBoardView keyBoard = (NumKeyBoardView) this.ui.findViewById(R.id.num_key_board);
       keyBoard.setVisibility(View.VISIBLE);

   }
}
