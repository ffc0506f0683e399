/*
 * Opens an HTML dialog with the wheel rules text, filled in with the app name read through the
 * imported com.qq.e R class rather than the app's own R.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.obdeno.bookkeeping.util.DialogHelper;
import com.qq.e.R;

final class WheelSurfRulesClickListener implements View.OnClickListener {
    final WheelSurfUI activity;

    WheelSurfRulesClickListener(WheelSurfUI ui) {
        activity = ui;
    }

    @Override
    public final void onClick(View v) {
        DialogHelper.INSTANCE.showHtmlDialog(
            activity,
            "活动规则",
            activity.getResources().getString(com.obdeno.bookkeeping.R.string.wheelsurf_rules, activity.getResources().getString(R.string.app_name))
        );
    }
}
