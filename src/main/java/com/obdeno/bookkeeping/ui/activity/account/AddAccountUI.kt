/*
 * Screen that creates a new account, or edits an existing one, inside the currently checked book
 * scene, and records the opening amount or any later change as a bookkeeping entry. The launcher
 * passes an AddAccountTwoBean. Its icon id decides which input groups show and whether the account
 * is balance-type or arrears-type, and an empty imageId means an existing account is being edited.
 * chooseAccountType runs twice: once with balanceTypeCode when the screen opens, to reveal fields,
 * and again with netAssetTypeCode from the done button, to read the inputs into the private fields
 * and save. Saving writes the AccountManagement row, may notify UpdateAccountPresenter, may insert
 * a Bookkeeping row via saveBookkeepingRecord, posts REFRESH_DATA_ONE and closes.
 */
package com.obdeno.bookkeeping.ui.activity.account

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.RequiresApi
import app.hint.HintUtils
import com.jaeger.library.StatusBarUtil
import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.bean.AddAccountTwoBean
import com.obdeno.bookkeeping.bean.event.CmdEvent
import com.obdeno.bookkeeping.db.DBManager
import com.obdeno.bookkeeping.db.entity.AccountManagementDao
import com.obdeno.bookkeeping.db.entity.BookkeepingDao
import com.obdeno.bookkeeping.db.entity.BooksSceneDao
import com.obdeno.bookkeeping.db.moudle.AccountManagement
import com.obdeno.bookkeeping.db.moudle.Bookkeeping
import com.obdeno.bookkeeping.db.moudle.BooksScene
import com.obdeno.bookkeeping.util.ActivityNavigator
import com.obdeno.bookkeeping.util.DateUtil
import com.obdeno.bookkeeping.util.KeyboardUtil
import com.obdeno.bookkeeping.util.PeriodPicker
import com.obdeno.bookkeeping.util.UpdateAccountPresenter
import com.obdeno.bookkeeping.util.UpdateBillPresenter
import com.obdeno.bookkeeping.util.add2
import com.obdeno.bookkeeping.util.subtract2
import com.obdeno.bookkeeping.widget.AmountTextWatcher
import kotlinx.android.synthetic.main.activity_add_account.*
import org.greenrobot.eventbus.EventBus

/**
 *  功能：添加账户
 */

@RequiresApi(Build.VERSION_CODES.M)
class AddAccountUI : BaseActivity() {

    /**
     * Book scene the account belongs to: the single row with both IsDelete and IsChecked true,
     * loaded in initViews. Its id scopes every account query and becomes booksType of bookkeeping
     * rows.
     */
    private var booksScene: BooksScene? = null
    /**
     * Stored account being edited; null for a new account until the save step creates, inserts and
     * re-reads it.
     */
    private var accountManagement: AccountManagement? = null
    /**
     * Launch data read from the intent extras; supplies the icon id, imageId, display name,
     * account id and the amount shown before editing (amounAccount).
     */
    private var accountTwoBean: AddAccountTwoBean? = null

    /**
     * Bookkeeping type chosen when an edit changes the amount: for balance accounts 0x2 when the
     * amount rose and 0x1 otherwise, reversed for arrears accounts.
     */
    private var transactionType = 0

    companion object Launcher {
        /**
         * Stores the bean under the key "accountTwoBean", the same key initViews reads back.
         */
        fun start(context: Context, accountTwoBean: AddAccountTwoBean) {
            val bundle = Bundle().apply { putSerializable("accountTwoBean", accountTwoBean) }
            ActivityNavigator.startActivity(context, AddAccountUI::class.java, false, bundle)
        }
    }

    /** 还款类型 */
    val repaymentTypes: ArrayList<String> = arrayListOf("一次性还款", "按月还款", "先息后本")

    /** 什么都不填的情况 */
    private val balanceTypeCode = "1"

    /** 净资产的情况 */
    val netAssetTypeCode = "3"

    /** 账户类型 */
    private var accountIcon: Int? = 0

    /** 账户图标 */
    private var imageId: String? = ""

    /**
     * Input values copied from the views by showFieldsForType when saving. Most amounts left blank
     * become zeroAmount, and fields not used by the account's group keep their empty-string
     * default.
     */
    private var accountName = ""
    private var balanceAmount = ""
    private var cardIssuers = ""
    private var arrearsNum = ""
    private var lineCredit = ""
    private var billingDate = ""
    private var repaymentDate = ""
    private var reimbursementAmount = ""
    private var reimbursementMeans = ""

    /** 修改前的欠款 */
    private var arrearsAmount: String? = ""

    /** 修改前的余额 */
    private var modifiedBalance: String? = ""

    /**
     * Set by chooseAccountType to balanceTypeOf or arrearsTypeCode. It stays empty for a null icon
     * id or one outside 0..12, and in that case nothing is shown or saved.
     */
    private var accountType = ""
    /**
     * Amount strings are compared as text against this value, so "0" or "0.0" do not count as zero
     * here.
     */
    private val zeroAmount = "0.00"
    private val balanceTypeOf = "1"
    private val arrearsTypeCode = "2"

    /**
     * Prefix of an iCalendar (RFC 5545) monthly recurrence rule; a day-of-month number must be
     * appended after BYMONTHDAY= to complete it.
     */
    val monthlyRecurrenceRule = "FREQ=MONTHLY;INTERVAL=1;WKST=SU;BYMONTHDAY="


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_account)
        hideTitleBar()
        // Draws the status bar translucently over toolbar_product_detail and switches it to light
        // mode.
        StatusBarUtil.setTranslucentForImageView(this, 0, toolbar_product_detail)
        StatusBarUtil.setLightMode(this)
        // setContentView must run before initViews, because initViews touches the synthetic view
        // properties of that layout.
        initViews()
    }

    /** 初始化视图 */
    private fun initViews() {
        // The cast is non-null, so starting this screen without the bean extra fails here;
        // Launcher.start supplies it.
        accountTwoBean = intent.extras?.getSerializable("accountTwoBean") as AddAccountTwoBean
        ll_back.setOnClickListener(CloseAddAccountListener(this))

        // accountIcon drives chooseAccountType, while imageId chooses between editing (empty) and
        // creating.
        accountIcon = accountTwoBean?.id
        imageId = accountTwoBean?.imageId

        // First pass with balanceTypeCode only reveals the input rows for this icon's group;
        // nothing is read or saved.
        chooseAccountType(balanceTypeCode)
        et_balance_num.addTextChangedListener(
            AmountTextWatcher(et_balance_num, 9, 2)
        )
        et_total_owed.addTextChangedListener(
            AmountTextWatcher(et_total_owed, 9, 2)
        )
        et_line_credit.addTextChangedListener(
            AmountTextWatcher(et_line_credit, 9, 2)
        )
        et_reimbursement_amount.addTextChangedListener(
            AmountTextWatcher(et_reimbursement_amount, 9, 2)
        )

        // Reimbursement means and bill date open their choices through their own listeners. The
        // repayment date goes through PermissionClickListener, so calendar access is requested
        // first.
        tv_reimbursement_means.setOnClickListener(ReimbursementClickListener(this));
        tv_the_bill.setOnClickListener(BillClickListener(this));
        tv_reimbursement.setOnClickListener(PermissionClickListener(this))

        // One scene is expected to match. With none, booksScene is null, and
        // saveBookkeepingRecord, which needs it non-null, cannot run.
        val unique = DBManager.getBooksSceneDao().queryBuilder()
            .where(BooksSceneDao.Properties.IsDelete.eq(true))
            .where(BooksSceneDao.Properties.IsChecked.eq(true)).unique()

        booksScene = unique
        if (accountTwoBean?.imageId == "") {
            tv_title_name.text = accountTwoBean?.fieldName + "账户设置"
            // Loads the stored account by book scene and the bean's accountId, then prefills the
            // inputs from it. The account name goes into tv_net_asset, which is also where the
            // name is read on save.
            accountManagement = DBManager.getAccountManagementDao().queryBuilder()
                .where(AccountManagementDao.Properties.BooksId.eq(booksScene?.id))
                .where(AccountManagementDao.Properties.Id.eq(accountTwoBean?.accountId)).unique()
                tv_net_asset.setText(accountManagement?.accountName)
            // The bean's amount fills both the balance and the owed inputs because only one of
            // them is visible in any group. A value of exactly "0.00" leaves both blank, and
            // saving then turns them back into zeroAmount.
            if (accountTwoBean?.amounAccount != zeroAmount) {
                et_balance_num.setText(accountTwoBean?.amounAccount)
                et_total_owed.setText(accountTwoBean?.amounAccount)
            }
            // Credit line is prefilled only when the stored text is not exactly "0.00".
            if (accountManagement?.lineCredit != zeroAmount) {
                et_line_credit.setText(accountManagement?.lineCredit)
            }

            et_black_name.setText(accountManagement?.cardIssuers)
            tv_reimbursement_means.setText(accountManagement?.reimbursementMeans)
            et_reimbursement_amount.setText(accountManagement?.reimbursementAmount)
            tv_the_bill.setText(accountManagement?.billingDate)
            tv_reimbursement.text = accountManagement?.repaymentDate

        } else {
            // A non-empty imageId means a new account; accountManagement stays null until the
            // save.
            tv_title_name.text = "新增" + accountTwoBean?.fieldName + "账户"
        }
        // The done button starts the second pass, which reads the inputs and saves.
        ll_next.setOnClickListener(AddAccountClickListener(this))
    }

    /** 请求权限 */
    @RequiresApi(Build.VERSION_CODES.M)
    private class PermissionClickListener(
        ui: AddAccountUI
    ) :WeakReferenceClickListener<AddAccountUI>(ui) {
        /**
         * If either calendar permission is missing, both are requested with code 11 and
         * onRequestPermissionsResult continues. Otherwise the day picker opens at once with
         * granted true.
         */
        override fun doClick(ui: AddAccountUI) {
            if (ui.checkSelfPermission(READ_CALENDAR) != PackageManager.PERMISSION_GRANTED
                || ui.checkSelfPermission(WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED
            ) {
                ui.requestPermissions(
                    arrayOf(READ_CALENDAR, WRITE_CALENDAR),
                    11
                )
            }else{
                ui.handlePermissionResult(true)
            }
        }
    }

    /**
     * Opens PeriodPicker with day options and hands the granted flag on to
     * ReimbursementOptionListener.
     */
    fun handlePermissionResult(granted: Boolean) {
        PeriodPicker.INSTANCE.showPicker(
            this, PeriodPicker.INSTANCE.buildDayOptions(), ReimbursementOptionListener(this, granted), 0
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only code 11 is handled. The picker opens in both outcomes, with granted true only when
        // the results at indexes 0 and 1 (READ_CALENDAR and WRITE_CALENDAR, in request order) are
        // both granted. An empty result array gives false.
        if (requestCode == 11) {
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[0x1] == PackageManager.PERMISSION_GRANTED
            ) {
                handlePermissionResult(true)
            }else{
                handlePermissionResult(false)
            }
        }
    }

    /** 点击完成 */
    private class AddAccountClickListener(
        ui: AddAccountUI
    ) : WeakReferenceClickListener<AddAccountUI>(ui) {
        /**
         * Calls chooseAccountType with netAssetTypeCode, so showFieldsForType reads the visible
         * inputs and then runs the save block.
         */
        override fun doClick(ui: AddAccountUI) {
            ui.chooseAccountType(ui.netAssetTypeCode)
        }

    }

    /**
     * 按账户类别显示输入项或读取输入值
     * @param type 账户类别 1-6
     * @param grantResults 为 balanceTypeCode 时只显示输入项，否则读取输入值；为 netAssetTypeCode 时保存账户
     */
    private fun showFieldsForType(type: Int, grantResults: String) {
        // In each group, the branch taken when grantResults equals balanceTypeCode only toggles
        // visibility; the else branch copies the view texts into fields. Example: group 3 with
        // blank inputs sets arrearsNum and lineCredit to "0.00", while cardIssuers keeps whatever
        // was typed.
        when (type) {
            0x1 -> {
                if (balanceTypeCode == grantResults) {
                    cl_balance_of.visibility = View.VISIBLE
                } else {
                    balanceAmount = et_balance_num.text.toString()
                    /** 余额为空设为0 */
                    if (TextUtils.isEmpty(balanceAmount)) {
                        balanceAmount = zeroAmount
                    }
                }
            }
            0x2 -> {
                if (balanceTypeCode == grantResults) {
                    cl_balance_of.visibility = View.VISIBLE
                    cl_card_issuers.visibility = View.VISIBLE
                } else {
                    balanceAmount = et_balance_num.text.toString()
                    if (TextUtils.isEmpty(balanceAmount)) {
                        balanceAmount = zeroAmount
                    }
                    cardIssuers = et_black_name.text.toString()
                }

            }
            0x3 -> {
                if (balanceTypeCode == grantResults) {
                    cl_total_owed.visibility = View.VISIBLE
                    tv_total_owed.text = "欠款"
                    cl_line_credit.visibility = View.VISIBLE
                    cl_card_issuers.visibility = View.VISIBLE
                } else {
                    arrearsNum = et_total_owed.text.toString()
                    if (TextUtils.isEmpty(arrearsNum)) {
                        arrearsNum = zeroAmount
                    }
                    lineCredit = et_line_credit.text.toString()
                    if (TextUtils.isEmpty(lineCredit)) {
                        lineCredit = zeroAmount
                    }
                    cardIssuers = et_black_name.text.toString()
                }
            }
            0x4 -> {
                if (balanceTypeCode == grantResults) {
                    cl_total_owed.visibility = View.VISIBLE
                    tv_total_owed.text = "欠款"
                    cl_line_credit.visibility = View.VISIBLE
                } else {
                    arrearsNum = et_total_owed.text.toString()
                    if (TextUtils.isEmpty(arrearsNum)) {
                        arrearsNum = zeroAmount
                    }
                    lineCredit = et_line_credit.text.toString()
                    if (TextUtils.isEmpty(lineCredit)) {
                        lineCredit = zeroAmount
                    }
                    // Bill and repayment dates are stored as the displayed text of their views,
                    // without parsing.
                    billingDate = tv_the_bill.text.toString()
                    repaymentDate = tv_reimbursement.text.toString()
                }

            }
            0x5 -> {
                if (balanceTypeCode == grantResults) {
                    cl_total_owed.visibility = View.VISIBLE
                } else {
                    arrearsNum = et_total_owed.text.toString()
                    if (TextUtils.isEmpty(arrearsNum)) {
                        arrearsNum = zeroAmount
                    }
                    reimbursementMeans = tv_reimbursement_means.text.toString()
                    reimbursementAmount = et_reimbursement_amount.text.toString()

                    if (TextUtils.isEmpty(reimbursementAmount)) {
                        reimbursementAmount = balanceAmount
                    }

                    repaymentDate = tv_reimbursement.text.toString()
                }
            }
            0x6 -> {
                if (balanceTypeCode == grantResults) {
                    cl_total_owed.visibility = View.VISIBLE
                    tv_total_owed.text = "借出款"
                } else {
                    // Group 6 is the one group that rejects a blank amount: it shows a hint and
                    // returns before the save block.
                    arrearsNum = et_total_owed.text.toString()
                    if (TextUtils.isEmpty(arrearsNum)) {
                        HintUtils.showText("借出款项不能为空!")
                        return
                    }
                }
            }
        }
        /** 净资产 */
        if (grantResults == netAssetTypeCode) {
            // The save block runs only on the second pass. A blank trimmed name stops it with a
            // hint, and nothing is written.
            accountName = tv_net_asset.text.toString().trim()
            if (TextUtils.isEmpty(accountName)) {
                HintUtils.showText("账户名不能为空!")
                return
            }
            /**
             * 保存数据首先判断账户名是否重复
             */
            if (accountManagement == null) {
                val list = DBManager.getAccountManagementDao().queryBuilder()
                    .where(AccountManagementDao.Properties.BooksId.eq(booksScene?.id))
                    .where(AccountManagementDao.Properties.AccountName.eq(accountName))
                    .unique()
                if (list != null) {
                    HintUtils.showText("账户名不可重复!")
                    return
                }
                accountManagement = AccountManagement()
            }

            // One timestamp serves as the account's create and update times and as the time of any
            // bookkeeping row made below.
            val currentTimeMillis = System.currentTimeMillis()
            // accountIcon is non-null here, because the save block is reached only through
            // chooseAccountType branches that matched a concrete icon id.
            accountManagement?.accountIcon = accountIcon!!
            accountManagement?.accountName = accountName
            accountManagement?.booksId = booksScene?.id.toString()
            accountManagement?.isDelete = true
            accountManagement?.cardIssuers = cardIssuers
            accountManagement?.lineCredit = lineCredit
            accountManagement?.billingDate = billingDate
            accountManagement?.repaymentDate = repaymentDate
            accountManagement?.modifiedBalanceOf = ""
            accountManagement?.arrearsNumAfter = ""
            accountManagement?.reimbursementMeans = reimbursementMeans
            accountManagement?.reimbursementAmount = reimbursementAmount
            accountManagement?.createTime = currentTimeMillis
            accountManagement?.updateTime = currentTimeMillis
            accountManagement?.accountType = accountType

            /** imageId 为空表示编辑已有账户 */
            if (accountTwoBean?.imageId == "") {
                // The balance is compared as text with the bean amount. If they match, the row is
                // only updated and updateAccount is called, with no bookkeeping entry. "100"
                // against "100.00" counts as a change, giving diff 0.0 and type 0x1.
                if(accountType == balanceTypeOf){
                    if (balanceAmount == accountTwoBean?.amounAccount) {
                        DBManager.getAccountManagementDao().update(accountManagement)
                        UpdateAccountPresenter().updateAccount(accountManagement?.id)
                    }else{
                        /**
                         * 判断是不是第一次修改：
                         * 第一次修改时以原金额作为修改前的值
                         */
                        modifiedBalance = accountManagement!!.modifiedBalanceOf
                        if (TextUtils.isEmpty(modifiedBalance)) {
                            accountManagement?.beforeChangeBalanceOf = accountTwoBean?.amounAccount
                            modifiedBalance = accountTwoBean?.amounAccount
                        } else {
                            accountManagement?.beforeChangeBalanceOf = modifiedBalance
                        }
                        accountManagement?.modifiedBalanceOf = balanceAmount
                        DBManager.getAccountManagementDao().update(accountManagement)
                        /** 新输入的数字减去原来的 */
                        val diff =
                            balanceAmount.add2()
                                .subtract2(accountTwoBean?.amounAccount.add2())
                                .toDouble()
                        // Example: bean amount 100.00 and new balance 150.00 give diff 50.0 and
                        // type 0x2. A new balance of 80.00 gives -20.0 and type 0x1, stored as
                        // money 20.0 because saveBookkeepingRecord takes the absolute value.
                        // modifiedBalance goes in as afterMoney.
                        transactionType = if (diff > 0) 0x2 else 0x1
                        saveBookkeepingRecord(
                            diff,
                            transactionType,
                            currentTimeMillis,
                            accountManagement!!.id.toString(),
                            accountType,
                            modifiedBalance!!
                        )
                    }
                }else {
                    // Arrears accounts follow the same steps as the balance path, using arrearsNum
                    // and arrearsNumAfter in place of the balance fields.
                    if (arrearsNum == accountTwoBean?.amounAccount) {
                        DBManager.getAccountManagementDao().update(accountManagement)
                        UpdateAccountPresenter().updateAccount(accountManagement?.id)
                    }else{
                        arrearsAmount = accountManagement!!.arrearsNumAfter
                        if (TextUtils.isEmpty(arrearsAmount)) {
                            accountManagement?.arrearsNum = accountTwoBean?.amounAccount
                            arrearsAmount = accountTwoBean?.amounAccount
                        }else {
                            accountManagement?.arrearsNum = arrearsAmount
                        }
                        accountManagement?.arrearsNumAfter = arrearsNum
                        DBManager.getAccountManagementDao().update(accountManagement)
                        /** 新输入的数字减去原来的 */
                        val diff =
                            arrearsNum.add2()
                                .subtract2(accountTwoBean?.amounAccount.add2())
                                .toDouble()
                        // Direction is reversed for debts: owed 500.00 raised to 700.00 gives diff
                        // 200.0 and type 0x1, while lowering it gives type 0x2.
                        transactionType = if (diff > 0) 0x1 else 0x2
                        saveBookkeepingRecord(
                            diff,
                            transactionType,
                            currentTimeMillis,
                            accountManagement!!.id.toString(),
                            accountType,
                            arrearsAmount!!
                        )
                    }
                }
            } else {
                /** 新增 */
                accountManagement?.beforeChangeBalanceOf = balanceAmount
                // New accounts keep their starting amount in beforeChangeBalanceOf or arrearsNum.
                // For a balance account, arrearsNum is still the empty string from its field
                // default.
                accountManagement?.arrearsNum = arrearsNum
                DBManager.getAccountManagementDao().insert(accountManagement)
                // The row is read back by book scene and name, which the duplicate check made
                // unique, so the calls below get the stored id.
                val unique = DBManager.getAccountManagementDao().queryBuilder()
                    .where(AccountManagementDao.Properties.BooksId.eq(booksScene?.id))
                    .where(AccountManagementDao.Properties.AccountName.eq(accountName))
                    .unique()
                accountManagement = unique
                // addAccount receives the new id, then syncAll runs; both happen before any
                // bookkeeping entry is written.
                val updateAccountPresenter = UpdateAccountPresenter()
                updateAccountPresenter.addAccount(accountManagement?.id)
                updateAccountPresenter.syncAll()
                val money: Double
                val type: Int
                // A starting amount above zero is booked: a balance as type 0x2, a debt as type
                // 0x1. For example, an opening balance of 300.00 becomes a 300.0 entry of type 0x2
                // with empty afterMoney. A zero amount skips the entry but still refreshes and
                // closes the screen.
                if (accountType == balanceTypeOf) {
                    if(accountManagement!!.beforeChangeBalanceOf.toDouble() > 0) {
                        money = balanceAmount.toDouble()
                        type = 0x2
                    }else{
                        EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE)
                        KeyboardUtil.hide(this)
                        finish()
                        return
                    }
                }else {
                    if(accountManagement!!.arrearsNum.toDouble() > 0) {
                        money = arrearsNum.toDouble()
                        type = 0x1
                    }else{
                        EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE)
                        KeyboardUtil.hide(this)
                        finish()
                        return
                    }
                }

                /** 记一笔账 */
                saveBookkeepingRecord(
                    money,
                    type,
                    currentTimeMillis,
                    accountManagement!!.id.toString(),
                    accountType,
                    ""
                )
            }
            // Saves that reach this point post REFRESH_DATA_ONE for listeners to reload, hide the
            // keyboard and close the screen.
            EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE)
            KeyboardUtil.hide(this)
            finish()
        }
    }

    /** 选户账户类型 */
    fun chooseAccountType(grantResults: String) {
        // Maps the icon id to a type code and input group. Ids 0, 2, 3, 4, 6, 7 and 8 are balance
        // accounts in group 1, and id 1 is a balance account with an issuer (group 2). The arrears
        // accounts are id 5 (group 3), ids 9 and 10 (group 4), id 11 (group 5) and id 12 (group
        // 6). A null or other id matches nothing, so the call does nothing.
        when (accountIcon) {
            0x0, 0x2, 0x3, 0x4, 0x6, 0x7, 0x8 ->  {
                accountType = balanceTypeOf
                showFieldsForType(0x1, grantResults)
            }
            0x1 -> {
                accountType = balanceTypeOf
                showFieldsForType(0x2, grantResults)
            }
            0x5 -> {
                accountType = arrearsTypeCode
                showFieldsForType(0x3, grantResults)
            }
            0x9, 0xa -> {
                accountType = arrearsTypeCode
                showFieldsForType(0x4, grantResults)
            }
            0xb -> {
                accountType = arrearsTypeCode
                showFieldsForType(0x5, grantResults)
            }
            0xc -> {
                accountType = arrearsTypeCode
                showFieldsForType(0x6, grantResults)
            }
        }
    }

    /**
     * Builds and inserts one Bookkeeping row, then passes its id to UpdateBillPresenter.addBill.
     * waterType carries the account type code, and afterMoney the amount before the change (empty
     * for new accounts).
     */
    private fun saveBookkeepingRecord(
        money: Double, type: Int, time: Long,
        accountId: String, waterType: String, afterMoney: String
    ) {
        val bookkeeping = Bookkeeping().apply {
            this.type = type
            // The sign is dropped, so the direction is carried only by type.
            this.money = Math.abs(money)
            // targetTime is the given time passed through DateUtil.formatMillis and then
            // parseMillis, so it keeps only what that formatting preserves.
            this.targetTime = DateUtil.parseMillis(DateUtil.formatMillis(time, false), false)
            this.pic = accountManagement?.accountIcon.toString()
            this.isDelete = true
            this.accountId = accountId
            // Requires a loaded book scene; booksScene!! throws when none was found.
            this.booksType = booksScene!!.id
            this.createTime = time
            this.updateTime = time
            this.waterType = waterType
            this.classify = ""
            this.remark = ""
            this.afterMoney = afterMoney
        }
        DBManager.getBookkeepingDao().insert(bookkeeping)
        // The new row's id is taken as the highest id in the table: all rows are loaded in
        // descending id order and the first is used.
        val unique = DBManager.getBookkeepingDao().queryBuilder()
            .orderDesc(BookkeepingDao.Properties.Id)
            .list()
            .get(0)
            .id

        UpdateBillPresenter(this).addBill(unique)

    }
}
