package com.obdeno.bookkeeping.widget

import android.view.View

/** Makes input field 2 of the earnings key board the one its keys write to once it takes focus. */
class Key2FocusListener(private val keyBoard: CalculateKeyBoardEarnings) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            keyBoard.focusedField = "2"
        }
    }
}
