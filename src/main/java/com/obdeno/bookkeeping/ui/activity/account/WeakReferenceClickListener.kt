package com.obdeno.bookkeeping.ui.activity.account

import android.view.View
import java.lang.ref.WeakReference

/** Click listener that holds its screen weakly and hands it to doClick while it still exists. */
abstract class WeakReferenceClickListener<T>(ui: T) : View.OnClickListener {
    private val ref = WeakReference(ui)

    override fun onClick(v: View?) {
        ref.get()?.let { doClick(it) }
    }

    abstract fun doClick(ui: T)
}
