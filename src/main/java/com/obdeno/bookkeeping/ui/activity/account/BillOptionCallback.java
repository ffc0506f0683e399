/*
 * Takes the value picked in the day picker opened by BillClickListener and writes it into
 * tv_the_bill on the AddAccountUI reached through that listener's owner field. A null choice fails
 * the Kotlin parameter check before any view is touched.
 */
package com.obdeno.bookkeeping.ui.activity.account;

import android.widget.TextView;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.util.PeriodPicker;

import kotlin.jvm.internal.Intrinsics;

public final class BillOptionCallback implements PeriodPicker.PickerCallback {
    final BillClickListener owner;

    BillOptionCallback(BillClickListener billClickListener) {
        this.owner = billClickListener;
    }

    @Override
    public void onValueSelected(String str) {
        Intrinsics.checkParameterIsNotNull(str, "options");
        TextView textView = (TextView) this.owner.owner.findViewById(R.id.tv_the_bill);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_the_bill");
        textView.setText(str);
    }
}
