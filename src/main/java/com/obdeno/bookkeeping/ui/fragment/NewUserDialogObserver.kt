/*
 * Handles the new-user status reply requested by GoldPkFragment.requestNewUserStatus and picks an
 * outcome by status code. Status 200 loads the GoldPkVideo rewarded ad, with a callback pointing
 * back to this observer. Status 201 shows a prompt asking the user to finish a first cash sign-in,
 * with confirm and cancel listeners. Any other status shows the server's ErrorMsg as a toast.
 */
package com.obdeno.bookkeeping.ui.fragment

import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.ads.provider.AdLoader
import com.obdeno.bookkeeping.bean.NewUserDialog
import com.obdeno.bookkeeping.network.IBaseNetView
import com.obdeno.bookkeeping.network.Response
import com.obdeno.bookkeeping.network.XtmObserver
import com.obdeno.bookkeeping.util.DialogHelper
import com.obdeno.bookkeeping.util.Logger
import app.util.ToastUtil

class NewUserDialogObserver constructor(val fragment: GoldPkFragment, view: IBaseNetView, showLoading: Boolean, showError: Boolean) : XtmObserver<NewUserDialog>(view, showLoading, showError) {

    override fun onNext(t: Response<NewUserDialog>) {
        super.onNext(t)
        Logger.info("hhh---,test onNext:$t")
        when (t.Status) {
            200 -> {
                // If the host is not a BaseActivity, for example after detach, the reply is
                // dropped without feedback.
                val activity = fragment.activity as? BaseActivity ?: return
                AdLoader.loadVideoAd(activity, "GoldPkVideo", GoldPkVideoCallback(this@NewUserDialogObserver) )
            }
            201 -> {
                val errMsg = "新用户需完成首次签到后，可参与活动，请先前往“现金签到”版块完成首次签到。"
                val activity = fragment.activity as? BaseActivity ?: return
                 val dialog = DialogHelper.createAlertDialog(activity, "温馨提示", errMsg,"立即前往", "取消")

                // Listeners are attached through safe calls, so a button that does not exist
                // simply gets no listener.
                dialog.positiveButton?.setOnClickListener(ConfirmClickListener(dialog))
                dialog.negativeButton?.setOnClickListener(DismissClickListener(dialog))

                dialog.show()
            }
            else -> {
                val errMsg = t.ErrorMsg
                ToastUtil.showToast(errMsg)
            }
        }
    }
}
