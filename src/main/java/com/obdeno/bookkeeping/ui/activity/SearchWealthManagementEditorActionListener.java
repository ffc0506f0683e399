/*
 * Handles the keyboard's search action on the search screen. A non-empty query becomes a history
 * entry of type "3" in the screen's history list. Then the fuzzy search result screen opens with
 * the query, and the updated list is saved to user settings. An empty query only shows a hint.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.obdeno.bookkeeping.bean.AdHistoryBean;
import com.obdeno.bookkeeping.util.UserSettings;
import app.hint.HintUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

final class SearchWealthManagementEditorActionListener implements TextView.OnEditorActionListener {
    final SearchWealthManagementUI ui;

    SearchWealthManagementEditorActionListener(SearchWealthManagementUI ui) {
        this.ui = ui;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the search action is handled. Other actions return false so their default handling
        // still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Intrinsics.checkExpressionValueIsNotNull(textView, "textView");
            String query = textView.getText().toString();
            if (!TextUtils.isEmpty(query)) {
                AdHistoryBean.TabHistoryBean tabHistoryBean = new AdHistoryBean.TabHistoryBean();
                tabHistoryBean.setTabName(query);
                tabHistoryBean.setType("3");
                ArrayList<AdHistoryBean.TabHistoryBean> historyList = this.ui.getHistoryList();
                // historySize is null only when there is no list, which then throws a
                // NullPointerException, so a history list must exist before searching.
                Integer historySize = historyList != null ? historyList.size() : null;
                if (historySize != null) {
                    // With 8 or more entries, the new item overwrites index 7 instead of being
                    // added, so the list never grows past 8. Otherwise it is appended.
                    if (historySize.intValue() >= 8) {
                        ArrayList<AdHistoryBean.TabHistoryBean> historyList2 = this.ui.getHistoryList();
                        if (historyList2 != null) {
                            // Example: with 8 entries, a new query replaces the one at index 7,
                            // while entries 0 to 6 stay as they were.
                            historyList2.set(7, tabHistoryBean);
                        }
                    } else {
                        ArrayList<AdHistoryBean.TabHistoryBean> historyList3 = this.ui.getHistoryList();
                        if (historyList3 != null) {
                            historyList3.add(tabHistoryBean);
                        }
                    }
                    // The result screen is started before the history is saved; the saved list
                    // already holds the new entry.
                    VagueSearchResultUI.companion.start(this.ui, query);
                    UserSettings.setSearchHistory(this.ui.getHistoryList());
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                HintUtils.show("请输入搜索内容！");
            }
            // true is returned for the search action even when the query was empty, so the editor
            // runs no default action of its own.
            return true;
        }
        return false;
    }
}
