/*
 * Hides the soft keyboard when a view this listener is attached to loses focus, fetching the input
 * method service from the given BooksTypeOperationUI and passing that view's window token.
 */
package com.obdeno.bookkeeping.ui.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 失去焦点时隐藏软键盘
 */
internal class BooksTypeFocusListener(private val ui: BooksTypeOperationUI) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val imm = ui.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm?.hideSoftInputFromWindow(v.windowToken, 2)
        }
    }
}
