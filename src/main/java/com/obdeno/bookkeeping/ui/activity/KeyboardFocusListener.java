/*
 * Ties the numeric keyboard's visibility to the amount field's focus: the keyboard is shown when
 * the field gains focus and set to GONE when it loses focus, so it then takes no space in the
 * layout.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.widget.NumKeyBoardView;

final class KeyboardFocusListener implements View.OnFocusChangeListener {
   final BudgetSettingUI ui;

   KeyboardFocusListener(BudgetSettingUI ui) {
       this.ui = ui;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
       if (hasFocus) {
           NumKeyBoardView keyBoard = (NumKeyBoardView) this.ui.findViewById(R.id.num_key_board);
           keyBoard.setVisibility(View.VISIBLE);
       } else {
           NumKeyBoardView keyBoard = (NumKeyBoardView) this.ui.findViewById(R.id.num_key_board);
           keyBoard.setVisibility(View.GONE);
       }

   }
}
