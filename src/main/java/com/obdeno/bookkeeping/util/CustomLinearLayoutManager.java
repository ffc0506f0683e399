/*
 * A linear RecyclerView layout manager whose vertical scrolling can be switched off at run time.
 */
package com.obdeno.bookkeeping.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        scrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // The flag and the base check must both allow scrolling, so a horizontal layout never
        // scrolls vertically even when enabled.
        return scrollEnabled && super.canScrollVertically();
    }
}
