/*
 * Runnable that shows the activity's mDialog as it stands when the task runs, and does nothing if
 * the field is null.
 */
package com.obdeno.bookkeeping;

import com.obdeno.bookkeeping.util.DialogHelper;

final class DialogShowTask implements Runnable {
    final BaseActivity activity;

    DialogShowTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        DialogHelper.CustomDialog dialog = this.activity.mDialog;
        if(dialog != null) {
            dialog.show();
        }

    }
}
