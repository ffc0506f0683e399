/*
 * Handles the keyboard search action on SearchUI by hiding the keyboard and reading the trimmed
 * query. A blank query only shows a toast. A non-blank one is added to recordsDao, and the history
 * is then reloaded and pushed into the history adapter.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.util.ToastUtil;
import com.obdeno.bookkeeping.util.KeyboardUtil;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchUI searchUI;

    // Simple constructor
    SearchEditorActionListener(SearchUI mInstance) {
        searchUI = mInstance;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtil.hideKeyboard(searchUI);
            String searchText = searchUI.searchInput.getText().toString().trim();

            if (searchText.isEmpty()) {
                ToastUtil.INSTANCE.showToast("搜索内容不能为空");
            } else {
                searchUI.recordsDao.addRecords(searchText);
                searchUI.reloadHistory();
                searchUI.historyAdapter.setItems(searchUI.history);
            }
        }
        // Returns false even for the search action, so the event is not reported as consumed.
        return false;
    }
}
