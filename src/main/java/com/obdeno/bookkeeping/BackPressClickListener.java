/*
 * Click handler that performs the activity's back action and then hides the soft keyboard for that
 * activity.
 */
package com.obdeno.bookkeeping;

import android.view.View;

import com.obdeno.bookkeeping.util.KeyboardUtil;

final class BackPressClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BackPressClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
        KeyboardUtil.hideKeyboard(this.activity);
    }
}
