/*
 * When run, casts the jsObject fragment's host activity to BaseActivity and passes it to
 * AdRewardDialogs.checkLoginAndRefresh.
 */
package com.obdeno.bookkeeping.ui.fragment

import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.ad.view.AdRewardDialogs

class AdDismissRunnable(private val jsObject: TaskFragment.JSObject):Runnable {

    override fun run() {
        (jsObject.fragment.activity as BaseActivity).apply {
            AdRewardDialogs.checkLoginAndRefresh(this)
        }
    }
}
