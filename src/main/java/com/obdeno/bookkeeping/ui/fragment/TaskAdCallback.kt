/*
 * Reacts to an AdDialogs result for TaskFragment by requesting coins through AdRewardDialogs only
 * when success is false; a true result does nothing.
 */
package com.obdeno.bookkeeping.ui.fragment

import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.ad.view.AdDialogs
import com.obdeno.bookkeeping.ad.view.AdRewardDialogs

class TaskAdCallback internal constructor(private val fragment: TaskFragment) : AdDialogs.ResultListener {

    override fun onResult(success: Boolean) {
        if (!success) {
            AdRewardDialogs.requestAddCoin(fragment.activity as BaseActivity, 8, 9)
        }
    }
}
