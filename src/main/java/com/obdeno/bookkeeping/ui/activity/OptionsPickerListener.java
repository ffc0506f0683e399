/*
 * Applies a period chosen in the picker to EarningsRankUI. The label at the first wheel's index
 * becomes the screen's end date code, the year count and unit fields are redrawn from it, and the
 * income rank is then reloaded.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.util.PeriodPicker;

import kotlin.jvm.internal.Intrinsics;

final class OptionsPickerListener implements OnOptionsSelectListener {
    final EarningsRankUI ui;

    OptionsPickerListener(EarningsRankUI referent) {
        this.ui = referent;
    }

    /**
     * Only options1 is read, as an index into getPeriodLabels. The label there must be a non-null
     * String, or the check or the cast throws.
     */
    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View v) {
        EarningsRankUI rankUI = ui;
        PeriodPicker periodPicker = PeriodPicker.INSTANCE;
        Object label = rankUI.getPeriodLabels().get(options1);
        Intrinsics.checkExpressionValueIsNotNull(label, "options1Items[options1]");

        // The end date is stored before it is read back for the count text, so the number shown
        // comes from the new selection.
        rankUI.setEndDate(periodPicker.labelToCode((String) label));
        TextView yearView = (TextView) ui.findViewById(R.id.tv_year);
        Intrinsics.checkExpressionValueIsNotNull(yearView, "tv_year");
        yearView.setText(PeriodPicker.INSTANCE.codeToCount(ui.getEndDate()));
        yearView = (TextView) ui.findViewById(R.id.tv_year_unit);
        Intrinsics.checkExpressionValueIsNotNull(yearView, "tv_year_unit");
        periodPicker = PeriodPicker.INSTANCE;
        label = ui.getPeriodLabels().get(options1);
        Intrinsics.checkExpressionValueIsNotNull(label, "options1Items[options1]");

        yearView.setText(periodPicker.labelToUnit((String) label));
        // Runs last, once the end date and both labels reflect the new period.
        ui.loadIncomeRank();
    }
}
