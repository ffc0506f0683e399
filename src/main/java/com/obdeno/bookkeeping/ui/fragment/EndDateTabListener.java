/*
 * Makes the end-date tab active. Setting shouldRefresh to false sends later wheel changes to
 * pickerEndDate and monthLabel, and the colors swap so monthLabel shows as selected and dayLabel
 * as dimmed.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.view.View;

import com.obdeno.bookkeeping.R;

class EndDateTabListener implements View.OnClickListener {
    final DatePickerViewBinder parent;

    EndDateTabListener(DatePickerViewBinder datePickerViewBinder) {
        this.parent = datePickerViewBinder;
    }

    @Override
    public void onClick(View view) {
        this.parent.fragment.shouldRefresh = false;
        this.parent.fragment.monthLabel.setTextColor(this.parent.fragment.getResources().getColor(R.color.txt_select));
        this.parent.fragment.dayLabel.setTextColor(this.parent.fragment.getResources().getColor(R.color.txt_smoke));
    }
}
