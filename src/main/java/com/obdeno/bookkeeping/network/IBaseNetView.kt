/*
 * Contract a screen gives the network layer: a lifecycle event stream for cancelling requests,
 * plus toast and dialog hooks.
 */
package com.obdeno.bookkeeping.network

import com.obdeno.bookkeeping.bean.event.ActivityLifeCircleEvent
import rx.subjects.PublishSubject

interface IBaseNetView {
    val publishSubject: PublishSubject<ActivityLifeCircleEvent>

    fun toast(msg: String)

    fun showDialog(msg: String = "")

    fun dismissDialog()
}
