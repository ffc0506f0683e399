/*
 * Click listener that CategoryItemClickListener attaches to the category popup's top view; it
 * keeps that listener for access to the screen state.
 */
package com.obdeno.bookkeeping.ui.activity.keepaccounts;

import android.view.View;

class CategoryPopupButtonListener implements View.OnClickListener {

    final CategoryItemClickListener categoryItemListener;

    CategoryPopupButtonListener(CategoryItemClickListener categoryItemClickListener) {
        this.categoryItemListener = categoryItemClickListener;
    }

    @Override
    public void onClick(View v) {
    }
}
