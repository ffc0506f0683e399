/*
 * Cancel button of the category delete dialog. It only dismisses that dialog, which it reaches
 * through the ClassifyHolder owner's screen.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.view.View;

class DismissListener implements View.OnClickListener {
    final ClassifyHolder owner;

    DismissListener(ClassifyHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.outerUi.ui.deleteDialog.dismiss();
    }
}
