/*
 * Applies a repayment method picked in the PeriodPicker to AddAccountUI. It writes the choice into
 * tv_reimbursement_means and shows the repayment amount row only for the first option in
 * getRepaymentTypes.
 */
package com.obdeno.bookkeeping.ui.activity.account;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.util.PeriodPicker;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ReimbursementMeansListener implements PeriodPicker.PickerCallback {
    final ReimbursementClickListener parent;

    ReimbursementMeansListener(ReimbursementClickListener reimbursementClickListener) {
        this.parent = reimbursementClickListener;
    }

    @Override
    public void onValueSelected(String str) {
        Intrinsics.checkParameterIsNotNull(str, "options");
        ArrayList<String> repaymentTypes = this.parent.owner.getRepaymentTypes();
        // Matching is by text against element 0. With options ["A", "B"], choosing "A" makes the
        // row visible, while "B" sets it to GONE so it takes no space. An empty list throws
        // IndexOutOfBoundsException here.
        if (Intrinsics.areEqual(repaymentTypes.get(0), str)) {
            ConstraintLayout constraintLayout = (ConstraintLayout) this.parent.owner.findViewById(R.id.cl_reimbursement_amount);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "cl_reimbursement_amount");
            constraintLayout.setVisibility(View.VISIBLE);
        } else {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) this.parent.owner.findViewById(R.id.cl_reimbursement_amount);
            Intrinsics.checkExpressionValueIsNotNull(constraintLayout2, "cl_reimbursement_amount");
            constraintLayout2.setVisibility(View.GONE);
        }
        // The label is updated in both branches, after the visibility change.
        TextView textView = (TextView) this.parent.owner.findViewById(R.id.tv_reimbursement_means);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_reimbursement_means");
        textView.setText(str);
    }
}
