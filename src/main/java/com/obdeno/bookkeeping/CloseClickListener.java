/*
 * Click handler that finishes the AppWebActivity it was created for.
 */
package com.obdeno.bookkeeping;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final AppWebActivity activity;

    CloseClickListener(AppWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
