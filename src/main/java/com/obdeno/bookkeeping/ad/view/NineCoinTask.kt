/*
 * When rewarded, requests addCoin with the single argument 9 and passes the response to
 * DoubleSignCoinObserver along with this task and the owner's activity.
 */
package com.obdeno.bookkeeping.ad.view

import com.obdeno.bookkeeping.App
import com.obdeno.bookkeeping.ads.AdFlowListener
import com.obdeno.bookkeeping.network.XtmHttp

/**
 * 奖励回调，请求加金币
 */
class NineCoinTask internal constructor(@JvmField internal val owner: TaskVideoClickListener) : AdFlowListener() {

    override fun onRewarded() {
        val http = App.getXtmService().addCoin(9)
        XtmHttp.toSubscribe(
            http,
            DoubleSignCoinObserver(this, owner.activity, true, true)
        )
    }
}
