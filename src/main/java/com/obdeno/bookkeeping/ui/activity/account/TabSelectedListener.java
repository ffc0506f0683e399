/*
 * Tab listener that maps the selected tab's label to a bill type and stores it on the waiting-bill
 * screen. It then reloads the bills and refreshes the adapter. Unselect and reselect do nothing.
 */
package com.obdeno.bookkeeping.ui.activity.account;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelectedListener implements XTabLayout.OnTabSelectedListener {
    final WaitingAccountBillUI ui;

    TabSelectedListener(WaitingAccountBillUI ui) {
        this.ui = ui;
    }

    @Override
    public void onTabSelected(XTabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
        String str = String.valueOf(tab.getText());// 收入/支出/全部
        // "全部" gives 0 and "支出" gives 2; any other label, including "收入", gives 1.
        ui.setBillType(Intrinsics.areEqual(str, "全部") ? 0 : (Intrinsics.areEqual(str, "支出") ? 2 : 1));
        WaitingAccountBillUI.reloadBills(ui);
        RecyclerView.Adapter adapter = ui.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onTabUnselected(XTabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(XTabLayout.Tab tab) {

    }
}
