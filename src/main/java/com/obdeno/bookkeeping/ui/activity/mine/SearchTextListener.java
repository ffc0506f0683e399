/*
 * Tapping a history entry puts its text into SearchUI's searchInput and then hides the keyboard;
 * no record is added here.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import com.obdeno.bookkeeping.ui.activity.mine.adapter.StringListAdapter;
import com.obdeno.bookkeeping.util.KeyboardUtil;

class SearchTextListener implements StringListAdapter.OnStringClickListener {
    final SearchUI searchUI;

    // Simple constructor
    SearchTextListener(SearchUI mInstance) {
        searchUI = mInstance;
    }

    @Override
    public void onStringClick(String item) {
        searchUI.searchInput.setText(item);
        KeyboardUtil.hideKeyboard(searchUI);
    }
}
