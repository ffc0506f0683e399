/*
 * Builds and configures the app's dialogs: alerts, confirmations, tips, share and bottom menus,
 * category and list pickers, HTML, privacy, image, update and an investment calculator. Nearly
 * every factory creates a CustomDialog, inflates a layout, fills its views from the arguments and
 * stores key views in positiveButton, negativeButton, messageView, topView or bottomView so that
 * callers can attach behaviour later. Only showHtmlDialog and showInvestCalculatorDialog show the
 * dialog themselves. The other factories return it unshown, and the caller must call show(). The
 * small nested listener classes forward clicks to caller listeners or dismiss the dialog that was
 * passed to them.
 */
package com.obdeno.bookkeeping.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.obdeno.bookkeeping.App
import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.bean.AddProductComparisonBean
import com.obdeno.bookkeeping.bean.EditorsChoiceBean
import com.obdeno.bookkeeping.bean.ExpenditureClassifyBean
import com.obdeno.bookkeeping.bean.ProductDetailBean
import com.obdeno.bookkeeping.customview.MaxHeightRecyclerView
import com.obdeno.bookkeeping.db.moudle.ClassifiedInfomation
import com.obdeno.bookkeeping.network.XtmHttp
import com.obdeno.bookkeeping.ui.activity.keepaccounts.adapter.ClassifyDialogAdapter
import com.obdeno.bookkeeping.ui.activity.keepaccounts.adapter.EditorsChoiceDialogAdapter
import com.obdeno.bookkeeping.widget.CalculateKeyBoard
import com.obdeno.bookkeeping.widget.setNoDoubleClickListener
import kotlin.jvm.internal.Ref

object DialogHelper {

    /**
     * Only TextView instances are touched. Making the highlight color transparent stops a tapped
     * ClickableSpan from drawing a colored background over its text. Other views are ignored.
     */
    private fun clearHighlight(textView: View) {
        if (textView is TextView) {
            textView.setHighlightColor(textView.getResources().getColor(android.R.color.transparent))
        }
    }


    /**
     * 自定义Dialog
     */
    class CustomDialog : Dialog {
        /**
         * Factories store views in these fields so that callers can attach click handlers after
         * the dialog is built. Some factories leave a field null.
         */
        var positiveButton: Button? = null
        var negativeButton: Button? = null
        var messageView: TextView? = null
        var topView: View? = null
        var bottomView: View? = null
        /**
         * When true, show() stretches the window to the full screen width just before the dialog
         * appears.
         */
        var fullWidth = false
        /**
         * The context is force-unwrapped, so passing null throws a NullPointerException before the
         * dialog is created.
         */
        constructor(context: Context?, themeResId: Int) : super(context!!, themeResId)
        constructor(
            context: Context, themeResId: Int, gravity: Int,
            fullWidth: Boolean
        ) : super(context, themeResId) {
            // Dialogs from this constructor close on an outside touch by default. Factories such
            // as createTipDialog switch this off again afterwards.
            setCanceledOnTouchOutside(true)
            this.fullWidth = fullWidth
            window!!.setGravity(gravity)
        }

        override fun setCanceledOnTouchOutside(
            cancel: Boolean
        ) { // touch dialog outside to cancel dialog
            super.setCanceledOnTouchOutside(cancel)
        }


        /**
         * The width is written into the window attributes on every call, so a fullWidth flag set
         * after construction still takes effect. The isShowing guard makes a second show() on a
         * visible dialog do nothing.
         */
        override fun show() {
            if (fullWidth) {
                val layoutParams = window!!.attributes
                layoutParams.width = ScreenUtil.getInstance(context).screenWidth
                window!!.attributes = layoutParams
            }
            if (!isShowing) {
                super.show()
            }
        }

    }

    /**
     * The positive button gets no listener here. The caller must attach one through
     * positiveButton, while the negative button always dismisses. An empty caption keeps the text
     * set in the layout.
     */
    fun createAlertDialog(
        activity: Activity,
        title: String,
        content: String,
        btnOKCaption: String,
        otherCaption: String,
        alignCenter: Boolean = true
    ): CustomDialog {
        val dialog = CustomDialog(activity, R.style.theme_dialog)
        dialog.setContentView(R.layout.dialog_alert)
        dialog.window!!.attributes.gravity = Gravity.CENTER
        val tv_title = dialog.findViewById<View>(R.id.content_title) as TextView
        val tv_msg = dialog.findViewById<View>(R.id.content) as TextView
        if (!TextUtils.isEmpty(title)) {
            tv_title.text = title
        } else {
            tv_title.visibility = View.GONE
            val padding = ScreenUtil.getInstance(activity).dpToPx(12)
            tv_msg.setPadding(padding, 0, padding, ScreenUtil.getInstance(activity).dpToPx(15))
        }
        if (!TextUtils.isEmpty(content)) {
            tv_msg.text = content

            if (alignCenter) {
                tv_msg.gravity = Gravity.CENTER
            } else {
                tv_msg.gravity = Gravity.LEFT
            }
        } else {
            tv_msg.visibility = View.GONE
        }
        dialog.messageView = tv_msg
        val btn_other = dialog.findViewById<View>(R.id.btn_other) as Button
        val btn_select = dialog.findViewById<View>(R.id.btn_register) as Button
        if (!TextUtils.isEmpty(otherCaption)) {
            btn_other.text = otherCaption
        }
        if (!TextUtils.isEmpty(btnOKCaption)) {
            btn_select.text = btnOKCaption
        }
        btn_other.setOnClickListener(DialogDismissListener(dialog))
        dialog.positiveButton = btn_select
        dialog.negativeButton = btn_other

        return dialog
    }


    /**
     * Both buttons forward to caller listeners, and neither dismisses the dialog. Cancelable is
     * false, so the back key does not close it either. The listeners must call dismiss themselves.
     */
    fun createDoubleButtonDialog(
        activity: Activity,
        title: String,
        content: String,
        btnOKCaption: String,
        otherCaption: String,
        alignCenter: Boolean,
        listener: View.OnClickListener?,
        cancelListener: View.OnClickListener?,
        isHideImage: Boolean
    ): CustomDialog {
        val dialog = CustomDialog(activity, R.style.theme_dialog)
        dialog.setContentView(R.layout.dialog_double_button)
        dialog.window!!.attributes.gravity = Gravity.CENTER
        dialog.setCancelable(false)
        val tv_title = dialog.findViewById<View>(R.id.content_title) as TextView
        val tv_msg = dialog.findViewById<View>(R.id.content) as TextView
        if (!TextUtils.isEmpty(title)) {
            tv_title.text = title
        } else {
            tv_title.visibility = View.GONE
            val padding = ScreenUtil.getInstance(activity).dpToPx(12)
            tv_msg.setPadding(padding, 0, padding, ScreenUtil.getInstance(activity).dpToPx(15))
        }
        // When isHideImage is false, all compound drawables are removed from the title. When it is
        // true, the drawables from the layout stay in place.
        if (!isHideImage) {
            tv_title.setCompoundDrawables(null, null, null, null)
        }
        if (!TextUtils.isEmpty(content)) {
            tv_msg.text = content
            if (alignCenter) {
                tv_msg.gravity = Gravity.CENTER
            } else {
                tv_msg.gravity = Gravity.LEFT
            }
        } else {
            tv_msg.visibility = View.GONE
        }
        dialog.messageView = tv_msg
        val btn_other = dialog.findViewById<View>(R.id.btn_other) as Button
        val btn_select = dialog.findViewById<View>(R.id.btn_register) as Button
        if (!TextUtils.isEmpty(otherCaption)) {
            btn_other.text = otherCaption
        }
        if (!TextUtils.isEmpty(btnOKCaption)) {
            btn_select.text = btnOKCaption
        }
        btn_select.setOnClickListener(ForwardingClickListenerC(listener, btn_select))
        btn_other.setOnClickListener(ForwardingClickListenerD(cancelListener, btn_other))
        dialog.positiveButton = btn_select
        dialog.negativeButton = btn_other

        return dialog
    }

    /**
     * The source button is disabled only while the target listener runs synchronously on the UI
     * thread, and then it is enabled again. If the target throws, the re-enable line is not
     * reached. A null target just toggles the button.
     */
    class ForwardingClickListenerC(
        private val targetListener: View.OnClickListener?,
        private val sourceButton: Button
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            sourceButton.isEnabled = false
            if (targetListener != null) {
                targetListener.onClick(v)
            }
            sourceButton.isEnabled = true
        }

    }

    class ForwardingClickListenerD(
        private val targetListener: View.OnClickListener?,
        private val sourceButton: Button
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            sourceButton.isEnabled = false
            if (targetListener != null) {
                targetListener.onClick(v)
            }
            sourceButton.isEnabled = true

        }
    }

    /**
     * The checked state lives only inside this listener and starts from the constructor value.
     * With an initial true, the first tap shows ic_unchecked and the second shows ic_checked
     * again.
     */
    class CheckToggleClickListener(
        private val sourceButton: ImageView,
        private var isChecked: Boolean
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            isChecked = !isChecked
            if(isChecked) {
                sourceButton.setImageResource(R.drawable.ic_checked)
            }else{
                sourceButton.setImageResource(R.drawable.ic_unchecked)

            }
        }

    }
    /**
     * Same setup as createDoubleButtonDialog, with an extra check image that the unChecked row
     * toggles. Content alignment is left to the layout here.
     */
    fun createImageConfirmDialog(
        activity: Activity,
        title: String,
        content: String,
        btnOKCaption: String,
        otherCaption: String,
        alignCenter: Boolean,
        listener: View.OnClickListener?,
        cancelListener: View.OnClickListener?,
        isHideImage: Boolean
    ): CustomDialog {
        var isChecked = true
        val dialog = CustomDialog(activity, R.style.theme_dialog)
        dialog.setContentView(R.layout.dialog_double_image_button)
        dialog.window!!.attributes.gravity = Gravity.CENTER
        dialog.setCancelable(false)
        val tv_title = dialog.findViewById<View>(R.id.content_title) as TextView
        val tv_msg = dialog.findViewById<View>(R.id.content) as TextView
        val checked = dialog.findViewById<View>(R.id.checked) as ImageView
        val unChecked = dialog.findViewById<View>(R.id.unChecked) as LinearLayout

        if (!TextUtils.isEmpty(title)) {
            tv_title.text = title
        } else {
            tv_title.visibility = View.GONE
            val padding = ScreenUtil.getInstance(activity).dpToPx(12)
            tv_msg.setPadding(padding, 0, padding, ScreenUtil.getInstance(activity).dpToPx(15))
        }
        if (!isHideImage) {
            tv_title.setCompoundDrawables(null, null, null, null)
        }
        if (!TextUtils.isEmpty(content)) {
            tv_msg.text = content
        } else {
            tv_msg.visibility = View.GONE
        }
        dialog.messageView = tv_msg
        val btn_other = dialog.findViewById<View>(R.id.btn_other) as Button
        val btn_select = dialog.findViewById<View>(R.id.btn_register) as Button
        if (!TextUtils.isEmpty(otherCaption)) {
            btn_other.text = otherCaption
        }
        if (!TextUtils.isEmpty(btnOKCaption)) {
            btn_select.text = btnOKCaption
        }
        btn_select.setOnClickListener(ForwardingClickListener(listener, btn_select))
        // The listener receives a copy of isChecked, so later taps change only the listener's own
        // state, not the local variable.
        unChecked.setOnClickListener(CheckToggleClickListener(checked,isChecked))
        btn_other.setOnClickListener(ForwardingClickListenerB(cancelListener, btn_other))
        dialog.positiveButton = btn_select
        dialog.negativeButton = btn_other

        return dialog
    }


    class ForwardingClickListener(
        private val targetListener: View.OnClickListener?,
        private val sourceButton: Button
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            sourceButton.isEnabled = false
            if (targetListener != null) {
                targetListener.onClick(v)
            }
            sourceButton.isEnabled = true
        }

    }
    class ForwardingClickListenerB(
        private val targetListener: View.OnClickListener?,
        private val sourceButton: Button
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            sourceButton.isEnabled = false
            if (targetListener != null) {
                targetListener.onClick(v)
            }
            sourceButton.isEnabled = true
        }
    }



    /**
     * Dismisses the dialog given in its constructor, whichever view was clicked.
     */
    class DialogDismissListener(private val dialog: Dialog) : View.OnClickListener {

        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    class DialogDismissListener2(private val dialog: Dialog) : View.OnClickListener {

        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    /**
     * 带信息的提示对话框
     */
    fun createTipDialog(activity: Activity, content: String): CustomDialog {
        // Uses the full-width constructor on a transparent theme. The content view is set before
        // show(), so show() only has to widen the window.
        val mPetTipDialog =
            CustomDialog(activity, R.style.theme_custom_dialog_transparent, Gravity.CENTER, true)
        mPetTipDialog.setContentView(R.layout.dialog_tip)
        // This overrides the outside-touch cancel that the constructor turned on. The tip has no
        // buttons, so the caller must dismiss it.
        mPetTipDialog.setCanceledOnTouchOutside(false)
        val tv_msg = mPetTipDialog.findViewById<View>(R.id.tip_content) as TextView
        // An empty content leaves the layout's default tip text unchanged.
        if (!TextUtils.isEmpty(content)) {
            tv_msg.text = content
        }
        mPetTipDialog.messageView = tv_msg
        return mPetTipDialog
    }

    /**
     * 分享
     */
    @SuppressLint("ResourceType")
    fun createShareDialog(
        context: Activity,
        title: String,
        @DrawableRes corIcon: Int,
        ShareToGroup1: String,
        ShareToGroup2: String,
        ShareToTimeline1: String,
        ShareToTimeline2: String
    ): CustomDialog {
        // The dialog is anchored to the bottom and made full width through the flag, so show()
        // applies the screen width. Only the title and the cancel row are wired here.
        val shareDialog = CustomDialog(context, R.style.theme_dialog)
        shareDialog.setContentView(R.layout.dialog_share)
        //设置window属性
        val layoutParams = shareDialog.window!!.attributes
        layoutParams.gravity = Gravity.BOTTOM
        shareDialog.fullWidth = true
        shareDialog.setCancelable(true)

        (shareDialog.findViewById<View>(R.id.tv_title) as TextView).text = title

        val tvTitle = shareDialog.findViewById<View>(R.id.tv_title) as TextView
        shareDialog.messageView = tvTitle
        tvTitle.text = title
        (shareDialog.findViewById<View>(R.id.dialog_cancel) as TextView)
            .setOnClickListener(DialogDismissTapListener(shareDialog))
        // The two share rows are exposed through topView and bottomView, so the caller attaches
        // the share actions.
        shareDialog.topView = shareDialog.findViewById<View>(R.id.dialog_share_layout1)
        shareDialog.bottomView = shareDialog.findViewById<View>(R.id.dialog_share_layout2)

        return shareDialog
    }

    class DialogDismissTapListener(private val dialog: Dialog) : View.OnClickListener {

        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    /**
     * 底部菜单选择框
     */
    fun createBottomDialog(activity: Activity): CustomDialog {
        // The layout is inflated with a null parent and then set as the content. The cancel text
        // dismisses the dialog, while the caller wires topView and bottomView.
        val bottomDialog = CustomDialog(activity, R.style.Theme_Dialog)
        val mView = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_select, null)
        bottomDialog.setContentView(mView)

        val textTitle = bottomDialog.findViewById<View>(R.id.dialog_title) as TextView
        // The bottom_layout view is cast to TextView, so the layout must declare it as a TextView
        // subclass or this line throws ClassCastException.
        val layoutView = bottomDialog.findViewById<View>(R.id.bottom_layout) as TextView

        bottomDialog.topView = textTitle
        bottomDialog.bottomView = layoutView
        val tvCancel = bottomDialog.findViewById<View>(R.id.bottom_cancel) as TextView
        tvCancel.setOnClickListener(DialogDismissListener2(bottomDialog))

        //设置window属性
        bottomDialog.window?.setGravity(Gravity.BOTTOM)
        bottomDialog.window?.setWindowAnimations(R.style.AnimationBottomFade) // 添加动画
        bottomDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val layoutParams = bottomDialog.window?.attributes
        val display = bottomDialog.window?.windowManager?.defaultDisplay
        // The width comes from the default display's width in pixels. The double-bang throws if
        // the window or display is null.
        layoutParams?.width = display?.width!!
        layoutParams?.gravity = Gravity.BOTTOM
        // With BOTTOM gravity, y is an offset from the bottom edge, so 0 keeps the menu flush with
        // it.
        layoutParams?.y = 0 // 新位置Y坐标
        bottomDialog.window?.attributes = layoutParams
        return bottomDialog
    }


    /**
     * 分类选择框
     */
    fun createClassifyDialog(
        activity: Activity,
        onItemClick: BaseQuickAdapter.OnItemClickListener?,
        sonList: List<ClassifiedInfomation>
    ): CustomDialog {
        // Shows the category list in a height-capped RecyclerView anchored to the bottom of the
        // screen.
        val classifyDialog = CustomDialog(activity, R.style.Theme_Dialog)
        val mView = LayoutInflater.from(activity).inflate(R.layout.dialog_classify_select, null)
        classifyDialog.setContentView(mView)

        // Mutates the caller's items before the adapter sees them. Only a string equal to "1"
        // marks an item selected, so "0", null or "true" all give false.
        for (i in sonList.indices) {
            if (sonList[i].isChecked.equals("1")) {
                sonList[i].isSelected = true
            } else {
                sonList[i].isSelected = false
            }
        }
        val topView =
            classifyDialog.findViewById<View>(R.id.classify_select_recyclerview) as MaxHeightRecyclerView
        val layoutView =
            classifyDialog.findViewById<View>(R.id.classify_select_layout1) as RelativeLayout
        // Only the surrounding layout is exposed as topView. The RecyclerView is reachable only
        // through the adapter's click listener.
        classifyDialog.topView = layoutView

        val mAdapter = ClassifyDialogAdapter(R.layout.home_classify_select_item, sonList)
        val mLayoutMgr = LinearLayoutManager(activity)
        topView.setAdapter(mAdapter)
        topView.setLayoutManager(mLayoutMgr)
        topView.setHasFixedSize(true)
        // A null onItemClick leaves the list without item click handling.
        onItemClick?.let {
            mAdapter.setOnItemClickListener(onItemClick)
        }


        //设置window属性
        classifyDialog.window?.setGravity(Gravity.BOTTOM)
        classifyDialog.window?.setWindowAnimations(R.style.AnimationBottomFade) // 添加动画
        classifyDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val layoutParams = classifyDialog.window?.attributes
        val display = classifyDialog.window?.windowManager?.defaultDisplay
        layoutParams?.width = display?.width!!
        layoutParams?.gravity = Gravity.BOTTOM
        // With BOTTOM gravity, y = 30 lifts the dialog 30 pixels above the bottom edge of the
        // screen.
        layoutParams?.y = 30 // 新位置Y坐标
        classifyDialog.window?.attributes = layoutParams
        return classifyDialog
    }

    /**
     * 编辑精选列表弹窗
     */
    fun createEditorsChoiceDialog(
        activity: Activity,
        list: List<EditorsChoiceBean>,
        onItemClick: BaseQuickAdapter.OnItemClickListener?,
        expenditureClassifyBean: ExpenditureClassifyBean
    ): CustomDialog {
        // The header shows the icon and name from expenditureClassifyBean, and the list below
        // shows the given items. The bottom placement matches createClassifyDialog.
        val dialog = CustomDialog(activity, R.style.Theme_Dialog)
        val mView = LayoutInflater.from(activity).inflate(R.layout.dialog_edit_choice_select, null)
        dialog.setContentView(mView)
        val topView = dialog.findViewById<View>(R.id.edit_choice_select_recyclerview) as RecyclerView
        val layoutView = dialog.findViewById<View>(R.id.classify_select_layout1) as RelativeLayout
        val iconView = dialog.findViewById<View>(R.id.edit_choice_item_sdv_icon) as SimpleDraweeView
        val tvClass = dialog.findViewById<View>(R.id.edit_choice_item_tv_class) as TextView
        // IconUriUtil builds the image URI from the category icon id and the app-wide shortFlag,
        // and the SimpleDraweeView loads it.
        iconView.setImageURI(
            IconUriUtil.buildIconUri(
                expenditureClassifyBean.iconId,
                AppConfig.INSTANCE.shortFlag
            )
        )

        tvClass.text = (expenditureClassifyBean.name)
        dialog.topView = layoutView

        val mAdapter = EditorsChoiceDialogAdapter(R.layout.edit_choice_select_item, list)
        val mLayoutMgr = LinearLayoutManager(activity)
        topView.setAdapter(mAdapter)
        topView.setLayoutManager(mLayoutMgr)
        topView.setHasFixedSize(true)
        onItemClick?.let {
            mAdapter.setOnItemClickListener(onItemClick)
        }


        //设置window属性
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(R.style.AnimationBottomFade) // 添加动画
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val layoutParams = dialog.window?.attributes
        val display = dialog.window?.windowManager?.defaultDisplay
        layoutParams?.width = display?.width!!
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.y = 30 // 新位置Y坐标
        dialog.window?.attributes = layoutParams
        return dialog
    }

    /**
     * html文本对话框
     */
    fun showHtmlDialog(activity: Activity, title: String, content: String) {
        // Builds the dialog and shows it at once, so callers get no handle to it. Outside touches
        // do not close it, and only the button does.
        val htmlDialog = CustomDialog(activity, R.style.theme_custom_dialog_transparent, Gravity.CENTER, true)
        htmlDialog.setContentView(R.layout.dialog_html)
        htmlDialog.setCanceledOnTouchOutside(false)
        //设置window属性
        htmlDialog.window?.setGravity(Gravity.CENTER)

        val ReTv = htmlDialog.findViewById<TextView>(R.id.tv_title)
        val ContentTxt = htmlDialog.findViewById<TextView>(R.id.tv_content)

        ReTv.text = (title)
        // The content is parsed as HTML, so tags such as <b> or <br> render as formatting instead
        // of literal text.
        ContentTxt.text = (Html.fromHtml(content))

        val positiveButton = htmlDialog.findViewById<Button>(R.id.btn_register)

        // cancel() is used instead of dismiss(), so any cancel listener on the dialog also fires.
        val DialogLeftClick = View.OnClickListener {
            htmlDialog.cancel()
        }


        positiveButton.setOnClickListener(DialogLeftClick)
        htmlDialog.show()
    }

    /**
     * investment_calculator_dialog.xml 理财预估计算器弹窗
     */
    fun showInvestCalculatorDialog(
        activity: BaseActivity,
        product: AddProductComparisonBean.ListBean,
        deposit: ProductDetailBean.DepositBean
    ) {
        // Estimates investment earnings for one product. It fills the defaults, asks the server
        // for an initial estimate, and lets ConfirmCalculateAction recalculate when the equals key
        // is tapped.
        val dialog = CustomDialog(activity, R.style.Theme_Dialog, Gravity.BOTTOM, true)
        dialog.setContentView(R.layout.investment_calculator_dialog)
        dialog.setCanceledOnTouchOutside(false)
        //设置window属性
        dialog.window?.setGravity(Gravity.BOTTOM)
        val board = dialog.findViewById<CalculateKeyBoard>(R.id.investment_key_board)
        // 输入view
        val editText = dialog.findViewById<EditText>(R.id.ed_top_edittext)

        // 天数view
        val day = dialog.findViewById<TextView>(R.id.invest_data)
        // 预估收益view
        val tvEarnings = dialog.findViewById<TextView>(R.id.invest_predict_earnings)
        // 活动收益view
        val tvAct = dialog.findViewById<TextView>(R.id.invest_activity_earnings)
        val layout = dialog.findViewById<RelativeLayout>(R.id.rl_out)
        val tv_equal = dialog.findViewById<TextView>(R.id.tv_equal)

        // The first estimate is always requested for an input of 1000, whatever the edit text
        // holds.
        val input = "1000"
        //如果天数为空，就设置为365天
        var investmentDays: String? = "365"
        if (!TextUtils.isEmpty(product.investmentDays)) {
            // parseInt throws NumberFormatException on a non-numeric value. A value of "90" is
            // kept, while "0" or "-5" falls back to "365".
            investmentDays = if (Integer.parseInt(product.investmentDays) > 0) product.investmentDays else "365"
            day.text = investmentDays
            // The request carries the amount, the days and the product id. PredictEarningsObserver
            // writes the estimated and activity earnings into the two text views when the response
            // arrives.
            val settlementObservable = App.xtmService.intelligentRecomCalculator(
                input,
                "",
                investmentDays!!,
                "",
                "", product.id
            )
            //调用智能理财计算器的接口
            XtmHttp.toSubscribe(
                settlementObservable,
                PredictEarningsObserver(tvEarnings, tvAct, activity, activity, false, false), 0
            )
        } else {
            // Without a product day count, the dialog shows 365 days and zero earnings and makes
            // no request.
            day.text = investmentDays
            tvEarnings.text = "0"
            tvAct.text = "0"
        }


        //点击确定计算收益的事件
        tv_equal.setNoDoubleClickListener(
            ConfirmCalculateAction(
                tv_equal,
                dialog,
                Ref.ObjectRef<Any>().apply { element = investmentDays },
                day,
                Ref.ObjectRef<Any>().apply { element = input },
                editText,
                product,
                tvEarnings,
                tvAct,
                activity
            )
        )
        // A tap on the outer rl_out area dismisses the calculator, since outside-touch cancel is
        // turned off above.
        layout.setNoDoubleClickListener(DismissDialogAction(dialog))

        dialog.show()

    }

    /**
     * 用户协议弹窗
     */
    fun createPrivacyDialog(context: Activity): CustomDialog {
        // Neither button gets a listener here. The caller decides what agree and disagree do
        // through positiveButton and negativeButton.
        val dialog = CustomDialog(context, R.style.theme_dialog)
        dialog.setContentView(R.layout.dialog_protocol)
        dialog.window!!.attributes.gravity = Gravity.CENTER

        val tv_msg = dialog.findViewById<View>(R.id.content) as TextView

        //设置特文字样式
        val protocolText = "欢迎您使用“记账宝”，我们依据最新的法律法规、监管政策要求，更新了记账宝《用户协议及隐私政策》。我们非常尊重并保护用户个人信息和隐私，在您使用记账宝提供的服务时，我们将按照更新后的隐私政策规定收集、使用及共享您的个人信息。我们希望通过更新的隐私政策向您清晰地介绍我们如何收集、处理、使用及共享您的个人信息，我们建议您务必仔细阅读并透彻理解《用户协议及隐私政策》中所有条款，尤其是：\n" +
                "1、我们对您的个人信息的收集、处理、使用、共享、保护等规则条款，以及您的用户权利等条款；\n" +
                "2、约定我们的限制责任、免责条款。\n" +
                "如您对以上协议有任何疑问，请停止使用记账宝APP。\n" +
                "如果您点击【同意】，即表示您已阅读完毕并同意《用户协议及隐私政策》中的全部内容，我们将按照更新后的协议为您提供相关产品和服务。\n" +
                "如果您点击【不同意】将无法登陆APP，可能导致无法继续使用的某些产品和服务。"
        val spanString = SpannableStringBuilder()
        spanString.append(protocolText)
        // 协议名称在正文中出现三次，每处长度为11
        val protocolName = "《用户协议及隐私政策》"
        // The second search starts 30 characters after the first match, past its 11 characters, so
        // it finds the second occurrence. lastIndexOf finds the third. If the name were missing,
        // indexOf would return -1 and setSpan would throw.
        val agreementStart = protocolText.indexOf(protocolName)
        val policyStart = protocolText.indexOf(protocolName, agreementStart + 30)
        val networkSdkStart = protocolText.lastIndexOf(protocolName)
        // The first and third occurrences open the agreement span, and the middle one opens the
        // policy span. Each also gets a foreground color over the same 11 characters.
        spanString.setSpan(AgreementClickableSpan(context), agreementStart, (agreementStart+11), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(PolicyClickableSpan(context), policyStart, (policyStart+11), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(AgreementClickableSpan(context), networkSdkStart, (networkSdkStart+11), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(ForegroundColorSpan(Color.parseColor("#FFBE0E")), agreementStart, (agreementStart+11), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(ForegroundColorSpan(Color.parseColor("#FFBE0E")), policyStart, (policyStart+11), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(ForegroundColorSpan(Color.parseColor("#FFBE0E")), networkSdkStart, (networkSdkStart+11), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod is required for the ClickableSpans to receive taps. Without it the
        // colored text is not clickable.
        tv_msg.movementMethod = LinkMovementMethod.getInstance()
        tv_msg.text = spanString
        // Called after the spanned text is set so that a tapped link does not leave a highlight
        // block.
        clearHighlight(tv_msg)
        val btn_select = dialog.findViewById<View>(R.id.btn_register) as Button
        dialog.positiveButton = btn_select
        val btn_other = dialog.findViewById<View>(R.id.btn_other) as Button
        dialog.negativeButton = btn_other
        return dialog
    }


    /**
     * 显示图片
     */
    fun createImageDialog(activity: Activity, pic: String): CustomDialog {

        // Shows one image centered. A tap on the image or on the surrounding layout dismisses it.
        val dialog = CustomDialog(activity, R.style.theme_dialog)
        dialog.setContentView(R.layout.dialog_advertise)
        val sdv = dialog.findViewById<View>(R.id.ad_image) as SimpleDraweeView
        val layout = dialog.findViewById<View>(R.id.ad_layout) as RelativeLayout
        sdv.setOnClickListener(DialogDismissListener2(dialog))
        layout.setOnClickListener(DialogDismissTapListener(dialog))
        if (!pic.contains("http")) {
            sdv.setImageURI(Uri.parse("file://$pic"))
        } else {
            sdv.setImageURI(pic)
        }
        // The flag makes show() widen the window to the screen width.
        dialog.fullWidth = true
        dialog.window!!.attributes.gravity = Gravity.CENTER
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    /**
     * 版本更新弹窗
     */
    fun createUpdateDialog(
        context: Activity,
        title: String,
        version: String,
        content: String,
        btnOKCaption: String,
        alignCenter: Boolean = true
    ): CustomDialog {
        // Only the negative button dismisses the dialog. The caller wires the positive update
        // button through positiveButton.
        val dialog = CustomDialog(context, R.style.theme_dialog)
        dialog.setContentView(R.layout.dialog_new_version)
        dialog.window!!.attributes.gravity = Gravity.CENTER
        val tv_title = dialog.findViewById<View>(R.id.content_title) as TextView
        if (!TextUtils.isEmpty(title)) {
            tv_title.text = title
        }
        val tv_version = dialog.findViewById<View>(R.id.tv_version) as TextView
        if (!TextUtils.isEmpty(version)) {
            tv_version.text = version
        }
        val tv_msg = dialog.findViewById<View>(R.id.content) as TextView
        // Example: "<p>Fix</p><p>New</p>" becomes "Fix<br>New<br>", and Html.fromHtml then renders
        // each former paragraph on its own line.
        if (!TextUtils.isEmpty(content)) {
            // 去掉段落标签，段落结束处换行
            val msg = content.replace("<p align=\"left\">", "")
                .replace("</p>", "<br>")
                .replace("<p>", "")
            tv_msg.gravity = Gravity.LEFT
            Logger.debug("hhh---,msg:$msg")
            tv_msg.text = Html.fromHtml(msg)
        } else {
            // INVISIBLE keeps the message's space in the layout, unlike the GONE used by the other
            // factories.
            tv_msg.visibility = View.INVISIBLE
        }
        val btn_select = dialog.findViewById<View>(R.id.btn_register) as Button
        if (btnOKCaption.isNotEmpty()) {
            btn_select.text = btnOKCaption
        }
        dialog.positiveButton = btn_select
        val btn_other = dialog.findViewById<View>(R.id.btn_other) as Button
        dialog.negativeButton = btn_other
        btn_other.setOnClickListener {
            dialog.dismiss()
        }
        return dialog
    }



    fun createConfirmDialog(
        activity: Activity,
        content: String,
        btnOKCaption: String,
        otherCaption: String,
        listener: View.OnClickListener?,
        cancelListener: View.OnClickListener?
    ): CustomDialog {
        // Same two-button setup as createDoubleButtonDialog, but without a title. It is not
        // cancelable, and both buttons forward to the caller's listeners without dismissing.
        val dialog = CustomDialog(activity, R.style.theme_dialog)
        dialog.setContentView(R.layout.dialog_double_image_button_no_title)
        dialog.window!!.attributes.gravity = Gravity.CENTER
        dialog.setCancelable(false)

        val tv_msg = dialog.findViewById<View>(R.id.content) as TextView

        if (!TextUtils.isEmpty(content)) {
            tv_msg.text = content
        } else {
            tv_msg.visibility = View.GONE
        }
        dialog.messageView = tv_msg
        val btn_other = dialog.findViewById<View>(R.id.btn_other) as Button
        val btn_select = dialog.findViewById<View>(R.id.btn_register) as Button
        if (!TextUtils.isEmpty(otherCaption)) {
            btn_other.text = otherCaption
        }
        if (!TextUtils.isEmpty(btnOKCaption)) {
            btn_select.text = btnOKCaption
        }
        btn_select.setOnClickListener(ForwardingClickListenerE(listener, btn_select))
        btn_other.setOnClickListener(ForwardingClickListenerF(cancelListener, btn_other))
        dialog.positiveButton = btn_select
        dialog.negativeButton = btn_other

        return dialog
    }

    class ForwardingClickListenerE(
        private val targetListener: View.OnClickListener?,
        private val sourceButton: Button
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            sourceButton.isEnabled = false
            if (targetListener != null) {
                targetListener.onClick(v)
            }
            sourceButton.isEnabled = true

        }
    }

    class ForwardingClickListenerF(
        private val targetListener: View.OnClickListener?,
        private val sourceButton: Button
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            sourceButton.isEnabled = false
            if (targetListener != null) {
                targetListener.onClick(v)
            }
            sourceButton.isEnabled = true

        }
    }

    /**
     * Default arguments let callers omit alignCenter and isHideImage. With the default isHideImage
     * of true, the title keeps its compound drawables. Neither button dismisses, so the listeners
     * must close the dialog.
     */
    fun createActionDialog(
        activity: Activity,
        title: String,
        content: String,
        btnOKCaption: String,
        otherCaption: String,
        alignCenter: Boolean = true,
        listener: View.OnClickListener?,
        cancelListener: View.OnClickListener?,
        isHideImage: Boolean = true
    ): CustomDialog {
        val dialog = CustomDialog(activity, R.style.theme_dialog)
        dialog.setContentView(R.layout.dialog_double_button_action)
        dialog.window!!.attributes.gravity = Gravity.CENTER
        dialog.setCancelable(false)
        val tv_title = dialog.findViewById<View>(R.id.content_title) as TextView
        val tv_msg = dialog.findViewById<View>(R.id.content) as TextView
        if (!TextUtils.isEmpty(title)) {
            tv_title.text = title
        } else {
            tv_title.visibility = View.GONE
            val padding = ScreenUtil.getInstance(activity).dpToPx(12)
            tv_msg.setPadding(padding, 0, padding, ScreenUtil.getInstance(activity).dpToPx(15))
        }
        if (!isHideImage) {
            tv_title.setCompoundDrawables(null, null, null, null)
        }
        if (!TextUtils.isEmpty(content)) {
            tv_msg.text = content
            if (alignCenter) {
                tv_msg.gravity = Gravity.CENTER
            } else {
                tv_msg.gravity = Gravity.LEFT
            }
        } else {
            tv_msg.visibility = View.GONE
        }
        dialog.messageView = tv_msg
        val btn_other = dialog.findViewById<View>(R.id.btn_other) as Button
        val btn_select = dialog.findViewById<View>(R.id.btn_register) as Button
        if (!TextUtils.isEmpty(otherCaption)) {
            btn_other.text = otherCaption
        }
        if (!TextUtils.isEmpty(btnOKCaption)) {
            btn_select.text = btnOKCaption
        }
        btn_select.setOnClickListener(ForwardingClickListenerG(listener, btn_select))
        btn_other.setOnClickListener(ForwardingClickListenerH(cancelListener, btn_other))
        dialog.positiveButton = btn_select
        dialog.negativeButton = btn_other

        return dialog
    }

    class ForwardingClickListenerG(
        private val targetListener: View.OnClickListener?,
        private val sourceButton: Button
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            sourceButton.isEnabled = false
            if (targetListener != null) {
                targetListener.onClick(v)
            }
            sourceButton.isEnabled = true
        }
    }

    class ForwardingClickListenerH(
        private val targetListener: View.OnClickListener?,
        private val sourceButton: Button
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            sourceButton.isEnabled = false
            if (targetListener != null) {
                targetListener.onClick(v)
            }
            sourceButton.isEnabled = true
        }
    }

}
