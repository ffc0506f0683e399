/*
 * Closes PhotoPickActivity's folder popup when the view it is attached to is clicked, regardless
 * of which view fired.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final PhotoPickActivity activity;

    DismissClickListener(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.folderPopup.dismiss();
    }
}
