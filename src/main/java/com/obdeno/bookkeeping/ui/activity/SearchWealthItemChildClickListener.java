/*
 * Clears the saved search history of the wealth search screen when any child view in a history row
 * is clicked. The position and view are ignored, so the whole list is emptied, not one entry.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdeno.bookkeeping.bean.AdHistoryBean;
import com.obdeno.bookkeeping.util.UserSettings;

import java.util.ArrayList;
import java.util.List;

final class SearchWealthItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final SearchWealthManagementUI searchWealthManagementUI;

    SearchWealthItemChildClickListener(SearchWealthManagementUI searchWealthManagementUI) {
        this.searchWealthManagementUI = searchWealthManagementUI;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<AdHistoryBean.TabHistoryBean> list = searchWealthManagementUI.getHistoryList();
        if (list != null) {
            list.clear();
        }
        // The emptied list is stored through UserSettings before refreshList is called, so the
        // saved history and the list passed to the screen agree.
        UserSettings.setSearchHistory((List) searchWealthManagementUI.getHistoryList());
        SearchWealthManagementUI.refreshList(searchWealthManagementUI);
    }
}
