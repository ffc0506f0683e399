/*
 * Handles a click on the loading layout's coin button for the product comparison screen. It closes
 * the hosting activity if the fragment is still attached to one, then asks the app's home activity
 * to switch to its coin tab.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.app.Activity;
import android.view.View;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.customview.LoadingLayout;

final class LoadingFinishListener implements LoadingLayout.OnCoinBtClickListener {

    final com.obdeno.bookkeeping.ui.fragment.ProductComparisonFragment fragment;


    @Override
    public final void onCoinBtClick(View view) {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }

        App.Companion.getInstance().getHomeActivity().switchToCoinTab();
    }

    LoadingFinishListener(com.obdeno.bookkeeping.ui.fragment.ProductComparisonFragment fragment) {
        this.fragment = fragment;
    }
}
