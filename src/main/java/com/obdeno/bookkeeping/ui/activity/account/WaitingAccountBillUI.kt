/*
 * Shows the bookkeeping records of the checked books scene that have no account yet, within a time
 * range, and lets the user move selected ones into a named account. initViews builds the tabs and
 * list, finds the checked scene, derives startTime and endTime from the checked bookkeepings, then
 * calls loadBills and setupDatePicker. loadBills rebuilds the whole list from the database as one
 * title row, then one balance row per distinct target time, each followed by that time's entry
 * rows. The listener objects get this activity, and the public setters plus the Launcher functions
 * let them change the range, bill type or selection flag and then reload or transfer. showDialog
 * asks for confirmation before a transfer, and transferToAccount writes the account id, syncs each
 * bill and rebuilds the list.
 */
package com.obdeno.bookkeeping.ui.activity.account

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.androidkun.xtablayout.XTabLayout
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.bigkoo.pickerview.view.TimePickerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.bean.WaitingAccountOneBean
import com.obdeno.bookkeeping.bean.WaitingAccountThreeBean
import com.obdeno.bookkeeping.bean.WaitingAccountTwoBean
import com.obdeno.bookkeeping.bean.event.CmdEvent
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout
import com.obdeno.bookkeeping.db.DBManager
import com.obdeno.bookkeeping.db.entity.AccountManagementDao
import com.obdeno.bookkeeping.db.entity.BookkeepingDao
import com.obdeno.bookkeeping.db.entity.BooksSceneDao
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao
import com.obdeno.bookkeeping.db.moudle.BooksScene
import com.obdeno.bookkeeping.ui.adapter.WaitingAccountBillAdapter
import com.obdeno.bookkeeping.util.BookkeepingStats
import com.obdeno.bookkeeping.util.DateUtil
import com.obdeno.bookkeeping.util.DecimalCalculator
import com.obdeno.bookkeeping.util.DialogHelper
import com.obdeno.bookkeeping.util.PeriodPicker
import com.obdeno.bookkeeping.util.UpdateBillPresenter
import com.obdeno.bookkeeping.util.UserSettings
import com.obdeno.bookkeeping.util.ActivityNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar

class WaitingAccountBillUI : BaseActivity() {

    /**
     * Field list handed to the adapter in initViews. loadBills builds its own local list each time
     * and leaves this one unchanged.
     */
    private var items: ArrayList<MultiItemEntity>? = null
    /**
     * Checked books scene found in initViews. Its id scopes every bookkeeping, classification and
     * account query.
     */
    private var booksScene: BooksScene? = null
    private var adapter: WaitingAccountBillAdapter? = null

    private var timePicker: TimePickerView? = null
    /**
     * Bill type left out of loadBills through Type.notEq. At 0 both expenseType (1) and incomeType
     * (2) records show. Set to 2, only type-1 records remain.
     */
    private var billType: Int = 0
    private var dialog: DialogHelper.CustomDialog? = null
    /**
     * Inclusive TargetTime bounds for loadBills. Also used for the title text and for the picker's
     * upper limit.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * Both flags are reset to false at the start of every loadBills.
     */
    private var loading = false
    /**
     * Value that toggleOneItems and toggleThreeItems copy into each matching item. Callers set it
     * through setAllChecked first.
     */
    private var allChecked = false

    /**
     * Compared against an account's accountType in transferToAccount.
     */
    private val accountTypeDefault = "1"
    private val accountTypeOther = "2"
    /**
     * Matched against bookkeeping.type to pick the sign and the sum a record feeds.
     */
    private val expenseType = 1
    private val incomeType = 2

    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ui_waiting_account_bill)
        // The isRegistered check is needed because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        hideTitleBar()
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate so the destroyed activity no longer receives
        // CmdEvent posts.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEventStepInfo(event: CmdEvent) {
        when (event) {
            CmdEvent.REFRESH_DATA_ONE -> {
            }
            else -> {

            }

        }
    }

    /*
    *   初始化 界面 和 数据
    * */

    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun initViews() {
        findViewById<LinearLayout>(R.id.ll_bank).setOnClickListener(FinishListener(this))

        // The tabs are added in a fixed order: all, expense, income. TabSelectedListener receives
        // this activity to react to the position.
        val allTab = findViewById<XTabLayout>(R.id.xTablayout).newTab()
        allTab.setText("全部")
        findViewById<XTabLayout>(R.id.xTablayout).addTab(allTab)
        val expenseTab = findViewById<XTabLayout>(R.id.xTablayout).newTab()
        expenseTab.setText("支出")
        findViewById<XTabLayout>(R.id.xTablayout).addTab(expenseTab)
        val incomeTab = findViewById<XTabLayout>(R.id.xTablayout).newTab()
        incomeTab.setText("收入")
        findViewById<XTabLayout>(R.id.xTablayout).addTab(incomeTab)
        findViewById<XTabLayout>(R.id.xTablayout).setOnTabSelectedListener(TabSelectedListener(this))

        items = ArrayList()   //适配器的数据源 对象
        adapter = WaitingAccountBillAdapter(items!!)
        // The adapter is bound once here. Later results reach it only through setResultData.
        findViewById<PullToRefreshLayout>(R.id.ptrLayout)!!.setAdapter(this, adapter)
        findViewById<PullToRefreshLayout>(R.id.ptrLayout)!!.setLoadMoreEndViewGone(true)
        findViewById<PullToRefreshLayout>(R.id.ptrLayout)!!.disableShowButton()
        findViewById<PullToRefreshLayout>(R.id.ptrLayout)!!.setEnabled(false)
        findViewById<PullToRefreshLayout>(R.id.ptrLayout)!!.setEmptyRes(
            2131558634,
            "暂无相关数据"
        )

        // unique() yields a single scene or null. A null scene makes every later query compare
        // BooksType with null.
        booksScene = DBManager.getBooksSceneDao().queryBuilder()
            .where(BooksSceneDao.Properties.IsDelete.eq(true))
            .where(BooksSceneDao.Properties.IsChecked.eq(true))
            .unique()

        // Checked bookkeepings only decide the time range and whether anything loads at all.
        val mList = BookkeepingStats.INSTANCE.getCheckedBookkeepings()

        if (mList.size > 0) {
            // The last element's time becomes the start and the first's the end. The range covers
            // the list only if it is ordered newest first.
            startTime = mList[mList.size - 1].targetTime
            endTime = mList[0].targetTime
            loadBills()  // 加载 账单
            // The picker is built only on this branch, so getTimePicker returns null when there
            // are no checked bookkeepings.
            setupDatePicker()
        } else {

            // Hands the still-empty list to the layout so it gets a result without running any
            // query.
            findViewById<PullToRefreshLayout>(R.id.ptrLayout)!!.setResultData(this, items, 100)
        }

        // Receives the same list that the range was derived from.
        findViewById<TextView>(R.id.tv_date_selection).setOnClickListener((PickerOpenListener(this, mList)))

        findViewById<TextView>(R.id.tv_amend).setOnClickListener(ToggleHiddenClickListener(this))

        adapter?.setOnItemChildClickListener(WaitingAccountItemChildClickListener(this))

        findViewById<LinearLayout>(R.id.ll_next).setOnClickListener(TransferAccountClickListener(this))
    }

    /*
    *  加载 等待 记账  账单
    * */

    private fun loadBills() {
        // Builds a fresh list, then replaces the layout's data in one setResultData call at the
        // end.
        loading = false
        allChecked = false
        val items = ArrayList<MultiItemEntity>()
        // Ordering by TargetTime descending keeps records with equal times next to each other,
        // which the grouping loop below relies on.
        val bookkeepingList = DBManager.getBookkeepingDao().queryBuilder()
            .where(BookkeepingDao.Properties.BooksType.eq(booksScene?.id))
            .where(
                BookkeepingDao.Properties.TargetTime.between(
                    startTime,
                    endTime
                )
            )
            .where(BookkeepingDao.Properties.Type.notEq(billType))
            .where(
                BookkeepingDao.Properties.AccountId.isNull()
            )
            .where(BookkeepingDao.Properties.IsDelete.eq(true))
            .orderDesc(BookkeepingDao.Properties.TargetTime)
            .orderDesc(BookkeepingDao.Properties.UpdateTime)
            .list()
        // With no matches, only the empty list is passed on and no title row is added.
        if (bookkeepingList.size > 0) {
            //   标题
            val waitingAccountOneBean =
                WaitingAccountOneBean()
            // The count uses every matched record, so it can exceed the entry rows when a record's
            // classification is missing.
            waitingAccountOneBean.periodTime =
                DateUtil.formatMillis(this.startTime, false) + "~" + DateUtil.formatMillis(
                    this.endTime,
                    false
                ) + "(共" + bookkeepingList.size + "笔)"
            waitingAccountOneBean.setHidden(true)
            waitingAccountOneBean.setChoose(false)
            items.add(waitingAccountOneBean)


            // Time of the current group. It starts at 0, so the first record always opens a group.
            var time: Long = 0
            for (bookkeeping in bookkeepingList) {

                // A new balance row is emitted only when targetTime differs from the previous
                // record's.
                if (bookkeeping.targetTime == null || time != bookkeeping.targetTime!!) {

                    // Re-queries all records at exactly this target time to total them. It uses
                    // the same scene, account, type and delete filters as the main query.
                    val listAccount = DBManager.getBookkeepingDao().queryBuilder()
                        .where(BookkeepingDao.Properties.BooksType.eq(booksScene?.id))
                        .where(
                            BookkeepingDao.Properties.AccountId.isNull()
                        )
                        .where(BookkeepingDao.Properties.Type.notEq(billType))
                        .where(BookkeepingDao.Properties.IsDelete.eq(true))
                        .where(BookkeepingDao.Properties.TargetTime.eq(bookkeeping.getTargetTime()))
                        .where(BookkeepingDao.Properties.IsDelete.eq(true))
                        .list()
                    // Totals are kept as strings. Each money value is folded into mOut or mIn
                    // through add2.
                    var mOut = "0"
                    var mIn = "0"
                    for (booking2 in listAccount) {
                        val money = booking2.money.toString()
                        // Types other than expenseType and incomeType add to neither total.
                        if (booking2.type == expenseType) {
                            mOut = DecimalCalculator.add2(mOut, money)

                        } else if (booking2.type == incomeType) {
                            mIn = DecimalCalculator.add2(mIn, money)
                        }
                    }
                    val waitingAccountTwoBean =
                        WaitingAccountTwoBean()
                    waitingAccountTwoBean.time = bookkeeping.getTargetTime()//时间
                    time = bookkeeping.getTargetTime()!!

                    // The balance is income minus expense for this target time.
                    waitingAccountTwoBean.balance =
                        DecimalCalculator.subtract(
                            DecimalCalculator.add2(mIn),
                            DecimalCalculator.add2(mOut)
                        )//金额
                    items.add(waitingAccountTwoBean)
                }
                // Looks up the record's classification within the same scene. A record without one
                // gets no entry row but still counts in the title.
                val mClassify =
                    DBManager.getClassifiedInfomationDao().queryBuilder()
                        .where(
                            ClassifiedInfomationDao.Properties.BooksType.eq(
                                booksScene?.id
                            )
                        )
                        .where(
                            ClassifiedInfomationDao.Properties.Id.eq(bookkeeping.classify)
                        )
                        .unique()
                if (mClassify != null) {
                    val iconId = mClassify.iconId//分类icon
                    val name = mClassify.name//分类名称
                    val id = mClassify.id//分类id
                    val waitingAccountThreeBean =
                        WaitingAccountThreeBean()
                    // The bookkeeping id stored here lets transferToAccount load the record again.
                    waitingAccountThreeBean.setBookkeepId(bookkeeping.id)    //记帐ID
                    waitingAccountThreeBean.setWaterType(bookkeeping.waterType)

                    waitingAccountThreeBean.setClassify(name)    //分类 名称
                    waitingAccountThreeBean.setIconId(iconId)
                    waitingAccountThreeBean.setId(id.toString())  //分类ID
                    waitingAccountThreeBean.setCreateTime(bookkeeping.createTime)//创建时间
                    waitingAccountThreeBean.setHidden(true)
                    waitingAccountThreeBean.setChoose(false)
                    waitingAccountThreeBean.setType(bookkeeping.type)
                    val money = bookkeeping.money.toString()
                    // Only types 1 and 2 get a figure; any other type leaves it unset. The sign is
                    // prefixed before formatAmount is applied.
                    if (bookkeeping.type == expenseType) {
                        waitingAccountThreeBean.setFigure(
                            PeriodPicker.INSTANCE.formatAmount("-$money")
                        )
                    }
                    if (bookkeeping.type == incomeType) {
                        waitingAccountThreeBean.setFigure(
                            PeriodPicker.INSTANCE.formatAmount("+$money")
                        )
                    }
                    items.add(waitingAccountThreeBean)
                }

            }
        }
        findViewById<PullToRefreshLayout>(R.id.ptrLayout)!!.setResultData(this, items, 100)
    }

    //    时间选择器 挂载

    private fun setupDatePicker() {
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH)

        // The date text is split on "-". Both startDate and endTime need at least three numeric
        // parts, or toInt fails; startDate is only logged.
        val startDate = DateUtil.formatMillis(this.startTime, false).split("-")
        val endTime = DateUtil.formatMillis(this.endTime, false).split("-")
        val startDateTime = Calendar.getInstance()
        startDateTime.set(2019, 1, 1)   // 可选范围起点：2019 年 2 月 1 日（月份从 0 开始）

        Log.i("hhh--", " startDate==" + startDate[0].toInt() + "   " + startDate[1].toInt() + " " + startDate[2].toInt())
        Log.i("hhh--", " endTime==" + endTime.toString())

        val endDateTime = Calendar.getInstance()
        // The month parsed from the text is reduced by one because Calendar months start at 0.
        endDateTime.set(endTime[0].toInt(), endTime[1].toInt() - 1, endTime[2].toInt())
        timePicker = TimePickerBuilder(this, DatePickListener(this))
            .apply {
                // The picker opens on the current date, limited to the range from startDateTime up
                // to the day of endTime.
                setDate(calendar)
                setRangDate(startDateTime, endDateTime)
                setLayoutRes(R.layout.layout_special, PickerLayoutListener(this@WaitingAccountBillUI))
                isDialog(true)
                // Only the year and month columns are shown.
                setType(booleanArrayOf(true, true, false, false, false, false))
                isCenterLabel(false)
                setDividerColor(resources.getColor(R.color.colorBlack))
            }.build()
    }

    // 全选 各个 item
    private fun toggleOneItems() {
        // Items whose itemType is 1537 are cast to WaitingAccountOneBean and get allChecked.
        // notifyDataSetChanged then redraws every row.
        for (entity in adapter?.data as List<MultiItemEntity>) {
            when (entity.itemType) {
                1537 -> {
                    (entity as WaitingAccountOneBean).isChoose = allChecked
                }
            }
        }
        adapter?.notifyDataSetChanged()

    }

    private fun toggleThreeItems() {
        // The same pass as toggleOneItems, but for items of itemType 1539, cast to
        // WaitingAccountThreeBean.
        for (entity in adapter?.data as List<MultiItemEntity>) {
            when (entity.itemType) {
                1539 -> {
                    (entity as WaitingAccountThreeBean).isChoose = allChecked
                }
            }
        }
        adapter?.notifyDataSetChanged()
    }

    private fun resetAccountTypeFlag() {
        // Only the value "1" is changed, to "2". Any other stored value is left as it is.
        if (UserSettings.getShowPrompt() == "1") {
            UserSettings.setShowPrompt("2")
        }
    }

    private fun transferToAccount(accountName: String) {
        // The account is matched by scene id and exact name, and is dereferenced with !! below.
        val mAccount = DBManager.getAccountManagementDao().queryBuilder()
            .where(AccountManagementDao.Properties.BooksId.eq(booksScene?.id))
            .where(AccountManagementDao.Properties.IsDelete.eq(true))
            .where(AccountManagementDao.Properties.AccountName.eq(accountName))
            .unique()
        // Reads the adapter's current rows, so only the rows from the last loadBills can be
        // transferred.
        val entities = adapter?.data as MutableList<MultiItemEntity>
        if (entities.size > 0) {
            for (waitingAccountBillEntity in entities) {
                when (waitingAccountBillEntity.itemType) {
                    1539 -> {
                        val item = waitingAccountBillEntity as WaitingAccountThreeBean
                        if (item.isChoose()) {
                            // Reloads the record by its stored id, still requiring AccountId to be
                            // null.
                            val mBookKeeping = DBManager.getBookkeepingDao().queryBuilder()
                                .where(BookkeepingDao.Properties.BooksType.eq(booksScene?.id))
                                .where(
                                    BookkeepingDao.Properties.AccountId.isNull()
                                )
                                .where(BookkeepingDao.Properties.Id.eq(item.getBookkeepId()))
                                .where(BookkeepingDao.Properties.IsDelete.eq(true))
                                .unique()
                            val presenter: UpdateBillPresenter
                            if (mAccount!!.accountType == accountTypeDefault) {
                                // Both branches store the account id as a string, update the row
                                // and create an UpdateBillPresenter.
                                mBookKeeping.accountId = mAccount.id.toString()
                                DBManager.getBookkeepingDao().update(mBookKeeping)
                                presenter = UpdateBillPresenter(this)
                            } else {
                                mBookKeeping.accountId = mAccount.id.toString()
                                DBManager.getBookkeepingDao().update(mBookKeeping)
                                presenter = UpdateBillPresenter(this)
                            }
                            // Each selected bill is updated and synced on its own, inside the
                            // loop.
                            presenter.updateBill(mBookKeeping.id)
                            presenter.syncAll()
                        }
                    }
                }
            }
            // The event and the reload run once after the loop. Moved records no longer have a
            // null AccountId, so loadBills leaves them out.
            EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE)
            loadBills()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The setters below let outside listeners change the query state before calling reloadBills.
     */
    fun setStartTime(startTime: Long) {
        this.startTime = startTime
    }

    fun setEndTime(endTime: Long) {
        this.endTime = endTime
    }

    fun setAllChecked(allChecked: Boolean) {
        this.allChecked = allChecked
    }

    fun setBillType(billType: Int) {
        this.billType = billType
    }


    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /*
   *  为了 对单前界面 元素 实施控制的    跳转引导
   * */

    companion object Launcher {

        /**
         * Opens this screen through ActivityNavigator. The false and null arguments are passed
         * through unchanged.
         */
        fun start(context: Context) {
            ActivityNavigator.startActivity(context, WaitingAccountBillUI::class.java, false, null)
        }

        /**
         * The Launcher functions let outside classes call this activity's private members.
         */
        @JvmStatic
        fun reloadBills(ui: WaitingAccountBillUI) {
            ui.loadBills()
        }

        @JvmStatic
        fun moveBillsToAccount(ui: WaitingAccountBillUI, accountName: String) {
            ui.transferToAccount(accountName)
        }

        @JvmStatic
        fun getTimePicker(ui: WaitingAccountBillUI): TimePickerView? {
            // Null until setupDatePicker has run.
            return ui.timePicker
        }

        fun selectAllOneItems(ui: WaitingAccountBillUI) {
            ui.toggleOneItems()

        }

        fun selectAllThreeItems(ui: WaitingAccountBillUI) {
            ui.toggleThreeItems()

        }

        @JvmStatic
        fun restoreDefaultAccountType(ui: WaitingAccountBillUI) {
            ui.resetAccountTypeFlag()
        }

    }

    /*
    *  为了 对单前界面 元素 实施控制的    方法封装
    * */

    override fun showDialog(accountName: String) {
        // The chosen account name goes into the message and into ConfirmDialogListener. The dialog
        // is kept in a field so getDialog can return it later.
        dialog = DialogHelper.createImageConfirmDialog(
            this,
            "是否将已选中的记账流水转移至" + accountName + "账户中",
            "注：记录转移后将不可再次更改账户",
            "再考虑下",
            "确认",
            true,
            DismissDialogListener(this),
            ConfirmDialogListener(
                this,
                accountName
            ),
            false
        )
        dialog!!.show()
    }

    /**
     * Returns the last dialog created by showDialog, or null if none has been shown.
     */
    fun getDialog(): DialogHelper.CustomDialog? {
        return dialog
    }

    /**
     * Exposes the adapter so outside listeners can read its rows.
     */
    fun getAdapter(): WaitingAccountBillAdapter? {
        return this.adapter
    }

    /**
     * Reports the flag set through setLoading. loadBills resets it to false.
     */
    fun isLoading(): Boolean {
        return loading
    }
}
