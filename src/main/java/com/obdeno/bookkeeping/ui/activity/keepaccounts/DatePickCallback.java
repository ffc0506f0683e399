/*
 * Shows the date picked in CustomDatePicker in the date view, with dateStyle choosing between a
 * formatted date and a relative label.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import com.obdeno.bookkeeping.customview.CustomDatePicker;
import com.obdeno.bookkeeping.util.DateUtil;

class DatePickCallback implements CustomDatePicker.Callback {
    final KeepAccountsUI keepAccountsUi;

    DatePickCallback(KeepAccountsUI accountsUi) {
        this.keepAccountsUi = accountsUi;
    }

    @Override
    public void onTimeSelected(long timestamp, String dateStyle) {
        // "0" formats the timestamp and turns every "-" into ".". "1", "2" and "3" show the today,
        // yesterday and day-before labels and ignore the timestamp. Any other style leaves the
        // view unchanged.
        if ("0".equals(dateStyle)) {
            String formatDateTime = DateUtil.formatMillis(timestamp, false);
            keepAccountsUi.dateView.setText(formatDateTime.replace("-", "."));
        } else if ("1".equals(dateStyle)) {
            keepAccountsUi.dateView.setText("今天");
        } else if ("2".equals(dateStyle)) {
            keepAccountsUi.dateView.setText("昨天");

        } else if ("3".equals(dateStyle)) {
            keepAccountsUi.dateView.setText("前天");

        }
    }
}
