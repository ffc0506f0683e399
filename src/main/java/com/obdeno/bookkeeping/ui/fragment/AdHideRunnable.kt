/*
 * When run, reaches the activity through the holder's jsObject fragment, casts it to BaseActivity
 * and calls AdRewardDialogs.requestRecommend.
 */
package com.obdeno.bookkeeping.ui.fragment

import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.ad.view.AdRewardDialogs

class AdHideRunnable(private val holder:WebRedirectTask):Runnable{

    override fun run() {
        (holder.jsObject.fragment.activity as BaseActivity).apply {
            AdRewardDialogs.requestRecommend(this)
        }
    }
}
