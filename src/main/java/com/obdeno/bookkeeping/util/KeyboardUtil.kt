package com.obdeno.bookkeeping.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Soft keyboard helpers: hide it for a screen or one field, or keep it closed on a field that is
 * filled from the screen's own key pad.
 */
object KeyboardUtil {

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        hideKeyboard(activity, activity.currentFocus ?: activity.window.decorView)
    }

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hide(activity: Activity) = hideKeyboard(activity)

    @JvmStatic
    fun bind(editText: EditText, activity: Activity) {
        editText.showSoftInputOnFocus = false
        hideKeyboard(activity, editText)
    }
}
