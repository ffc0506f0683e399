/*
 * Implements AppDownloader's dismiss callback for AboutMineUI with an empty body, so a dismissal
 * triggers nothing here.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import com.obdeno.bookkeeping.util.AppDownloader;

class AboutDismissCallback implements AppDownloader.DismissListener {
    final AboutMineUI aboutUi;

    AboutDismissCallback(AboutMineUI aboutUi) {
        this.aboutUi = aboutUi;
    }

    @Override
    public void dismiss() {
    }
}
