/*
 * Makes the start-date tab active. Setting shouldRefresh to true sends later wheel changes to
 * pickerStartDate and dayLabel, and the colors swap so dayLabel shows as selected and monthLabel
 * as dimmed.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.view.View;

import com.obdeno.bookkeeping.R;

class StartDateTabListener implements View.OnClickListener {
    final DatePickerViewBinder parent;

    StartDateTabListener(DatePickerViewBinder datePickerViewBinder) {
        this.parent = datePickerViewBinder;
    }

    @Override
    public void onClick(View view) {
        this.parent.fragment.shouldRefresh = true;
        this.parent.fragment.dayLabel.setTextColor(this.parent.fragment.getResources().getColor(R.color.txt_select));
        this.parent.fragment.monthLabel.setTextColor(this.parent.fragment.getResources().getColor(R.color.txt_smoke));
    }
}
