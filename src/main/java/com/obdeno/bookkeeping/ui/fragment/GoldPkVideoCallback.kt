/*
 * When the rewarded video started by NewUserDialogObserver grants a reward, it requests coins
 * through AdRewardDialogs for that observer's fragment activity.
 */
package com.obdeno.bookkeeping.ui.fragment

import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.ad.view.AdRewardDialogs
import com.obdeno.bookkeeping.ads.AdFlowListener

class GoldPkVideoCallback(private val parent: NewUserDialogObserver) : AdFlowListener() {

    override fun onRewarded() {
        val activity : BaseActivity =parent.fragment.activity as BaseActivity
        AdRewardDialogs.requestAddCoin(activity, 17, 0, 0, "GoldPkBanner", "GoldPkVideo")
    }
}
