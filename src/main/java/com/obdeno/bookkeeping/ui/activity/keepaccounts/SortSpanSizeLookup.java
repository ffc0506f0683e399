/*
 * Gives grid span sizes in two ways. For BaseQuickAdapter it reads each MultipleItem's own span
 * size from a list, and for GridLayoutManager it gives one column to view type 2 and a full row to
 * every other type. Each constructor fills one pair of fields and sets the other pair to null, so
 * an instance only serves the method that matches its constructor.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdeno.bookkeeping.bean.MultipleItem;

import java.util.List;

class SortSpanSizeLookup extends GridLayoutManager.SpanSizeLookup implements BaseQuickAdapter.SpanSizeLookup {
    final SortUI sortUi;
    final List items;

    final SortManagementUI sortManagementUi;
    final GridLayoutManager gridLayoutManager;

    SortSpanSizeLookup(SortUI option, List list) {
        sortUi = option;
        items = list;
        sortManagementUi = null;
        gridLayoutManager = null;
    }

    SortSpanSizeLookup(SortManagementUI sortManagementUi, GridLayoutManager gridLayoutManager) {
        this.sortManagementUi = sortManagementUi;
        this.gridLayoutManager = gridLayoutManager;
        sortUi = null;
        items = null;
    }

    @Override
    public int getSpanSize(GridLayoutManager test, int option) {
        return ((MultipleItem) items.get(option)).getSpanSize();
    }

    @Override
    public int getSpanSize(int position) {
        Log.i("position", "" + position);

        // Example: with a span count of 5, a type-2 item takes 1 of the 5 columns, and any other
        // item fills the whole row.
        return sortManagementUi.classifyAdapter.getItemViewType(position) == 2
                ? 1 : gridLayoutManager.getSpanCount();
    }
}
