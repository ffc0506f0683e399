/*
 * Opens ChartDetailsUI for a tapped row of the chart line list. It passes the host activity, the
 * row's string and long value, false as the flag, and 2 as the mode.
 */
package com.obdeno.bookkeeping.ui.fragment;

import com.obdeno.bookkeeping.ui.activity.mine.ChartDetailsUI;
import com.obdeno.bookkeeping.ui.activity.mine.adapter.ChartLineAdapter;

class ChartDetailsDeselectListener implements ChartLineAdapter.OnLineClickListener {
    final BillStatisticsFragment fragment;

    @Override
    public void onLineClick(String str, long j) {
        ChartDetailsUI.start(this.fragment.getActivity(), str, j, false, 2);
    }

    ChartDetailsDeselectListener(BillStatisticsFragment billStatisticsFragment) {
        this.fragment = billStatisticsFragment;
    }
}
