package com.obdeno.bookkeeping.widget

import android.view.View

/** Kotlin forms of NoDoubleClickKt.setNoDoubleClickListener: clicks repeated within the debounce window are dropped. */
fun View.setNoDoubleClickListener(clickAction: () -> Any?) = NoDoubleClickKt.setNoDoubleClickListener(this, clickAction)

@JvmName("setNoDoubleClickListenerOn")
fun setNoDoubleClickListener(view: View, clickAction: () -> Any?) = view.setNoDoubleClickListener(clickAction)
