/*
 * Click listener that writes the negation of the stored auto-wheel setting, so each click
 * alternates it, then asks WheelSurfUI to refresh its auto state.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.obdeno.bookkeeping.util.UserSettings;

final class WheelSurfToggleListener implements View.OnClickListener {
    final WheelSurfUI activity;

    WheelSurfToggleListener(WheelSurfUI ui) {
        activity = ui;
    }

    @Override
    public final void onClick(View v) {
        UserSettings.setAutoWheel(Boolean.valueOf(!UserSettings.getAutoWheel().booleanValue()));
        WheelSurfUI.triggerRefreshAuto(activity);
    }
}
