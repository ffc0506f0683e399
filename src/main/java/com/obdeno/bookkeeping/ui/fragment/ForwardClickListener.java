/*
 * Click handler that asks the GoldPkFragment it was built with to request the new-user status
 * again, whatever view was clicked.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.view.View;

final class ForwardClickListener implements android.view.View.OnClickListener {
    final GoldPkFragment owner;

    ForwardClickListener(GoldPkFragment goldPkFragment) {
        this.owner = goldPkFragment;
    }

    @Override
    public final void onClick(View it) {
        this.owner.requestNewUserStatus();
    }
}
