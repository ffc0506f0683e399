/*
 * Click handler that makes the invite screen run loadInviteData.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

class InviteClickListener implements View.OnClickListener {

    final InvitefriendsUI ui;

    InviteClickListener(InvitefriendsUI ui) {

        this.ui = ui;
    }

    @Override
    public void onClick(View v) {

        ui.loadInviteData();

    }

}
