/*
 * Back-button handler that finishes the VagueSearchResultUI it was given.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

final class SearchBackListener implements View.OnClickListener {

    final VagueSearchResultUI ui;

    SearchBackListener(VagueSearchResultUI ui) {

        this.ui= ui;
    }

    @Override
    public final void onClick(View it) {

        this.ui.finish();
    }
}
