/*
 * Handles a click by opening CalculateKeyBoardEarningsUI with the details screen's counter and the
 * rule and group IDs captured at construction. When the screen has no counter yet, the click does
 * nothing.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.obdeno.bookkeeping.bean.NoopsycheDetailsBean;

import kotlin.jvm.internal.Intrinsics;

final class NoopsycheDetailsClickListener implements View.OnClickListener {
    final NoopsycheDetailsUI ui ;
    final String ruleId;
    final String groupId;

    NoopsycheDetailsClickListener(NoopsycheDetailsUI referent, String ruleId, String groupId) {
        this.ui = referent;
        this.ruleId = ruleId;
        this.groupId = groupId;
    }

    @Override
    public final void onClick(View view) {
        // The counter is read a second time below, and that second read's null check is what
        // guards the start call.
        if (ui.getCounter() != null) {
            CalculateKeyBoardEarningsUI.Companion launcher = CalculateKeyBoardEarningsUI.Companion;
            NoopsycheDetailsUI detailsUI = ui;
            NoopsycheDetailsBean.CounterBean counter =detailsUI.getCounter();
            if (counter != null) {
                String ruleid = this.ruleId;  //规则ID
                // Either ID being null throws here, so start is never reached with a null ID.
                Intrinsics.checkExpressionValueIsNotNull(ruleid, "ruleid");
                String regid = this.groupId;  //分组ID
                Intrinsics.checkExpressionValueIsNotNull(regid, "groupid");
                launcher.start(detailsUI,counter,ruleid,regid);
            } else {
                Intrinsics.throwNpe();
            }
        }
    }
}
