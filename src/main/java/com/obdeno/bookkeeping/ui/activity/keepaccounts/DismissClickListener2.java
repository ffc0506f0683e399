package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.view.View;

/**
 * Only closes subclassTabHandler; no data is touched.
 */
class DismissClickListener2 implements View.OnClickListener {
    final CategoryMenuItemClickListener holder;

    DismissClickListener2(CategoryMenuItemClickListener categoryMenuItemClickListener) {
        this.holder = categoryMenuItemClickListener;
    }

    @Override
    public void onClick(View v) {
        holder.parent.activity.subclassTabHandler.dismiss();
    }
}
