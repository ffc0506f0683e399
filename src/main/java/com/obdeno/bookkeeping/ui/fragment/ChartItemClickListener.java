/*
 * Opens ChartDetailsUI when a pie entry is tapped. It passes the tapped string, plus the time and
 * flag fixed when the listener was built, with mode 1 instead of the line lists' 2.
 */
package com.obdeno.bookkeeping.ui.fragment;

import com.obdeno.bookkeeping.ui.activity.mine.ChartDetailsUI;
import com.obdeno.bookkeeping.ui.activity.mine.adapter.ChartPieAdapter;

class ChartItemClickListener implements ChartPieAdapter.OnPieClickListener {
    final BillStatisticsFragment fragment;
    final boolean flag;
    final long time;

    @Override
    public void onPieClick(String str) {
        ChartDetailsUI.start(this.fragment.getActivity(), str, this.time, this.flag, 1);
    }

    ChartItemClickListener(BillStatisticsFragment billStatisticsFragment, long j, boolean z) {
        this.fragment = billStatisticsFragment;
        this.time = j;
        this.flag = z;
    }
}
