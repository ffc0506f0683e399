/*
 * Handles taps on the cash exchange control: each click sends an exchangeCash request and passes
 * this listener, along with the callback's activity, to ExchangeObserver.
 */
package com.obdeno.bookkeeping.ad.view

import android.view.View
import com.obdeno.bookkeeping.App
import com.obdeno.bookkeeping.network.XtmHttp

/**
 * 点击兑换现金
 */
internal class ExchangeCashClick(
    val callback: CashExchangeObserver,
    val dialog: AdDialogs.FullWidthDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        val http = App.getXtmService().exchangeCash()
        XtmHttp.toSubscribe(
            http,
            ExchangeObserver(this, callback.activity, true, true)
        )
    }
}
