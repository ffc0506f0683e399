/*
 * View click handler that reaches the activity through its CategoryMenuItemClickListener holder.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.view.View;

/**
 * Only closes subclassTabHandler; no data is touched.
 */
class SubclassTabDismissListener implements View.OnClickListener {
    final CategoryMenuItemClickListener holder;

    SubclassTabDismissListener(CategoryMenuItemClickListener categoryMenuItemClickListener) {
        this.holder = categoryMenuItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // holder.parent.activity must be non-null when the click arrives, or this throws.
        holder.parent.activity.subclassTabHandler.dismiss();
    }
}
