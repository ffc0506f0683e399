/*
 * A single shared listener that ends the application through the App instance's killApp whenever
 * its view is clicked.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.obdeno.bookkeeping.App;

final class ServiceTriggerClickListener implements View.OnClickListener {
    public static final ServiceTriggerClickListener instance = new ServiceTriggerClickListener();

    @Override
    public final void onClick(View view) {
        App.Companion.getInstance().killApp();
    }
}
