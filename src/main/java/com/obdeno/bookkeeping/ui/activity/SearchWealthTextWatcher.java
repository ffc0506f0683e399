/*
 * Runs the wealth search as the user types. Each change that leaves text stores it as the keyword
 * and searches for it, while clearing the field calls refreshList instead.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchWealthTextWatcher implements TextWatcher {

    final SearchWealthManagementUI searchWealthManagementUI;

    SearchWealthTextWatcher(SearchWealthManagementUI searchWealthManagementUI) {
        this.searchWealthManagementUI = searchWealthManagementUI;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only afterTextChanged acts: typing "ab" searches for "a" and then "ab", and deleting
        // both letters calls refreshList.
        if (s.length() > 0) {
            searchWealthManagementUI.setKeyword(s.toString());
            SearchWealthManagementUI searchWealthManagementUI = this.searchWealthManagementUI;
            SearchWealthManagementUI.searchKeyword(searchWealthManagementUI, searchWealthManagementUI.getKeyword());
            return;
        }
        SearchWealthManagementUI.refreshList(this.searchWealthManagementUI);
    }
}
