/*
 * Click handler that opens the colour-selection screen from the info bean's account name and the
 * first two entries of the operation screen's gradient array.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.obdeno.bookkeeping.bean.BooksTypeAddBean;
import kotlin.jvm.internal.Intrinsics;

final class BooksTypeColorOpenClickListener implements View.OnClickListener {
    final BooksTypeOperationUI ui;

    BooksTypeColorOpenClickListener(BooksTypeOperationUI ui) {
        this.ui = ui;
    }

    @Override
    public final void onClick(View view) {
        BooksTypeColorSelectionUI.Companion launcher = BooksTypeColorSelectionUI.Companion;
        BooksTypeOperationUI operationUI = this.ui;
        BooksTypeAddBean.InfoBean infoBean = operationUI.getInfoBean();
        // str stays null when there is no info bean, and a null account name is handled the same
        // way: both end in a NullPointerException.
        String str = null;
        if (infoBean != null) {
            str = infoBean.getAccountName();
        }
        if (str != null) {
            int[] gradientColors = this.ui.getGradientColors();
            if (gradientColors != null) {
                // Indexes 0 and 1 are the first and second colours passed on. The gradient array
                // needs at least two entries, or this throws ArrayIndexOutOfBoundsException.
                int i = gradientColors[0];
                int[] gradientColors2 = this.ui.getGradientColors();
                if (gradientColors2 != null) {
                    launcher.start(operationUI, str, i, gradientColors2[1]);
                    return;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
