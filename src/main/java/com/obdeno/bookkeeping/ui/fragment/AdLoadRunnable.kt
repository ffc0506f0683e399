/*
 * When run, casts the jsObject fragment's activity to BaseActivity and calls
 * AdRewardDialogs.requestAddCoin with it and the fixed arguments 8 and 9.
 */
package com.obdeno.bookkeeping.ui.fragment

import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.ad.view.AdRewardDialogs

class AdLoadRunnable( private val jsObject: TaskFragment.JSObject):Runnable {

    override fun run() {
        (jsObject.fragment.activity as BaseActivity).apply {
           AdRewardDialogs.requestAddCoin(this,8,9)
        }
    }
}
