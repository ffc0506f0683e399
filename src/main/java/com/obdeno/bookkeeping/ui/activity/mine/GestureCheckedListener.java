/*
 * On every check change, replaces SafeUI's passwordSwitch click listener with one holding the new
 * checked state, so the next click acts on that state.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.widget.CompoundButton;

class GestureCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SafeUI safeUi;

    GestureCheckedListener(SafeUI safeUi) {
        this.safeUi = safeUi;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.safeUi.passwordSwitch.setOnClickListener(new GestureSwitchClickListener(this, isChecked));
    }
}
