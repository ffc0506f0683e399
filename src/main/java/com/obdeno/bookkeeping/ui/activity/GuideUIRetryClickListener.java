/*
 * Click handler on a guide page that leaves the guide by calling the guide screen's openHome
 * through the pager adapter's ui reference.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

class GuideUIRetryClickListener implements View.OnClickListener {

    final GuideUI.GuidePagerAdapter holder;

    GuideUIRetryClickListener(GuideUI.GuidePagerAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.ui.openHome();
    }
}
