/*
 * Back button handler for the search screen that hides the soft keyboard before finishing the
 * activity.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.obdeno.bookkeeping.util.KeyboardUtil;

final class SearchWealthManagementBackClickListener implements View.OnClickListener {
    final SearchWealthManagementUI ui;

    SearchWealthManagementBackClickListener(SearchWealthManagementUI ui) {
        this.ui = ui;
    }

    @Override
    public final void onClick(View view) {
        KeyboardUtil.hideKeyboard(this.ui);
        this.ui.finish();
    }
}
