/*
 * Forwards a picker confirmation to a PeriodPicker.PickerCallback, turning the first wheel index
 * back into the label string from the same list.
 */
package com.obdeno.bookkeeping.util;

import android.view.View;

import java.util.ArrayList;

final class PickerItemListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {
   final PeriodPicker.PickerCallback callback;
   final ArrayList items;

   PickerItemListener(PeriodPicker.PickerCallback callback, ArrayList items) {

      this.callback = callback;
      this.items = items;
   }

   @Override
   public final void onOptionsSelect(int options1, int options2, int options3, View view) {
      // Only the first wheel index is used; the element is cast to String, so the list must hold
      // strings.
      Object item = this.items.get(options1);
      this.callback.onValueSelected((String) item);
   }


}
