/*
 * Forwards every click on the view it is attached to into AboutMineUI.checkUpgrade, whatever view
 * was clicked.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

class AboutMineClickListener implements View.OnClickListener {
    final AboutMineUI aboutUi;

    AboutMineClickListener(AboutMineUI aboutUi) {
        this.aboutUi = aboutUi;
    }

    @Override
    public void onClick(View v) {
        this.aboutUi.checkUpgrade();
    }
}
