/*
 * Gives AdDialogs' reward dialogs and coin requests a second entry point. Each function forwards
 * its arguments unchanged to the AdDialogs function of the same name and returns its result.
 */
package com.obdeno.bookkeeping.ad.view

import com.obdeno.bookkeeping.BaseActivity

/**
 * The reward dialogs and coin requests of [AdDialogs] under the name most callers use.
 */
object AdRewardDialogs {
    fun loadInfoByCategory(activity: BaseActivity, bannerId: String) = AdDialogs.loadInfoByCategory(activity, bannerId)

    fun showConfirmRewardDialog(activity: BaseActivity, ret: Int, confirmBtTxt: String, showVideo: Boolean, bannerId: String, videoId: String, multiCoin: Int) =
        AdDialogs.showConfirmRewardDialog(activity, ret, confirmBtTxt, showVideo, bannerId, videoId, multiCoin)

    fun requestTaskCoin(context: BaseActivity) = AdDialogs.requestTaskCoin(context)

    fun requestGameCoin(context: BaseActivity, coin: Int, code: Int) = AdDialogs.requestGameCoin(context, coin, code)

    fun checkLoginAndRefresh(activity: BaseActivity) = AdDialogs.checkLoginAndRefresh(activity)

    fun requestAddCoin(activity: BaseActivity, ret: Int, multiCoin: Int, index: Int = 0, bannerId: String = "TaskBanner", videoId: String = "TaskVideo") =
        AdDialogs.requestAddCoin(activity, ret, multiCoin, index, bannerId, videoId)

    fun requestRecommend(activity: BaseActivity) = AdDialogs.requestRecommend(activity)

    fun showCountdownDialog(activity: BaseActivity, second: Int) = AdDialogs.showCountdownDialog(activity, second)
}
