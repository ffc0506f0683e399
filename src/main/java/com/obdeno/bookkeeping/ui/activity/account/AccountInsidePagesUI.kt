/*
 * Shows one account's ledger as month groups that expand into day groups, with running totals in
 * the header. The account id arrives through the launch bundle. initViews loads the account row
 * and then calls loadEntries, which reads accountType to pick signs and header math. loadEntries
 * builds the adapter items and also writes the header totals, so it needs the content view already
 * set. A CmdEvent.REFRESH_DATA_ONE received over EventBus reruns loadEntries and pushes the new
 * items into the list.
 */
package com.obdeno.bookkeeping.ui.activity.account

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.bean.BillingEntriesBean
import com.obdeno.bookkeeping.bean.TimeEntryBean
import com.obdeno.bookkeeping.bean.event.CmdEvent
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout
import com.obdeno.bookkeeping.db.DBManager
import com.obdeno.bookkeeping.db.entity.AccountManagementDao
import com.obdeno.bookkeeping.db.entity.BookkeepingDao
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao
import com.obdeno.bookkeeping.db.moudle.AccountManagement
import com.obdeno.bookkeeping.ui.adapter.ExpandableItemAdapter
import com.obdeno.bookkeeping.util.ActivityNavigator
import com.obdeno.bookkeeping.util.DateUtil
import com.obdeno.bookkeeping.util.DecimalCalculator
import com.obdeno.bookkeeping.util.TimeUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 账户详情：按月、按日汇总该账户的流水
 */
class AccountInsidePagesUI : BaseActivity() {

    /**
     * Compared with both the account's accountType and an entry's waterType, so one code marks
     * asset accounts and balance-change reconciliation entries.
     */
    private val assetTypeCode = "1"//资产类
    private val debtTypeCode = "2"//负债类
    /**
     * Matched against an entry's type field; inflowType entries add to the expenditure side and
     * outflowType entries add to the income side in loadEntries.
     */
    private val inflowType = 1
    private val outflowType = 2
    /**
     * Stays 0 until initViews reads the bundle; every query in loadEntries filters on it.
     */
    private var accountId: Long? = 0L
    /**
     * Month-level items handed to the list; replaced on each refresh event.
     */
    private var items: List<MultiItemEntity>? = null
    private var adapter: ExpandableItemAdapter? = null
    /**
     * Read by loadEntries to choose signs and the header formula, so it must be loaded before
     * loadEntries runs.
     */
    var accountManagement: AccountManagement? = null//账戶管理
        private set

    companion object Launcher {
        fun start(context: Context, accountId: Long) {
            val bundle = Bundle()
            // The key "accounId" must match the one read in initViews, or getLong falls back to 0.
            bundle.putLong("accounId", accountId)
            ActivityNavigator.startActivity(context, AccountInsidePagesUI::class.java, false, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131427357)
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        hideTitleBar()
        initViews()
    }

    private fun initViews() {
        val extras = intent.extras
        // Without extras nothing is loaded and the screen stays unpopulated.
        if (extras != null) {
            accountId = extras.getLong("accounId")
            val accountManagementQueryBuilder = DBManager.getAccountManagementDao().queryBuilder()//账户
            accountManagementQueryBuilder.where(AccountManagementDao.Properties.Id.eq(accountId))

            // greenDAO's unique() gives null when no row matches, which makes the !! below throw.
            accountManagement = accountManagementQueryBuilder.unique()
            // Called before the typefaces are applied, but it already writes the header text
            // views.
            items = loadEntries()
            //返回事件
            findViewById<LinearLayout>(R.id.ll_bank).setOnClickListener { finish() }
            // Any accountType other than the asset code is labelled as money owed.
            if (this.accountManagement!!.accountType == assetTypeCode) {
                findViewById<TextView>(R.id.tv_asset_eye).text = "账户余额"
            } else {
                findViewById<TextView>(R.id.tv_asset_eye).text = "账户欠款"
            }
            findViewById<TextView>(R.id.tv_title).text = this.accountManagement?.accountName + "账户"

            // The !! holds because loadEntries always returns a list, possibly empty.
            adapter = ExpandableItemAdapter(items!!, this)
            findViewById<PullToRefreshLayout>(R.id.ptrLayout).setAdapter(this, adapter)
            findViewById<PullToRefreshLayout>(R.id.ptrLayout).setLoadMoreEndViewGone(true)
            findViewById<PullToRefreshLayout>(R.id.ptrLayout).disableShowButton()
            findViewById<PullToRefreshLayout>(R.id.ptrLayout).isEnabled = false
            findViewById<PullToRefreshLayout>(R.id.ptrLayout).setEmptyRes(2131558634, "暂无相关数据")
            findViewById<PullToRefreshLayout>(R.id.ptrLayout).setResultData(this, items, 20 * 5)

            val typeface1 = Typeface.createFromAsset(resources.assets, "Akrobat-Black.otf")
            findViewById<TextView>(R.id.tv_net_asset).typeface = typeface1
            findViewById<TextView>(R.id.tv_asset_num).typeface = typeface1//债权
            findViewById<TextView>(R.id.tv_liabilities_num).typeface = typeface1//债务

            //添加数据
            findViewById<PullToRefreshLayout>(R.id.ptrLayout).setResultData(this, items, 20 * 5)

            //修改账户
            findViewById<ImageView>(R.id.iv_amend).setOnClickListener {
                val bundle = Bundle()
                bundle.putString("accountManagement", JSONObject.toJSONString(accountManagement))
                // The click is handed to ConfirmAccountListener; the bundle built just above is
                // not passed on.
                ConfirmAccountListener(this).onClick(it)
            }
            // Month groups are in descending time order, so index 0 opens the newest month.
            adapter?.expand(0)
        }
    }


    /**
     * Runs in three levels: distinct months, then each month's entries, then all entries sharing
     * one exact targetTime. Each month becomes a TimeEntryBean whose sub-items are one
     * BillingEntriesBean per distinct targetTime. Amounts are summed as strings through
     * DecimalCalculator. Totals across all months fill the header views before the list is
     * returned.
     */
    private fun loadEntries(): List<MultiItemEntity> {
        val items1 = ArrayList<MultiItemEntity>()
        var totalInflows = "0"//总收入
        var totalOutflows = "0"//总支出
        // LinkedHashSet drops repeats and keeps first-seen order, so months come out newest first,
        // following the descending TargetTime order below.
        val dateFormat = LinkedHashSet<String>()//去重后的年月
        val bookkeepingQueryBuilder = DBManager.getBookkeepingDao().queryBuilder()//流水记账
        bookkeepingQueryBuilder.where(BookkeepingDao.Properties.IsDelete.eq(true))//是否删除
        bookkeepingQueryBuilder.where(BookkeepingDao.Properties.AccountId.eq(accountId))
        bookkeepingQueryBuilder.orderDesc(BookkeepingDao.Properties.TargetTime)//先以时间排序排序
        bookkeepingQueryBuilder.orderDesc(BookkeepingDao.Properties.UpdateTime)//再根据已修改
        val bookkeepingList = bookkeepingQueryBuilder.list()

        // This pass only collects month keys; amounts are read again by the per-month queries.
        for (bookkeping in bookkeepingList) {
            dateFormat.add(DateUtil.formatYearMonth(bookkeping.getTargetTime()))
            Log.i("hhh--", "targetTime=" + DateUtil.formatYearMonth(bookkeping.targetTime))
        }
        val iterator = dateFormat.iterator()
        while (iterator.hasNext()) {
            val timeEntries = TimeEntryBean()
            val nextDateTime = iterator.next()

            // The key's first four characters are read as the year and characters 5–6 as the
            // month, so formatYearMonth must produce a key in that layout.
            val nYear = nextDateTime.substring(0, 4)
            val mouth = nextDateTime.substring(5, 7)
            val fristDay = nYear + "-" + mouth + "-" + "01"
            // The last day comes from getDaysInMonth, so a 30-day month spans day 01 at midnight
            // through day 30 plus the offset below.
            val theString = nYear + "-" + mouth + "-" + TimeUtil.getDaysInMonth(nYear.toInt(), mouth.toInt())
            val startTime = DateUtil.parseMillis(fristDay, false)+  0
            // 86399999 ms is the last millisecond of the last day. This is the
            // inclusive upper bound for between().
            val endTime = DateUtil.parseMillis(theString, false) + 86399999

            val bookkeepingQueryBuilder = DBManager.getBookkeepingDao().queryBuilder()
            bookkeepingQueryBuilder.where(BookkeepingDao.Properties.AccountId.eq(accountId))
            bookkeepingQueryBuilder.where(BookkeepingDao.Properties.TargetTime.between(startTime, endTime))//在日期内
            bookkeepingQueryBuilder.where(BookkeepingDao.Properties.IsDelete.eq(true))
            bookkeepingQueryBuilder.orderDesc(BookkeepingDao.Properties.TargetTime)//先以时间排序排序
            bookkeepingQueryBuilder.orderDesc(BookkeepingDao.Properties.UpdateTime)//再根据已修改
            val bookkeepingList = bookkeepingQueryBuilder.list()
            var dayDataAllWallet = "0"//账户总收入数据
            var dayDataAllExpenditure = "0"//账户总支出数据
            // Holds the targetTime of the last day group built; because rows arrive sorted by
            // TargetTime descending, later rows with the same time skip the inner query.
            var theDateTime: Long = 0
            for (bookkeping in bookkeepingList) {
                // Reset for every outer row, so a row that is skipped as already grouped adds 0 to
                // the month totals.
                var incomeData = "0"// 收入可能带有流水账数值
                var expenditureData = "0"//支出可能带有流水账数值
                val targetTime = bookkeping.targetTime
                // Only the first row of each distinct targetTime enters; the inner query then
                // fetches every row with exactly that time, so the day's totals are computed once.
                if (targetTime == null || targetTime != theDateTime) {
                    //获取当天指定的账户记账数据表里面的记账为一组
                    //数据封装
                    val bookkeepingQueryBuilder = DBManager.getBookkeepingDao().queryBuilder()
                    bookkeepingQueryBuilder.where(BookkeepingDao.Properties.AccountId.eq(accountId))
                    bookkeepingQueryBuilder.where(BookkeepingDao.Properties.TargetTime.eq(targetTime))
                    bookkeepingQueryBuilder.where(BookkeepingDao.Properties.IsDelete.eq(true))
                    bookkeepingQueryBuilder.orderDesc(BookkeepingDao.Properties.TargetTime)//先以时间排序排序
                    bookkeepingQueryBuilder.orderDesc(BookkeepingDao.Properties.UpdateTime)//再根据已修改
                    val bookkeepingListTime = bookkeepingQueryBuilder.list()
                    val topBeenList = ArrayList<BillingEntriesBean.TopBean>()

                    for (book in bookkeepingListTime) {
                        val topBeenTemp = BillingEntriesBean.TopBean()
                        // Entries with no waterType take their icon and label from their
                        // classification row. The two waterType codes are reconciliation entries
                        // and use the entry's own picture.
                        if (TextUtils.isEmpty(book.waterType)) {//为空表示不是主动对账，自从对账
                            val classifiedInfomationQueryBuilder = DBManager.getClassifiedInfomationDao().queryBuilder()//新增分类
                            classifiedInfomationQueryBuilder.where(ClassifiedInfomationDao.Properties.Id.eq(book.classify))
                            val classifiedInfomation = classifiedInfomationQueryBuilder.unique()
                            topBeenTemp.iconId = classifiedInfomation.iconId
                            topBeenTemp.setClassify(classifiedInfomation.name)
                            topBeenTemp.type = assetTypeCode //1
                        } else if (book.waterType == assetTypeCode) {//主动对账
                            topBeenTemp.type = debtTypeCode
                            topBeenTemp.iconId = book.pic
                            topBeenTemp.setClassify("余额变更")
                        } else if (book.waterType == debtTypeCode) {//主动对账
                            topBeenTemp.type = debtTypeCode
                            topBeenTemp.iconId = book.pic
                            topBeenTemp.setClassify("负债变更")
                        }

                        val topBeenListData = book.money.toString()
                        // Signs on the displayed figure flip between account kinds, while the
                        // income and expenditure sums do not. Example for an asset account: a
                        // type-2 entry of 10 adds 10 to income and shows unsigned, and a type-1
                        // entry of 3 adds 3 to expenditure and shows with a leading "-". The day
                        // balance is then 10 − 3 = 7.
                        if (accountManagement?.accountType == assetTypeCode) {
                            //如果是对资产
                            if (book.type == inflowType) {//计入支出
                                expenditureData = DecimalCalculator.add2(expenditureData, topBeenListData)
                                topBeenTemp.figure = "-" + DecimalCalculator.add2(topBeenListData, "0.00")
                            } else if (book.type == outflowType) {//计入收入
                                incomeData = DecimalCalculator.add2(incomeData, topBeenListData)
                                topBeenTemp.figure = DecimalCalculator.add2(topBeenListData, "0.00")
                            }
                        } else {
                            //如果是对负债
                            if (book.type == inflowType) {//计入支出
                                expenditureData = DecimalCalculator.add2(expenditureData, topBeenListData)
                                topBeenTemp.figure = DecimalCalculator.add2(topBeenListData, "0.00")
                            } else if (book.type == outflowType) {//计入收入
                                incomeData = DecimalCalculator.add2(incomeData, topBeenListData)
                                topBeenTemp.figure = "-" + DecimalCalculator.add2(topBeenListData, "0.00")
                            }
                        }

                        topBeenTemp.id = book.id
                        topBeenList.add(topBeenTemp)
                        // The group is created only after the last row of the day, so it holds
                        // every TopBean and the full day totals; theDateTime is set here so that
                        // the outer loop skips the day's other rows.
                        if (book == bookkeepingListTime.get(bookkeepingListTime.size - 1)) {//当天最后一条时生成当天分组
                            val billingEntriesBeen = BillingEntriesBean()
                            theDateTime = targetTime
                            billingEntriesBeen.tips = topBeenList
                            billingEntriesBeen.time = targetTime
                            billingEntriesBeen.balance = DecimalCalculator.subtract(DecimalCalculator.add2(incomeData), DecimalCalculator.add2(expenditureData))//当天余额
                            timeEntries.addSubItem(billingEntriesBeen)//将日期分组下添加数据
                        }
                    }
                }
                // Month totals grow only on the outer row that built a day group, since incomeData
                // and expenditureData stay "0" otherwise.
                dayDataAllExpenditure = DecimalCalculator.add2(dayDataAllExpenditure, expenditureData)
                dayDataAllWallet = DecimalCalculator.add2(dayDataAllWallet, incomeData)
            }
            timeEntries.inflows = dayDataAllWallet
            timeEntries.outOf = dayDataAllExpenditure//具体到月统计
            // Month balance is income minus expenditure, for example 10 − 3 = 7.
            val balanceTemp = DecimalCalculator.subtract(DecimalCalculator.add2(dayDataAllWallet), DecimalCalculator.add2(dayDataAllExpenditure))

            timeEntries.setBalance(balanceTemp)//余额变化多少
            timeEntries.dataTime = nextDateTime
            items1.add(timeEntries)//月统计封装
            //全部统计数据
            totalInflows = DecimalCalculator.add2(totalInflows, dayDataAllWallet)//全部流入
            totalOutflows = DecimalCalculator.add2(totalOutflows, dayDataAllExpenditure)//全部流出
        }
        // Asset accounts show inflows minus outflows, and other accounts show outflows minus
        // inflows. With inflows 10 and outflows 3, that is 7 for an asset account and −7
        // otherwise.
        if (accountManagement?.accountType == assetTypeCode) {//资产类需要显示余额
            findViewById<TextView>(R.id.tv_net_asset).text = DecimalCalculator.subtract(DecimalCalculator.add2(totalInflows), DecimalCalculator.add2(totalOutflows))//净资产
        } else {
            findViewById<TextView>(R.id.tv_net_asset).text = DecimalCalculator.subtract(DecimalCalculator.add2(totalOutflows), DecimalCalculator.add2(totalInflows))//负债类显示欠款
        }
        findViewById<TextView>(R.id.tv_asset_num).text = totalInflows//债权
        findViewById<TextView>(R.id.tv_liabilities_num).text = totalOutflows//债务

        return items1
    }

    /**
     * Runs on whatever thread posts the event, since no threadMode is given, yet it updates views.
     */
    @Subscribe
    fun onEventStepInfo(event: CmdEvent) {
        if (event == CmdEvent.REFRESH_DATA_ONE) {
            // A full reload: every query is run again and the header totals are rewritten.
            items = loadEntries()
            findViewById<PullToRefreshLayout>(R.id.ptrLayout).setResultData(this, items, 20 * 5)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so the destroyed activity no longer receives
        // refresh events.
        EventBus.getDefault().unregister(this)
    }
}
