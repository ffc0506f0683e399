/*
 * Starts the login and data-sync network requests. Each method builds a call on an Xtm service and
 * passes it to XtmHttp.toSubscribe with an observer that handles the reply. Most observers get
 * this presenter as their IBaseNetView, so their dialog and toast calls reach the empty overrides
 * here. The page counters, account id and dialog listener are shared with the Java observers,
 * which read and change them only through the companion accessors. Each load method reads its
 * counter when called, so a page set through a setter applies on the next call.
 */
package com.obdeno.bookkeeping.login

import com.obdeno.bookkeeping.App
import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.bean.event.ActivityLifeCircleEvent
import com.obdeno.bookkeeping.db.moudle.BooksScene
import com.obdeno.bookkeeping.network.IBaseNetView
import com.obdeno.bookkeeping.network.XtmHttp
import com.obdeno.bookkeeping.util.DialogHelper
import rx.subjects.PublishSubject

/**
 * 文件描述：登录Presenter
 */

class LoginPresenter(private val loginByCodeView: LoginByCodeView, private var activity: BaseActivity) : IBaseNetView {

    override val publishSubject: PublishSubject<ActivityLifeCircleEvent> get() {
        return PublishSubject.create<ActivityLifeCircleEvent>()
    }

    /**
     * 上传记账信息
     */
    fun uploadBillRecords(recordDataAll: String, type: String) {
        // Uses the same endpoint as uploadBillRecordsByScene. Only the observer differs: this one
        // receives the type instead of a scene list.
        XtmHttp.toSubscribe(App.getXtmService().addBillRecords(recordDataAll, type),
                LogObserver(this, type, this, true, true))
    }

    /**
     * 上传记账信息
     */
    fun uploadBillRecordsByScene(recordDataAll: String, type: String, classifiedList: List<BooksScene>) {
        XtmHttp.toSubscribe(App.getXtmService().addBillRecords(recordDataAll, type),
                BooksSceneObserver(this, classifiedList, this, true, true))
    }

    /**
     * Held for the observers through getListener and setListener. No method in this class reads
     * it.
     */
    private var listener: DialogHelper.CustomDialog? = null
    private var accountId: Long = 0
    /**
     * Page counters start at 1 and are sent as the page number of the matching load call.
     * Observers change them through the companion setters.
     */
    private var scenePage = 1
    private var pageIndex = 1
    private var accountPage = 1
    private var budgetPage = 1

    /**
     * 发送短信验证码
     */
    fun sendSmsCode(phone: String) {
        // Unlike most calls here, the observer's view argument is the activity rather than this
        // presenter.
        XtmHttp.toSubscribe(App.getXtmLoginService().sendSMS(phone), VerifyCodeObserver(this, activity, true))
    }

    /**
     * 手机验证码登录
     */
    fun loginByPhone(mobile: String, password: String, platform: String) {
        XtmHttp.toSubscribe(App.getXtmLoginService().phoneLogin(mobile, password, platform), TokenObserver(this, password, this, true, true), 0)
    }

    /**
     * 游客登录
     */
    fun guestLogin2(deviceid: String) {
        // Sends the fixed tag "bk" with the device id. Both observer flags are false, unlike the
        // other login calls.
        XtmHttp.toSubscribe(App.getXtmLoginService().guestLogin(deviceid, "bk"), GuestLoginObserver(this, this, false, false), 0)
    }

    /**
     * 微信登录
     */
    fun loginWithWechat() {
        XtmHttp.toSubscribe(App.getXtmLoginService().wxLogin(), WxLoginObserver(this, this, true, true))
    }

    /**
     * 绑定微信
     */
    fun bindWechat(code: String, platform: String) {
        XtmHttp.toSubscribe(App.getXtmLoginService().bindWx(code), LoginObserver(this, this, true, true))
    }

    /**
     * 查询所有账单记录
     */
    fun loadAllBillRecords() {
        // Each load asks for 100 items at its current page. Its last string argument differs for
        // each kind of data.
        XtmHttp.toSubscribe(App.getXtmService().getAllBillRecord(accountPage, 100, "1"),
                BookkeepingObserver(this, this, true, true))
    }

    /**
     * 查询情景
     */
    fun loadAllSceneRecords() {
        XtmHttp.toSubscribe(App.getXtmService().getAllSceneRecord(scenePage, 100, "3"),
                SceneObserver(this, this, true, true))
    }

    /**
     * 查询账户
     */
    fun loadAllAccounts() {
        // Reads pageIndex, not accountPage, because accountPage is the counter loadAllBillRecords
        // uses.
        XtmHttp.toSubscribe(App.getXtmService().getAllAccount(pageIndex, 100, "6"),
                AccountObserver(this, this, true, true))
    }


    /**
     * 查询预算
     */
    fun loadAllBudgets() {
        XtmHttp.toSubscribe(App.getXtmService().getAllBudget(budgetPage, 100, "5"),
                BudgetObserver(this, this, true, true))
    }

    /**
     * 查询所有分类情况
     */
    fun loadMenuClassifyRecords(booksType: String) {
        // ClassifiedObserver gets the activity as its view, so its dialog and toast calls reach
        // the screen rather than the empty overrides below.
        XtmHttp.toSubscribe(App.getXtmService().getMenuClassifieRecord(booksType),
                ClassifiedObserver(this, booksType, activity, true, true))
    }


    /**
     * Dialog and toast requests from observers that were given this presenter as their view end
     * here with no effect.
     */
    override fun showDialog(msg: String) {

    }

    override fun dismissDialog() {

    }

    override fun toast(msg: String) {

    }

    /**
     * Implemented by the login screen. The observers report through it: onCodeSent when a request
     * ends without a login or sync (code sent, failure), onVerifySuccess when it succeeds.
     */
    interface LoginByCodeView {
        fun onCodeSent()
        fun onVerifySuccess()
    }

    /** Accessors the Java observers use. */
    companion object {
        /**
         * Observers reach the presenter's private state only through these static accessors. There
         * is one getter and setter pair for each mutable field.
         */
        @JvmStatic fun getLoginView(p: LoginPresenter) = p.loginByCodeView
        @JvmStatic fun getActivity(p: LoginPresenter) = p.activity
        @JvmStatic fun getListener(p: LoginPresenter) = p.listener
        @JvmStatic fun setListener(p: LoginPresenter, v: DialogHelper.CustomDialog?) { p.listener = v }
        @JvmStatic fun getAccountId(p: LoginPresenter) = p.accountId
        @JvmStatic fun setAccountId(p: LoginPresenter, v: Long) { p.accountId = v }
        @JvmStatic fun getScenePage(p: LoginPresenter) = p.scenePage
        @JvmStatic fun setScenePage(p: LoginPresenter, v: Int) { p.scenePage = v }
        @JvmStatic fun getPageIndex(p: LoginPresenter) = p.pageIndex
        @JvmStatic fun setPageIndex(p: LoginPresenter, v: Int) { p.pageIndex = v }
        @JvmStatic fun getAccountPage(p: LoginPresenter) = p.accountPage
        @JvmStatic fun setAccountPage(p: LoginPresenter, v: Int) { p.accountPage = v }
        @JvmStatic fun getBudgetPage(p: LoginPresenter) = p.budgetPage
        @JvmStatic fun setBudgetPage(p: LoginPresenter, v: Int) { p.budgetPage = v }
    }
}
