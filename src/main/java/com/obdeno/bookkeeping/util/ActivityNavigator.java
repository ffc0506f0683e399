/*
 * Builds an explicit Intent for a target class and starts it, either through a fragment or
 * directly through the context; the second overload passes no fragment. Finishing the current
 * screen applies only when the context is an Activity.
 */
package com.obdeno.bookkeeping.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class ActivityNavigator {
    public static void startActivity(Context context, Fragment fragment, Class<?> cls, boolean finishCurrent, Bundle extras) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        boolean isActivityContext = context instanceof Activity;
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!isActivityContext) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        // finish() is called before the new activity starts, and finishCurrent is ignored for a
        // non-Activity context.
        if (isActivityContext && finishCurrent) {
            ((Activity) context).finish();
        }

        if (fragment != null) {
            fragment.startActivity(intent);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 启动Activity
     *
     * @param context 参考上下文
     * @param cls        目的Class
     */
    public static void startActivity(Context context, Class<?> cls, boolean finishCurrent, Bundle bundle) {
        startActivity(context, null, cls, finishCurrent, bundle);
    }

}
