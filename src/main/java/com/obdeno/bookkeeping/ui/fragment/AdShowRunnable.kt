/*
 * When run, casts the jsObject fragment's activity to BaseActivity and shows the AdRewardDialogs
 * countdown dialog for the adPosition given at construction.
 */
package com.obdeno.bookkeeping.ui.fragment

import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.ad.view.AdRewardDialogs

class AdShowRunnable( private val jsObject: TaskFragment.JSObject,private val adPosition: Int):Runnable {

    override fun run() {
        (jsObject.fragment.activity as BaseActivity).apply {
           AdRewardDialogs.showCountdownDialog(this,adPosition)
        }
    }
}
