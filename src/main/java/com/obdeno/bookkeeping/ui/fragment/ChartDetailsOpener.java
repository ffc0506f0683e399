/*
 * Pie-slice click handler that opens the chart details screen for the tapped slice name, using the
 * date captured at construction and the fixed arguments true and 1 on every tap.
 */
package com.obdeno.bookkeeping.ui.fragment;

import com.obdeno.bookkeeping.ui.activity.mine.ChartDetailsUI;
import com.obdeno.bookkeeping.ui.activity.mine.adapter.ChartPieAdapter.OnPieClickListener;

class ChartDetailsOpener implements OnPieClickListener {
    final long dateMillis;
    final BillStatisticsFragment fragment;

    ChartDetailsOpener(BillStatisticsFragment fragment, long dateMillis) {
        this.fragment = fragment;
        this.dateMillis = dateMillis;
    }

    @Override
    public void onPieClick(String name) {
        ChartDetailsUI.start(this.fragment.getActivity(), name, this.dateMillis, true, 1);
    }
}
