/*
 * When rewarded, requests extraReward for the callback's tag and sends the response to
 * SkipBoxRewardObserver along with this task and the callback's activity.
 */
package com.obdeno.bookkeeping.ad.view

import com.obdeno.bookkeeping.App
import com.obdeno.bookkeeping.ads.AdFlowListener
import com.obdeno.bookkeeping.network.XtmHttp

/**
 * 奖励回调，请求额外奖励
 */
class ExtraRewardTask internal constructor(internal val callBack: GuessVideoClickListener) : AdFlowListener() {
    override fun onRewarded() {
        val http = App.getXtmService().extraReward(callBack.tag)
        XtmHttp.toSubscribe(http, SkipBoxRewardObserver(this, callBack.activity, true, true))
    }
}
