/*
 * Closes the subclass delete-confirmation dialog by dismissing the activity's subclassTabHandler,
 * which it reaches through the subclass menu listener that created it.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final SubclassMenuItemClickListener menuListener;

    CancelDialogClickListener(SubclassMenuItemClickListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(View view) {
        menuListener.parent.activity.subclassTabHandler.dismiss();
    }
}
