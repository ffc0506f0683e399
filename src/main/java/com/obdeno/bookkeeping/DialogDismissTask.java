/*
 * Runnable that dismisses the activity's mDialog and clears the field, but only while the dialog
 * is showing and the activity is not finishing; otherwise the field is left untouched.
 */
package com.obdeno.bookkeeping;

import android.app.Dialog;

import kotlin.jvm.internal.Intrinsics;

final class DialogDismissTask implements Runnable {
    final BaseActivity activity;

    DialogDismissTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if(this.activity.mDialog != null) {
            Dialog dialog = this.activity.mDialog;
            if(dialog == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            if(dialog.isShowing() && !this.activity.isFinishing()) {
                dialog = this.activity.mDialog;
                if(dialog != null) {
                    dialog.dismiss();
                }

                this.activity.mDialog = null;
            }
        }

    }
}
