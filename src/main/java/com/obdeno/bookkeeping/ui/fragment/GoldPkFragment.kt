/*
 * Shows the gold PK activity screen. On view creation it registers on the default EventBus, sets
 * the number font and the apply click listener, and requests registration info. The observer of
 * that request fills the views, info and timer. A REFRESH_COIN event, delivered on the main
 * thread, repeats the request. requestNewUserStatus sends a separate request whose observer
 * chooses between an ad video, a sign-in prompt and a toast.
 */
package com.obdeno.bookkeeping.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.obdeno.bookkeeping.App
import com.obdeno.bookkeeping.BaseFragment
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.bean.EventRegistrationBean
import com.obdeno.bookkeeping.bean.event.CmdEvent
import com.obdeno.bookkeeping.network.XtmHttp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoldPkFragment : BaseFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws when an already registered subscriber registers again, and onViewCreated
        // can run more than once for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initViews()
        loadRegistrationInfo()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gold_pk, container, false)
    }

    /**
     * Unregistration and timer cancel happen here, so REFRESH_COIN events still reach the fragment
     * between onDestroyView and onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        timer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Replaced by EventRegistrationObserver on each successful reply; cancelled by
     * loadRegistrationInfo and onDestroy.
     */
    var timer: CountDownTimer? = null
    /**
     * The last InfoBean from a status 200 reply; null until one arrives.
     */
    var info: EventRegistrationBean.InfoBean? = null

    private fun initViews() {
        // Needs the view, so it must run after onCreateView; the font is loaded from assets on
        // every call.
        val typeface = Typeface.createFromAsset(activity?.assets, "DINMittelschrift.otf")
        requireView().findViewById<TextView>(R.id.tv_bonus_pools_number).typeface = typeface

        requireView().findViewById<LinearLayout>(R.id.ll_apply).setOnClickListener(ForwardClickListener(this))
    }


    /**
     * The result goes to NewUserDialogObserver, with loading and error display both off.
     */
    fun requestNewUserStatus() {
        XtmHttp.toSubscribe(App.xtmService.isNewUser(), NewUserDialogObserver(this@GoldPkFragment, this@GoldPkFragment, false, false))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CmdEvent) {
        if (event == CmdEvent.REFRESH_COIN) {
            loadRegistrationInfo()
        }
    }

    /**
     * Cancels and clears the timer before the request, so the old countdown stops while the reply
     * is pending.
     */
    fun loadRegistrationInfo() {
        timer?.cancel()
        timer = null
        XtmHttp.toSubscribe(App.xtmService.informationOfRegistration(), EventRegistrationObserver(this@GoldPkFragment, this@GoldPkFragment, false, true))
    }
}
