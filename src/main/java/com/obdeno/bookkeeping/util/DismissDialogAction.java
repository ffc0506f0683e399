/*
 * Wraps dismissing one dialog as a no-argument Kotlin function, so that invoke closes the dialog
 * and returns Unit wherever a callback of that shape is expected.
 */
package com.obdeno.bookkeeping.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DismissDialogAction extends Lambda implements Function0 {

    final DialogHelper.CustomDialog dialog;

    DismissDialogAction(DialogHelper.CustomDialog dialog) {
        super(0);

        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        this.dismiss();
        return Unit.INSTANCE;
    }

    public final void dismiss() {
        this.dialog.dismiss();
    }
}
