/*
 * Forwards a name click from a ChartLineDetailAdapter to the outer ChartLineAdapter's listener,
 * adding the datetime of the ChartLineBean at the captured position. The outer item at that
 * position must be a ChartLineBean, or the cast fails.
 */
package com.obdeno.bookkeeping.ui.activity.mine.adapter;

import com.obdeno.bookkeeping.bean.ChartLineBean;

class LineSelectListener implements ChartLineDetailAdapter.OnDetailClickListener {
    final ChartLineAdapter outer;
    final int position;

    LineSelectListener(ChartLineAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onNameClick(String name) {
        outer.listener.onLineClick(name, ((ChartLineBean) outer.items.get(position)).getDatetime());
    }
}
