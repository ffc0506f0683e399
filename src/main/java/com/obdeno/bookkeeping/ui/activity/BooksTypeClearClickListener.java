/*
 * Click handler for the clear button that empties the book-name field and hides the icon beside
 * it.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.obdeno.bookkeeping.R;
import kotlin.jvm.internal.Intrinsics;

final class BooksTypeClearClickListener implements View.OnClickListener {
    final BooksTypeOperationUI ui;

    BooksTypeClearClickListener(BooksTypeOperationUI ui) {
        this.ui = ui;
    }

    @Override
    public final void onClick(View view) {
        ((EditText) this.ui.findViewById(R.id.et_books_type_operation)).setText("");
        ImageView imageView = this.ui.findViewById(R.id.iv_books_type_operation);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "iv_books_type_operation");
        // GONE rather than INVISIBLE, so the hidden icon also gives up its space in the layout.
        imageView.setVisibility(View.GONE);
    }
}
