/*
 * Opens ChartDetailsUI for a tapped row of the chart line list, passing true as the flag and 2 as
 * the mode. It matches ChartDetailsDeselectListener except for that flag.
 */
package com.obdeno.bookkeeping.ui.fragment;

import com.obdeno.bookkeeping.ui.activity.mine.ChartDetailsUI;
import com.obdeno.bookkeeping.ui.activity.mine.adapter.ChartLineAdapter;

class ChartDetailsSelectListener implements ChartLineAdapter.OnLineClickListener {
    final BillStatisticsFragment fragment;

    @Override
    public void onLineClick(String str, long j) {
        ChartDetailsUI.start(this.fragment.getActivity(), str, j, true, 2);
    }

    ChartDetailsSelectListener(BillStatisticsFragment billStatisticsFragment) {
        this.fragment = billStatisticsFragment;
    }
}
