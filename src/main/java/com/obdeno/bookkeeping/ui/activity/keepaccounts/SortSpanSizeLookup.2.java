package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

class SortSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final SortManagementUI sortManagementUi;
    final GridLayoutManager gridLayoutManager;

    SortSpanSizeLookup(SortManagementUI sortManagementUi, GridLayoutManager gridLayoutManager) {
        this.sortManagementUi = sortManagementUi;
        this.gridLayoutManager = gridLayoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        Log.i("position", "" + position);

        // Items of view type 2 take one column each. Every other type spans the full row.
        return sortManagementUi.classifyAdapter.getItemViewType(position) == 2
                ? 1 : gridLayoutManager.getSpanCount();
    }
}
