/*
 * Click handler that opens the colour-selection screen for the current book scene. It passes the
 * scene's name and the operation screen's start and end colours. The scene, start colour and end
 * colour are checked in that order, and the first null one throws a NullPointerException, so
 * nothing is launched.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.obdeno.bookkeeping.db.moudle.BooksScene;
import kotlin.jvm.internal.Intrinsics;

final class BooksTypeColorClickListener implements View.OnClickListener {
    final BooksTypeOperationUI ui;

    BooksTypeColorClickListener(BooksTypeOperationUI ui) {
        this.ui = ui;
    }

    @Override
    public final void onClick(View view) {
        BooksTypeColorSelectionUI.Companion launcher = BooksTypeColorSelectionUI.Companion;
        BooksTypeOperationUI operationUI = this.ui;
        // The scene must already be loaded by the operation screen; a null scene aborts before
        // either colour is read.
        BooksScene unique = operationUI.getBooksScene();
        if (unique != null) {
            String name = unique.getName();
            Intrinsics.checkExpressionValueIsNotNull(name, "unique!!.name");
            Integer startColor = this.ui.getStartColor();
            if (startColor != null) {
                int intValue = startColor.intValue();
                Integer endColor = this.ui.getEndColor();
                if (endColor != null) {
                    // Both Integer colours are unboxed here, so the colour screen always receives
                    // plain int values.
                    launcher.start(operationUI, name, intValue, endColor.intValue());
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
