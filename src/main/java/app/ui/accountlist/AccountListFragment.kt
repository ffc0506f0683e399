/*
 * Shows the user's accounts as a grouped list with asset, liability and net-asset totals, and lets
 * the user hide balances and open, delete or add accounts. onViewCreated registers with EventBus
 * and calls initView, which creates items and adapter, wires the listeners and calls
 * reloadAccounts. reloadAccounts therefore must not run before initView, since it uses both with
 * !!. It runs again on every REFRESH_DATA_ONE event, which deleteAccount also posts. whetherHide
 * is shared with HideToggleClickListener and copied onto every account row.
 */
package app.ui.accountlist

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obdeno.bookkeeping.BaseFragment
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.bean.AddAccountOneBean
import com.obdeno.bookkeeping.bean.AddAccountThreeBean
import com.obdeno.bookkeeping.bean.event.CmdEvent
import com.obdeno.bookkeeping.db.DBManager
import com.obdeno.bookkeeping.db.entity.BookkeepingDao
import com.obdeno.bookkeeping.db.moudle.AccountManagement
import com.obdeno.bookkeeping.ui.adapter.AccountFragmentAdapter
import com.obdeno.bookkeeping.util.BookkeepingStats
import com.obdeno.bookkeeping.util.DecimalCalculator
import com.obdeno.bookkeeping.util.DialogHelper
import com.obdeno.bookkeeping.util.UpdateAccountPresenter
import com.obdeno.bookkeeping.util.UserSettings

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountListFragment : BaseFragment() {

    /**
     * Backing list for the adapter. It is null until initView and is refilled in place by
     * reloadAccounts.
     */
    private var items: ArrayList<MultiItemEntity>? = null
    /**
     * Readable by the listener classes, which use it to reach rows and trigger redraws; only this
     * class assigns it.
     */
    var adapter: AccountFragmentAdapter? = null
        private set
    /**
     * Hide flag for balances. HideToggleClickListener flips it, and onResume resets it to false.
     */
    var whetherHide = false
    /**
     * Holds the last confirmation dialog built by deleteAccount; it stays null until an account
     * that has bills is deleted.
     */
    var dialog: DialogHelper.CustomDialog? = null
        private set

    /***
     * 设置眼睛的图标
     */
    fun updateAmendIcon() {
        // Called after each change to whetherHide so that the eye icon matches the flag.
        if (whetherHide) {
            requireView().findViewById<ImageView>(R.id.iv_amend).setImageResource(R.mipmap.icon_hide_account)
        } else {
            requireView().findViewById<ImageView>(R.id.iv_amend).setImageResource(R.mipmap.icon_show_account)
        }
    }

    /***
     * 准备数据显示
     */
    fun reloadAccounts() {
        // Cleared rather than replaced, so the adapter keeps the same list object it was built
        // with in initView.
        items!!.clear()
        var waitAmend: List<*>? = null
        // The pending-bill list is only fetched when this setting is on; otherwise waitAmend stays
        // null and the banner is hidden.
        if (UserSettings.isShowWaterStripes()) {
            waitAmend = BookkeepingStats.INSTANCE.getCheckedBookkeepings()
        }
        if (waitAmend != null && waitAmend.size > 0) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_enter_account).visibility = View.VISIBLE
            // For example, 3 checked bills give the text "您有3笔记账流水待入账，请尽快处理~".
            requireView().findViewById<TextView>(R.id.tv_waiting_account_bill).text = "您有" + waitAmend.size + "笔记账流水待入账，请尽快处理~"
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.cl_enter_account).visibility = View.GONE
        }
        var showNormalTitle = true

        val normalList = BookkeepingStats.INSTANCE.getAccountManagements(true)

        Log.i("hhh--", "initializeAccount==" + normalList.size)
        // When there are no accounts, defaults are created, but normalList was already fetched, so
        // this pass shows nothing; they appear on the next reload.
        if (normalList.size > 0) {
            items!!.add(AddAccountOneBean("资金账户"))
        } else {
            BookkeepingStats.INSTANCE.initializeDefaultAccounts()
        }

        // Totals are kept as decimal strings and summed with DecimalCalculator.add2, starting at
        // "0.00".
        var allDebt = "0.00"
        var allMoney = "0.00"
        for (accountInfo in normalList) {
            // 第一个图标编号大于4的账户前插入分隔和“金融账户”标题
            if (accountInfo!!.accountIcon > 4 && showNormalTitle) {
                items!!.add(AddAccountThreeBean())
                items!!.add(AddAccountOneBean("金融账户"))
                showNormalTitle = false
            }
            // 类型为"1"或图标为12的账户计入资产，其余计入负债
            if ("1" == accountInfo.accountType || accountInfo.accountIcon == 12) {
                allMoney =
                    DecimalCalculator.add2(allMoney, BookkeepingStats.INSTANCE.sumMoneyByAccountType(accountInfo.id, accountInfo.accountType))
            } else {
                allDebt = DecimalCalculator.add2(
                    allDebt,
                    BookkeepingStats.INSTANCE.sumMoneyByAccountType(accountInfo.id, accountInfo.accountType)
                )
            }
            // Copies the current hide flag onto each rebuilt row so that a reload keeps the hidden
            // state.
            accountInfo.isWhetherHide = whetherHide
            items!!.add(accountInfo)
        }

        requireView().findViewById<TextView>(R.id.tv_asset_num).text = allMoney
        requireView().findViewById<TextView>(R.id.tv_liabilities_num).text = allDebt
        // The net figure is the asset total minus the liability total; for example, 100.00 and
        // 30.00 show 70.00.
        requireView().findViewById<TextView>(R.id.tv_net_asset).text = DecimalCalculator.subtract(
            DecimalCalculator.add2(allMoney),
            DecimalCalculator.add2(allDebt)
        )
        adapter!!.setNewData(items)
    }

    /**
     * Needs the inflated view, and it must create items and adapter before reloadAccounts
     * dereferences them.
     */
    private fun initView() {
        val typeface = Typeface.createFromAsset(resources.assets, "Akrobat-Black.otf")
        requireView().findViewById<TextView>(R.id.tv_net_asset).typeface =
            typeface
        requireView().findViewById<TextView>(R.id.tv_asset_num).setTypeface(typeface)
        requireView().findViewById<TextView>(R.id.tv_liabilities_num).setTypeface(typeface)

        requireView().findViewById<ImageView>(R.id.iv_add_account).setOnClickListener(
            AddAccountClickListener(
                this
            )
        )
        items = ArrayList<MultiItemEntity>()
        adapter = AccountFragmentAdapter(items!!)
        val layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv_list).isNestedScrollingEnabled = false
        requireView().findViewById<View>(R.id.tv_ignore_bill).setOnClickListener(EmptyClickListener.INSTANCE)
        requireView().findViewById<View>(R.id.tv_waiting_account_bill).setOnClickListener(WaitingBillClickListener(this))

        // Rows are loaded before the item listeners are attached; both listeners act only on rows
        // of type 1538.
        reloadAccounts()

        adapter!!.setOnItemClickListener(AccountItemClickListener(this))
        adapter?.setOnItemChildClickListener(AccountItemChildClickListener(this))
        updateAmendIcon()
        requireView().findViewById<ImageView>(R.id.iv_amend).setOnClickListener(HideToggleClickListener(this))
        requireView().findViewById<View>(R.id.tv_ignore_bill).setOnClickListener(IgnoreBillClickListener(this))
    }

    /***
     * 调用删除账户
     * @param accountInfo 要删除的账户
     */
    fun deleteAccount(accountInfo: AccountManagement) {
        // Every bill with this account id is fetched, and the count decides between a confirmation
        // dialog and immediate removal.
        val qb = DBManager.getBookkeepingDao().queryBuilder()
        qb.where(BookkeepingDao.Properties.AccountId.eq(accountInfo.id))
        val billList = qb.list()
        // When bills exist, the deletion itself is left to DeleteBillClickListener, which gets the
        // bill list and the account.
        if (billList.size > 0) {
            dialog = DialogHelper.createDoubleButtonDialog(
                activity!!, "确认删除", "您若删除" + accountInfo.accountName + " 账户，该账户及其账户下产生的所有流水均会被删除，且无法找回、修复。您确定需要删除" + accountInfo.accountName + " 账户吗？",
                "再考虑下", "确认删除", true, DismissClickListener(this),
                DeleteBillClickListener(this, billList, accountInfo), false)
            dialog!!.show()
        } else {
            // With no bills, the account is updated in the database and through
            // UpdateAccountPresenter, and the list is rebuilt at once without a dialog.
            accountInfo.isDelete = false
            DBManager.getAccountManagementDao().update(accountInfo)
            UpdateAccountPresenter().deleteAccount(accountInfo.id)
            reloadAccounts()
            adapter!!.notifyDataSetChanged()
        }
        // Posted in both branches, even before the user answers the dialog; this fragment's own
        // subscriber then reloads again.
        EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account_list_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard prevents a second registration when the view is recreated while this instance
        // survives, because unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Events keep arriving after onDestroyView and stop only here, which is why the subscriber
        // checks for a view.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventStepInfo(cmdEvent: CmdEvent) {
        Log.i("CmdEvent", CmdEvent.REFRESH_DATA_ONE.toString() + "刷新数据")
        // The null-view check keeps reloadAccounts from calling requireView between onDestroyView
        // and onDestroy.
        if (CmdEvent.REFRESH_DATA_ONE == cmdEvent && view != null) {
            reloadAccounts()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each return to the fragment shows balances again; existing rows are changed in place,
        // not reloaded.
        whetherHide = false
        updateAmendIcon()
        // adapter is cast without a null check, so this depends on initView having run.
        for (items in adapter?.data as List<MultiItemEntity>) {
            if (items.itemType == 1538) {
                (items as AccountManagement).isWhetherHide = whetherHide
            }
        }
        adapter?.notifyDataSetChanged()
    }
}
