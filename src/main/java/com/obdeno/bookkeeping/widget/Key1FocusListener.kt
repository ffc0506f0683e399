package com.obdeno.bookkeeping.widget

import android.view.View

/** Makes input field 1 of the earnings key board the one its keys write to once it takes focus. */
class Key1FocusListener(private val keyBoard: CalculateKeyBoardEarnings) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            keyBoard.focusedField = "1"
        }
    }
}
