/*
 * Finishes the given PhotoPickActivity when its view is clicked, closing the picker screen.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

class PhotoPickCloseClickListener implements View.OnClickListener {
    final PhotoPickActivity activity;

    PhotoPickCloseClickListener(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
