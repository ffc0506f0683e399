package com.obdeno.bookkeeping.ad.locker;

import android.content.Context;

/**
 * Converts dp to pixels for the display of the given context.
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }
}
