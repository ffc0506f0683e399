/*
 * Custom-layout hook for the time picker. It finds the layout's finish and cancel text views and
 * wires them to PickerConfirmListener and PickerCancelListener, which reach the screen through
 * this object's ui field.
 */
package com.obdeno.bookkeeping.ui.activity.account;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.obdeno.bookkeeping.R;

final class PickerLayoutListener implements CustomListener {
    final WaitingAccountBillUI ui;

    PickerLayoutListener(WaitingAccountBillUI ui) {
        this.ui = ui;
    }

    @Override
    public final void customLayout(View view) {
        TextView finishView = (TextView)view.findViewById(R.id.tv_finish);

        TextView cancelView = (TextView)view.findViewById(R.id.tv_cancel);
        // Both views must exist in the inflated layout; a missing id leaves null and throws here.
        finishView.setOnClickListener((View.OnClickListener)(new PickerConfirmListener(this)));
        cancelView.setOnClickListener((View.OnClickListener)(new PickerCancelListener(this)));
    }
}
