/*
 * Zero-argument Kotlin function object that EarningsRankUI can pass around as a callback. Invoking
 * it hides the soft keyboard for the left input field, then shows the screen's period picker and
 * returns Unit.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.widget.EditText;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.util.KeyboardUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EarningsRankPickerAction extends Lambda implements Function0 {
   final EarningsRankUI ui;

   EarningsRankPickerAction(EarningsRankUI ui) {
      // The arity given to Lambda is 0, matching Function0, whose invoke takes no arguments.
      super(0);
      this.ui = ui;
   }

   @Override
   public Object invoke() {
      this.showPicker();
      return Unit.INSTANCE;
   }

   // hides the soft keyboard of the left input field, then hands over to the picker
   public final void showPicker() {
      KeyboardUtil keyboardHelper = KeyboardUtil.INSTANCE;
      EditText editText = (EditText)this.ui.findViewById(R.id.ed_left_edittext);
      keyboardHelper.hideKeyboard(this.ui, editText);
      com.bigkoo.pickerview.view.BasePickerView picker = this.ui.getPeriodPicker();
      // If the screen has no picker, only the keyboard is hidden and nothing else happens.
      if (picker != null) {
         picker.show(true);
      }

   }
}
