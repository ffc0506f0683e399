/*
 * Handles the clear button of the book-type edit screen: a click empties the name field and hides
 * the image view beside it, both looked up on the owning activity each time.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.obdeno.bookkeeping.R;

final class BooksTypeClearListener implements View.OnClickListener {
    final BooksTypeOperationUI booksTypeOperationUI;

    BooksTypeClearListener(BooksTypeOperationUI booksTypeOperationUI) {
        this.booksTypeOperationUI = booksTypeOperationUI;
    }

    @Override
    public final void onClick(View v) {
        ((EditText) booksTypeOperationUI.findViewById(R.id.et_books_type_operation)).setText("");
        ImageView imageView = (ImageView) booksTypeOperationUI.findViewById(R.id.iv_books_type_operation);
        imageView.setVisibility(View.GONE);
    }
}
