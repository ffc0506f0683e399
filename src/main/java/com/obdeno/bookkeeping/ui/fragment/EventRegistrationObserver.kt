/*
 * Handles the reply to the registration-info request started by
 * GoldPkFragment.loadRegistrationInfo. It writes the result into the fragment's info field and
 * then into the fragment's views. On status 200 it notifies the host GoldPKUI and passes on the
 * banner. It then either shows the empty layout, or fills the pool, count and period texts,
 * replaces the fragment's timer and sets the apply button to registered, open or closed. Errors
 * reach the host's showNetworkError after the base handling runs. The fragment and this observer
 * share the info and timer fields.
 */
package com.obdeno.bookkeeping.ui.fragment

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obdeno.bookkeeping.App
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.bean.EventRegistrationBean
import com.obdeno.bookkeeping.network.IBaseNetView
import com.obdeno.bookkeeping.network.Response
import com.obdeno.bookkeeping.network.XtmObserver
import com.obdeno.bookkeeping.ui.activity.GoldPKUI
import com.obdeno.bookkeeping.util.Logger

/**
 * view, showLoading and showError go straight to XtmObserver; the fragment is kept so both
 * callbacks can reach its activity, views, info and timer.
 */
class EventRegistrationObserver constructor(@JvmField val fragment: GoldPkFragment, view: IBaseNetView, showLoading: Boolean, showError: Boolean) : XtmObserver<EventRegistrationBean>(view, showLoading, showError) {
    /**
     * The base handling runs first; the safe cast skips the host call when the fragment is
     * detached or hosted by anything other than GoldPKUI.
     */
    override fun onError(e: Throwable) {
        super.onError(e)
        (fragment.activity as? GoldPKUI)?.showNetworkError()
    }

    override fun onNext(t: Response<EventRegistrationBean>) {
        super.onNext(t)
        Logger.info("hhh---,test onNext:$t")
        // Any status other than 200 leaves info, the views and the timer unchanged.
        if (t.Status == 200) {
            (fragment.activity as? GoldPKUI)?.onDataLoaded()
            // info is stored before the view check, so it is updated even when the fragment
            // currently has no view.
            fragment.info = t.Result.info
            val banner: String? = fragment.info?.banner
            if (!TextUtils.isEmpty(banner) && fragment.activity is GoldPKUI) {
                (fragment.activity as GoldPKUI).setAvatarUrl(banner)
            }
            // The reply can arrive after the view is destroyed; returning here keeps every
            // requireView call below from throwing IllegalStateException.
            if (fragment.view == null) {
                return
            }

            // A null numberCoin switches to the empty layout and returns early, so no timer is
            // started and the button is not restyled.
            if (fragment.info?.numberCoin == null) {
                fragment.requireView().findViewById<LinearLayout>(R.id.ll_data).visibility = View.GONE
                fragment.requireView().findViewById<LinearLayout>(R.id.ll_no_data).visibility = View.VISIBLE
                return
            }

            val numberCoin: String? = fragment.info?.numberCoin
            val signCoin: String? = fragment.info?.signCoin
            val bonusPool: String? = fragment.info?.bonusPool
            val isSign: Int? = fragment.info?.isSign
            var endTime: Int? = fragment.info?.endTime
            val signCount: String? = fragment.info?.signCount
            val activitieName: String? = fragment.info?.activitieName

            fragment.requireView().findViewById<TextView>(R.id.tv_bonus_pools_number).setText(bonusPool)
            fragment.requireView().findViewById<TextView>(R.id.tv_apply_number).setText(signCount)
            fragment.requireView().findViewById<TextView>(R.id.tv_periods).setText(activitieName)
            // Example: a numberCoin of "10" gives the label 奖金池=活动人数*10.
            fragment.requireView().findViewById<TextView>(R.id.tv_coid_numm).setText("奖金池=活动人数*" + numberCoin)

            // The previous countdown is stopped before a new timer is assigned, so the old one
            // does not keep running unreferenced.
            fragment.timer?.cancel()

            // Negative remaining seconds are clamped to 0, which leads to the closed state below
            // unless isSign is 1.
            if (endTime!! < 0) {
                endTime = 0
            }
            // The duration is endTime seconds in milliseconds plus 100, with a tick each second;
            // for example, an endTime of 90 gives 90100 ms.
            fragment.timer = ApplyCountdownTimer(this, isSign, endTime!!,
                    endTime.toLong() * 1000 + 100, 1000)

            fragment.timer?.start()

            val animation: Animation

            // Clears any scale animation left over from an earlier open state before the button is
            // restyled.
            fragment.requireView().findViewById<LinearLayout>(R.id.ll_apply).clearAnimation()

            // Being registered takes priority over the time check, so a signed-up user sees the
            // disabled button even while endTime is still positive.
            if (isSign != null && isSign == 1) {
                // 已报名
                fragment.requireView().findViewById<LinearLayout>(R.id.ll_apply).setBackgroundResource(R.drawable.shape_gradient_dyh11)
                fragment.requireView().findViewById<TextView>(R.id.tv_apply).setText("已报名")
                fragment.requireView().findViewById<TextView>(R.id.tv_apply).setTextColor(Color.parseColor("#859098"))
                fragment.requireView().findViewById<LinearLayout>(R.id.ll_apply).isEnabled = false
                fragment.requireView().findViewById<ImageView>(R.id.iv_apply).visibility = View.GONE
                return
            }

            // The open state enables the button, puts signCoin into the label, shows the icon and
            // starts the scale_xml animation.
            if (endTime > 0) {
                // 立即报名
                fragment.requireView().findViewById<LinearLayout>(R.id.ll_apply).setBackgroundResource(R.drawable.shape_gradient)
                fragment.requireView().findViewById<TextView>(R.id.tv_apply).setText("观看视频立即报名 + " + signCoin)
                fragment.requireView().findViewById<TextView>(R.id.tv_apply).setTextColor(Color.parseColor("#FFFFFF"))
                fragment.requireView().findViewById<LinearLayout>(R.id.ll_apply).isEnabled = true
                fragment.requireView().findViewById<ImageView>(R.id.iv_apply).visibility = View.VISIBLE

                animation = AnimationUtils.loadAnimation(App.getInstance(), R.anim.scale_xml)
                fragment.requireView().findViewById<LinearLayout>(R.id.ll_apply).startAnimation(animation)
                return
            }

            //  报名结束
            fragment.requireView().findViewById<LinearLayout>(R.id.ll_apply).setBackgroundResource(R.drawable.shape_gradient_dyh11)
            // Reached only when isSign is not 1 and endTime is 0 after clamping.
            fragment.requireView().findViewById<TextView>(R.id.tv_apply).setText("活动报名截止")
            fragment.requireView().findViewById<TextView>(R.id.tv_apply).setTextColor(Color.parseColor("#859098"))
            fragment.requireView().findViewById<LinearLayout>(R.id.ll_apply).isEnabled = false
            fragment.requireView().findViewById<ImageView>(R.id.iv_apply).visibility = View.GONE
        }
    }
}
