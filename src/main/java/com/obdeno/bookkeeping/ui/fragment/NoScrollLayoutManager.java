/*
 * A vertical linear layout manager with vertical scrolling switched off, used for the rank list in
 * PkRankFragment.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NoScrollLayoutManager extends LinearLayoutManager {
    final PkRankFragment fragment;

    NoScrollLayoutManager(PkRankFragment pkRankFragment, Context context) {
        super(context);
        this.fragment = pkRankFragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
