/*
 * Builds the app's reward, sign-in and countdown popups and starts the network requests that feed
 * them. Each show method puts a layout into a centered FullWidthDialog, fills its views from a
 * NewGiftRet or from its arguments, and attaches click listener objects that carry the dialog,
 * activity and data onward. The sign-in, gift and reward dialogs also load a 280 by 186 banner
 * whose visibility listener is given the banner's parent container. The request helpers take a
 * call from App.getXtmService() and subscribe it through XtmHttp.toSubscribe with an observer that
 * holds the activity, so responses are handled by those observers rather than returned here.
 */
package com.obdeno.bookkeeping.ad.view

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.obdeno.bookkeeping.App
import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.bean.NewGiftRet
import com.obdeno.bookkeeping.bean.event.CmdEvent
import com.obdeno.bookkeeping.customview.SignInView
import com.obdeno.bookkeeping.network.XtmHttp
import com.obdeno.bookkeeping.ui.activity.longin.LoginByWeChatUI
import com.obdeno.bookkeeping.util.ScreenUtil
import com.obdeno.bookkeeping.util.UserSettings
import org.greenrobot.eventbus.EventBus

/**
 * Holds no fields, so calls share no state and each dialog or request is built only from the
 * arguments passed in.
 */
object AdDialogs {
    /**
     * 显示新人有礼签到弹窗
     */
    fun showNewGiftDialog(activity: BaseActivity, result: NewGiftRet) {
        // Passing true for fullWidth makes show() stretch the window to screen width; this
        // constructor also turns on cancel on outside touch.
        val dialog = FullWidthDialog(
            activity,
            R.style.Custom_Progress,
            Gravity.CENTER,
            true
        )
        dialog.setContentView(R.layout.dialog_new_gift)
        // Called after the constructor, so it overrides that outside-touch setting: neither the
        // back key nor a tap outside can cancel this dialog.
        dialog.setCancelable(false)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.window?.setWindowAnimations(R.style.Theme_Animation_PopupMenu)
        val coinText = dialog.findViewById<TextView>(R.id.tv_coin)
        val videoBannerBanner = dialog.findViewById<AdBannerLayout>(R.id.sign_banner)
        val bannerLayout = dialog.findViewById<RelativeLayout>(R.id.banner_layout)
        val videoButton = dialog
            .findViewById<Button>(R.id.coin_video)
        val animation = AnimationUtils
            .loadAnimation(App.getInstance(), R.anim.breath_scale)
        // The breathing animation runs on the video button until the view stops it.
        videoButton.startAnimation(animation)
        coinText.text = result.newSign.toString()
        videoButton.setOnClickListener(
            NewerVideoClickListener(
                activity,
                coinText,
                result,
                videoButton
            )
        )
        // The visibility listener gets the enclosing RelativeLayout rather than the banner view
        // itself; the same slot and size are used in showSignCashDialog.
        videoBannerBanner.loadBanner(
            activity,
            "TaskBanner",
            280,
            186,
            RelativeBannerVisibility(bannerLayout)
        )
        val btnClaim = dialog.findViewById<Button>(R.id.btnConfirm)
        btnClaim.setOnClickListener(TaskGiftClaimListener(dialog, activity, result))
        dialog.show()
    }

    /**
     * 显示签到提现弹窗
     */
    fun showSignCashDialog(activity: BaseActivity, result: NewGiftRet) {
        val dialog = FullWidthDialog(
            activity,
            R.style.Custom_Progress,
            Gravity.CENTER,
            true
        )
        dialog.setContentView(R.layout.dialog_sign_cash)
        dialog.setCancelable(false)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.window?.setWindowAnimations(R.style.Theme_Animation_PopupMenu)
        val videoBannerBanner = dialog.findViewById<AdBannerLayout>(R.id.sign_banner)
        val cashText = dialog.findViewById<TextView>(R.id.tv_cash_num)
        val bannerLayout = dialog.findViewById<RelativeLayout>(R.id.banner_layout)
        cashText.text = result.signCash.toString()
        videoBannerBanner.loadBanner(
            activity,
            "TaskBanner",
            280,
            186,
            RelativeBannerVisibility(bannerLayout)
        )
        val btnClaim = dialog.findViewById<Button>(R.id.btnConfirm)
        btnClaim.setOnClickListener(TaskGiftSkipListener(dialog, activity, result))
        dialog.show()
    }

    /**
     * 显示任务签到弹窗
     */
    fun showSignInDialog(activity: BaseActivity, result: NewGiftRet) {
        val info = result.signInfo
        // A value of 1 returns before anything else, so no refresh event is posted and no dialog
        // appears; any other value goes on.
        if (info.isSign == 1) {
            return
        }
        // Posted before the dialog is built, each time the sign-in check passes.
        EventBus.getDefault().post(CmdEvent.REFRESH_COIN)
        val dialog = FullWidthDialog(
            activity,
            R.style.Custom_Progress,
            Gravity.CENTER,
            true
        )
        dialog.setContentView(R.layout.sign_task_dialog)
        dialog.setCancelable(false)
        dialog.window?.setGravity(Gravity.CENTER)
        val signTaskView = dialog.findViewById<SignInView>(R.id.sign_progress)
        val signTip = dialog.findViewById<TextView>(R.id.tv_unit)
        val coinValue = dialog.findViewById<TextView>(R.id.tv_coin)
        val tipTV = dialog.findViewById<TextView>(R.id.tv_sign_desc)
        val btnSign = dialog.findViewById<Button>(R.id.btnCanelConfirm)
        val btnClaim = dialog.findViewById<Button>(R.id.btnConfirm)
        val videoBannerBanner = dialog.findViewById<AdBannerLayout>(R.id.sign_banner)
        val bannerParent = dialog.findViewById<LinearLayout>(R.id.banner_layout)
        val animation = AnimationUtils
            .loadAnimation(App.getInstance(), R.anim.breath_scale)
        // The animation starts before the cash check, which is why the cash branch has to clear it
        // before hiding the button.
        btnClaim.startAnimation(animation)
        // When isCash is 1, the cash amount is shown with the unit 元 and the claim button is
        // hidden; for example, cash 0.3 shows "0.3". Any other value shows the coin count with 金币.
        if (info.isCash == 1) {
            signTip.text = "元"
            coinValue.text = info.cash.toString()
            btnClaim.clearAnimation()
            btnClaim.visibility = View.GONE
        } else {
            signTip.text = "金币"
            coinValue.text = info.coin.toString()
        }
        signTaskView.setSignEvent(info.signCount)
        // signDesc is parsed as HTML, so its tags become styled text rather than literal
        // characters.
        tipTV.text = Html.fromHtml(info.signDesc)
        // The sign button goes to CancelConfirmTimer together with 4000 and 1000, and the timer is
        // started before the dialog is shown.
        val timer = CancelConfirmTimer(
            btnSign,
            dialog,
            activity,
            4000,
            1000
        )
        timer.start()
        // This layout wraps the banner in a LinearLayout, so it uses a different listener class
        // than the gift and cash dialogs.
        videoBannerBanner.loadBanner(
            activity,
            "TaskBanner",
            280,
            186,
            BannerVisibilityListener(bannerParent)
        )
        // Only signInfo is passed on, not the whole result; the listener also gets the coin
        // TextView and the button.
        btnClaim.setOnClickListener(
            TaskVideoClickListener(
                activity,
                coinValue,
                info,
                btnClaim
            )
        )
        dialog.show()
    }

    /**
     * 需要登录时跳转登录页，否则请求兑换信息
     */
    fun checkLoginAndRefresh(activity: BaseActivity) {
        // A flag of "1" opens the WeChat login screen and skips the request; any other value
        // requests getChangeInfo instead.
        if (UserSettings.getPhoneBindFlag() == "1") {
            LoginByWeChatUI.start(activity)
        } else {
            val http = App.getXtmService().getChangeInfo()
            XtmHttp.toSubscribe(http, CashExchangeObserver(activity, activity, true, true))
        }
    }

    /**
     * 显示倒计时弹窗
     */
    fun showCountdownDialog(activity: BaseActivity, second: Int) {
        val dialog = FullWidthDialog(
            activity,
            R.style.Custom_Progress,
            Gravity.CENTER,
            true
        )
        dialog.setContentView(R.layout.dialog_awaken_top_coin)
        dialog.setCancelable(false)
        dialog.window?.setGravity(Gravity.CENTER)
        // Shown before its views are looked up; the timer starts only after the dialog is visible.
        dialog.show()
        val countDownView = dialog.findViewById<TextView>(R.id.sign_coin)
        val btnJump = dialog.findViewById<Button>(R.id.btnConfirm)
        // second is passed both as it is and in milliseconds; for example, 5 gives 5 and 5000,
        // with a 1000 ms step. Because the math is in Int, second * 1000 wraps for values above
        // 2147483.
        val countDownDialogTimer = CountDownDialogTimer(
            countDownView, activity, dialog,
            second, second * 1000, 1000
        )
        countDownDialogTimer.start()
        btnJump.setOnClickListener(CountdownCancelListener(activity, dialog, countDownDialogTimer))
    }

    /**
     * 请求游戏金币
     */
    fun requestGameCoin(context: BaseActivity, coin: Int, code: Int) {
        val http = App.getXtmService().gameCoin()
        // gameCoin() takes no arguments, so coin and code reach only the observer, not the
        // request.
        XtmHttp.toSubscribe(http, VideoPopupObserver(context, coin, code, context, true, true))
    }

    /**
     * 请求加金币接口
     */
    fun requestAddCoin(
        activity: BaseActivity, ret: Int, multiCoin: Int, index: Int = 0,
        bannerId: String = "TaskBanner", videoId: String = "TaskVideo"
    ) {
        // ret is both the first addCoin argument and an argument to the observer; index defaults
        // to 0. bannerId and videoId go only to the observer.
        val http = App.getXtmService().addCoin(ret, index)
        XtmHttp.toSubscribe(
            http, SignInObserver(
                activity, multiCoin, bannerId, videoId, ret,
                activity, true, true
            )
        )
    }

    /**
     * 任务领奖确认弹窗
     */
    fun showConfirmRewardDialog(
        activity: BaseActivity,
        ret: Int,
        confirmBtTxt: String,
        showVideo: Boolean,
        bannerId: String,
        videoId: String,
        multiCoin: Int
    ) {
        val dialog = FullWidthDialog(
            activity,
            R.style.Custom_Progress,
            Gravity.CENTER,
            true
        )
        // Reuses the sign-in layout; the description and the sign progress view are hidden below
        // so that only the coin value and the buttons remain.
        val layoutId = R.layout.sign_task_dialog
        dialog.setContentView(layoutId)
        dialog.setCancelable(false)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.show()
        val tipTV = dialog.findViewById<TextView>(R.id.tv_sign_desc)
        val coinTextView = dialog.findViewById<TextView>(R.id.tv_coin)
        val taskView = dialog.findViewById<AdBannerLayout>(R.id.sign_banner)
        val btnSign = dialog.findViewById<Button>(R.id.btnCanelConfirm)
        val videoButton = dialog.findViewById<Button>(R.id.btnConfirm)
        val signCoinLayout = dialog.findViewById<SignInView>(R.id.sign_progress)
        val bannerParent = dialog.findViewById<LinearLayout>(R.id.banner_layout)
        btnSign.text = confirmBtTxt
        // Enabled here directly, whereas showSignInDialog hands this button to CancelConfirmTimer.
        btnSign.isEnabled = true
        tipTV.visibility = View.GONE
        signCoinLayout.visibility = View.GONE
        coinTextView.text = ret.toString()
        // When true, the video button is shown with the breathing animation; otherwise it is
        // hidden and any running animation is cleared.
        if (showVideo) {
            videoButton.visibility = View.VISIBLE
            videoButton.startAnimation(
                AnimationUtils.loadAnimation(App.getInstance(), R.anim.breath_scale)
            )
        } else {
            videoButton.visibility = View.GONE
            videoButton.clearAnimation()
        }
        taskView.loadBanner(
            activity,
            bannerId,
            280,
            186,
            LinearBannerVisibility(bannerParent)
        )
        // The listener gets the video slot, the coin multiplier and the coin TextView along with
        // its own button.
        videoButton.setOnClickListener(
            VideoAdClickListener(
                activity,
                videoId,
                multiCoin,
                videoButton,
                coinTextView
            )
        )
        // The button text is passed to the listener together with bannerId and the dialog.
        btnSign.setOnClickListener(RewardDialogClickListener(confirmBtTxt, activity, bannerId, dialog))
    }

    /**
     * 新人有礼
     */
    fun requestNewGift(activity: BaseActivity, listener: ResultListener) {
        val http = App.getXtmService().newGift()
        // This method returns nothing, so the caller's ResultListener, passed to NewGiftObserver,
        // is the only way the outcome gets back to the caller.
        XtmHttp.toSubscribe(http, NewGiftObserver(listener, activity, activity, false, true))
    }

    /**
     * 按分类标签请求信息
     */
    fun loadInfoByCategory(activity: BaseActivity, bannerId: String) {
        // bannerId serves both as the category tag of the request and as an argument to the
        // observer.
        val http = App.getXtmService().getInfoByCateTag(bannerId)
        XtmHttp.toSubscribe(http, RewardAdObserver(activity, bannerId, activity, false, false))
    }

    /**
     * 显示宝箱金币弹窗
     */
    fun showBoxDialog(activity: BaseActivity, coin: String, boxId: String) {
        val dialog = FullWidthDialog(
            activity,
            R.style.Custom_Progress,
            Gravity.CENTER,
            true
        )
        dialog.setContentView(R.layout.dialog_idiom_video_box)
        // Unlike the other dialogs, this one does not call setCancelable(false), so a back press
        // or a tap outside dismisses it.
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setGravity(Gravity.CENTER)
        val coinText = dialog.findViewById<TextView>(R.id.tv_coin)
        val boxBackground = dialog.findViewById<ImageView>(R.id.child_box_image)
        val boxContainer = dialog.findViewById<RelativeLayout>(R.id.video_container)
        // The animated container is also the click target that starts the video flow.
        boxContainer.startAnimation(
            AnimationUtils.loadAnimation(
                App.getInstance(),
                R.anim.breath_scale
            )
        )
        var image = 0
        coinText.text = coin
        // 按宝箱类型选择图片资源
        when (boxId) {
            "a" -> image = 2131558419
            "b" -> image = 2131558420
            "c" -> image = 2131558421
            "d" -> image = 2131558422
        }
        // Only "a" to "d" set an image; any other boxId reaches this call with image still 0.
        boxBackground.setImageResource(image)
        boxContainer.setOnClickListener(WheelSurfVideoClickListener(activity, boxId, dialog))
        dialog.show()
    }

    /**
     * 显示宝箱奖励弹窗
     */
    fun showBoxRewardDialog(
        activity: BaseActivity,
        coin: String,
        boxId: String,
        content: String,
        count_key: String
    ) {
        val dialog = FullWidthDialog(
            activity,
            R.style.Custom_Progress,
            Gravity.CENTER,
            true
        )
        dialog.setContentView(R.layout.idiom_video_reward_dialog)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setGravity(Gravity.CENTER)
        val idiomBoxCoin = dialog.findViewById<TextView>(R.id.tv_coin)
        val idiom_close = dialog.findViewById<ImageView>(R.id.idiom_close)
        val childBoxImage = dialog.findViewById<ImageView>(R.id.child_box_image)
        val desc = dialog.findViewById<TextView>(R.id.txtContent)
        val boxContainer = dialog.findViewById<RelativeLayout>(R.id.video_container)
        boxContainer.startAnimation(
            AnimationUtils.loadAnimation(
                App.getInstance(),
                R.anim.breath_scale
            )
        )
        var image = 0
        idiomBoxCoin.text = coin
        desc.text = content
        // 按宝箱类型选择图片资源
        when (boxId) {
            "a" -> image = 2131558419
            "b" -> image = 2131558420
            "c" -> image = 2131558421
        }
        // Only "a", "b" and "c" match here, so "d" or any other boxId leaves image at 0.
        childBoxImage.setImageResource(image)
        idiom_close.setOnClickListener(DismissClickListener(dialog))
        // This listener gets count_key rather than boxId; the close icon has its own listener.
        boxContainer.setOnClickListener(GuessVideoClickListener(activity, count_key, dialog))
        dialog.show()
    }

    /**
     * 请求任务金币
     */
    fun requestTaskCoin(context: BaseActivity) {
        val http = App.getXtmService().taskCoin()
        XtmHttp.toSubscribe(http, PopupBannerObserver(context, context, true, true))
    }

    /**
     * Only the activity is passed in; all handling of the response happens in
     * RecommendTaskObserver.
     */
    fun requestRecommend(activity: BaseActivity) {
        val http = App.getXtmService().recommend()
        XtmHttp.toSubscribe(http, RecommendTaskObserver(activity, activity, false, true))
    }

    /**
     * Dialog that can widen its window to the full screen width when shown. Only the four-argument
     * constructor sets fullWidth, outside-touch cancel and gravity.
     */
    class FullWidthDialog : Dialog {
        /**
         * Stays false for the two-argument constructor, so dialogs built that way are never
         * widened.
         */
        private var fullWidth: Boolean = false

        /**
         * context!! throws NullPointerException when given null; gravity and fullWidth are left at
         * their defaults.
         */
        constructor(context: Context?, themeResId: Int) : super(context!!, themeResId)

        constructor(context: Context, themeResId: Int, gravity: Int, fullWidth: Boolean) : super(
            context,
            themeResId
        ) {
            setCanceledOnTouchOutside(true)
            this.fullWidth = fullWidth
            // Dialog creates its window in its own constructor, so gravity can be set here before
            // any content is added.
            window!!.setGravity(gravity)
        }

        override fun setCanceledOnTouchOutside(cancel: Boolean) {
            super.setCanceledOnTouchOutside(cancel)
        }

        /**
         * The width is applied on every call, even if the dialog is already showing; for example,
         * a screen width of 1080 sets lp.width to 1080.
         */
        override fun show() {
            if (fullWidth) {
                val lp = window!!.attributes
                val screenutils = ScreenUtil.getInstance(context)
                lp.width = screenutils.screenWidth
                window!!.attributes = lp
            }
            // Skips super.show() while the dialog is already visible, so a repeated call only
            // reapplies the width.
            if (!isShowing) {
                super.show()
            }
        }
    }

    /**
     * Receives a single true or false outcome; requestNewGift passes it to NewGiftObserver.
     */
    interface ResultListener {
        fun onResult(result: Boolean)
    }
}
