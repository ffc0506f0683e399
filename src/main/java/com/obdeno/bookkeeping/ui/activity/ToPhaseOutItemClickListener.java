/*
 * Opens the detail screen for the tapped row and passes that row's date.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdeno.bookkeeping.bean.ToPhaseOutBean;

/**
 * 列表点击事件
 */
class ToPhaseOutItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ToPhaseOutUI ui;

    ToPhaseOutItemClickListener(ToPhaseOutUI ui) {
        this.ui = ui;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Assumes every adapter item is a ToPhaseOutBean.ListBean; the clicked position indexes
        // the adapter's own data.
        String date = ((ToPhaseOutBean.ListBean) adapter.getData().get(position)).getDate();
        ToPhaseOutDetailUI.start(ui, date);
    }
}
