// Stand-in for GDT's SplashOrder: splash order bookkeeping (nothing to keep without ads).
package com.qq.e.ads.splash;

import android.content.Context;

public class SplashOrder {
    public SplashOrder(Context context, String appId) {
    }
}
