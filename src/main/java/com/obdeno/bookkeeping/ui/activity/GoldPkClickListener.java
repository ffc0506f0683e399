/*
 * Each click reloads both parts of a GoldPKUI: registration info in its gold fragment first, then
 * data in its pk fragment.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

class GoldPkClickListener implements View.OnClickListener {

    final GoldPKUI goldPkUi;

    GoldPkClickListener(GoldPKUI ui) {
        this.goldPkUi = ui;
    }

    @Override
    public void onClick(View v) {
        goldPkUi.goldFragment.loadRegistrationInfo();
        goldPkUi.pkFragment.loadData();
    }
}
