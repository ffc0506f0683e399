/*
 * Click listener that closes the AddProductComparisonUI activity by calling finish, whichever view
 * was clicked.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

final class AddProductComparisonBackClick implements View.OnClickListener {
    AddProductComparisonBackClick(AddProductComparisonUI addProductComparisonUI) {
        this.addProductComparisonUI = addProductComparisonUI;
    }

    final AddProductComparisonUI addProductComparisonUI;

    @Override
    public final void onClick(View view) {
        addProductComparisonUI.finish();
    }

}
