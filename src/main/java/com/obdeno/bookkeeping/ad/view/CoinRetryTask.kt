/*
 * When the rewarded ad pays out, requests addCoin with the mode and index held by the owner's
 * signObserver, and passes this task and the activity to DoubleCoinRewardObserver.
 */
package com.obdeno.bookkeeping.ad.view

import com.obdeno.bookkeeping.App
import com.obdeno.bookkeeping.ads.AdFlowListener
import com.obdeno.bookkeeping.network.XtmHttp

/**
 * 奖励回调，请求加金币
 */
class CoinRetryTask internal constructor(@JvmField internal val owner: DoubleCoinClickListener) : AdFlowListener() {
    override fun onRewarded() {
        val http = App.getXtmService()
            .addCoin(owner.signObserver.mode, owner.signObserver.index)
        XtmHttp.toSubscribe(
            http,
            DoubleCoinRewardObserver(this, owner.signObserver.activity, true, true)
        )
    }
}
