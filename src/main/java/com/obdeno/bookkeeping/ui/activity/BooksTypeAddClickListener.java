/*
 * Click handler that opens BooksTypeAddUI for the book type held by the operation screen, passing
 * mode "2" and that type's id.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;

import com.obdeno.bookkeeping.bean.BooksTypeAddBean;
import kotlin.jvm.internal.Intrinsics;

final class BooksTypeAddClickListener implements View.OnClickListener {
    final BooksTypeOperationUI ui;

    BooksTypeAddClickListener(BooksTypeOperationUI ui) {
        this.ui = ui;
    }

    @Override
    public final void onClick(View view) {
        BooksTypeAddUI.Companion launcher = BooksTypeAddUI.Companion;
        BooksTypeOperationUI operationUI = this.ui;
        BooksTypeAddBean.InfoBean infoBean = operationUI.getInfoBean();
        if (infoBean != null) {
            String id = infoBean.getId();
            Intrinsics.checkExpressionValueIsNotNull(id, "booksTypeBean!!.id");
            // The launch needs the info bean; when getInfoBean returns null, the click throws a
            // NullPointerException instead of opening anything.
            launcher.start(operationUI, "2", id);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
