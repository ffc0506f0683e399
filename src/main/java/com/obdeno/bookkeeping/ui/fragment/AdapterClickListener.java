/*
 * Click handler that ignores which view was clicked and logs the user out through the
 * gesture-verify fragment's activityHelper.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.view.View;

class AdapterClickListener implements View.OnClickListener {
    final GestureVerifyFragment fragment;

    AdapterClickListener(GestureVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activityHelper.logout();
    }
}
