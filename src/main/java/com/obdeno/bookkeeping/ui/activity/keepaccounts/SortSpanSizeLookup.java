package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdeno.bookkeeping.bean.MultipleItem;

import java.util.List;

class SortSpanSizeLookup implements BaseQuickAdapter.SpanSizeLookup {
    final SortUI sortUi;
    final List items;

    SortSpanSizeLookup(SortUI option, List list) {
        sortUi = option;
        items = list;
    }

    @Override
    public int getSpanSize(GridLayoutManager test, int option) {
        // option is the adapter position, so items must be the same list the adapter shows. Each
        // item supplies its own span width.
        return ((MultipleItem) items.get(option)).getSpanSize();
    }
}
