/*
 * When rewarded, requests addCoin with the fixed first argument 11 and the box set to the
 * callback's tag, and sends the response to BoxRewardObserver.
 */
package com.obdeno.bookkeeping.ad.view

import com.obdeno.bookkeeping.App
import com.obdeno.bookkeeping.ads.AdFlowListener
import com.obdeno.bookkeeping.network.XtmHttp

/**
 * 宝箱奖励回调，请求加金币
 */
class ElevenCoinTask internal constructor(internal val callback: WheelSurfVideoClickListener) : AdFlowListener() {
    override fun onRewarded() {
        val http = App.getXtmService().addCoin(11, box = callback.tag)
        XtmHttp.toSubscribe(http, BoxRewardObserver(this, callback.activity, true, true))
    }
}
