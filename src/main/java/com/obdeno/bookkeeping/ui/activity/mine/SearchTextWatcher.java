/*
 * Drives SearchUI's search box; only afterTextChanged acts, and the other two TextWatcher
 * callbacks are empty.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;

/**
 * Searches the bills anew on every text change; empty text hides the results and shows the history.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchUI searchUI;

    SearchTextWatcher(SearchUI searchUI) {
        this.searchUI = searchUI;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes text of only spaces count as empty, and leading or trailing spaces never
        // reach the search.
        String keywords = s.toString().trim();
        if (keywords.isEmpty()) {
            searchUI.clearInputButton.setVisibility(View.GONE);
            searchUI.emptyLayout.setVisibility(View.GONE);
            // recordList is null-checked here, while clearInputButton, emptyLayout and
            // historyLayout must already exist.
            if (searchUI.recordList != null) searchUI.recordList.setVisibility(View.GONE);
            // SearchUI decides whether history is shown.
            searchUI.updateHistoryVisibility();
            return;
        }
        searchUI.clearInputButton.setVisibility(View.VISIBLE);
        searchUI.historyLayout.setVisibility(View.GONE);
        searchUI.results = new ArrayList();
        // search runs on every non-blank change, with no delay between keystrokes.
        searchUI.search(keywords);
    }
}
