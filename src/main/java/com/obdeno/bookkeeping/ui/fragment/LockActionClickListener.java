/*
 * Click handler that asks the gesture-verify fragment to show its forget dialog, whatever view was
 * clicked.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.view.View;

class LockActionClickListener implements View.OnClickListener {

    final GestureVerifyFragment fragment;

    LockActionClickListener(GestureVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showForgetDialog();
    }
}
