/*
 * Handles the coin button of the product list. It finishes the host activity when there is one,
 * then toggles the task fragment on the home activity held by the App instance.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.app.Activity;
import android.view.View;

import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.customview.LoadingLayout;
import com.obdeno.bookkeeping.ui.activity.HomeUI;

import kotlin.jvm.internal.Intrinsics;

final class ProductFragmentCoinBackListener implements LoadingLayout.OnCoinBtClickListener {
    final ProductChildFragment fragment;

    ProductFragmentCoinBackListener(ProductChildFragment productChildFragment) {
        this.fragment = productChildFragment;
    }

    @Override
    public final void onCoinBtClick(View view) {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        App.Companion companion = App.Companion;
        HomeUI homeActivity = companion.getInstance().getHomeActivity();
        // A null home activity makes Intrinsics.throwNpe throw, so the throw null after it is
        // never reached; by then the host activity has already been finished.
        if (homeActivity != null) {
            homeActivity.toggleTaskFragment();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
