/*
 * Hosts the main screen: a six-page pager driven by a bottom navigation bar, a drawer listing
 * account books, and a gesture-lock fragment layered over the pages. onCreate registers for
 * EventBus and runs migrateData, so stored rows carry the flag values the rest of the class
 * queries on. It then reads the "password" and "isVerification" preferences to decide whether the
 * lock starts shown, and initViews builds the pager, navigation and drawer. The drawer list is
 * rebuilt from the database by loadBooksScenes whenever a REFRESH_DATA_ONE event arrives, and
 * drawer taps change the selected book and post that event. The toggle methods re-apply the lock
 * rule and ask App to move the pager to the page holding a given fragment type.
 */
package com.obdeno.bookkeeping.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obdeno.bookkeeping.App
import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.KeepLiveService
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.WebSchemeRedirect
import com.obdeno.bookkeeping.bean.BooksTypeAddBean
import com.obdeno.bookkeeping.bean.BooksTypeItemAddBean
import com.obdeno.bookkeeping.bean.BooksTypeItemBean
import com.obdeno.bookkeeping.bean.event.CmdEvent
import com.obdeno.bookkeeping.db.DBManager
import com.obdeno.bookkeeping.db.entity.BookkeepingDao
import com.obdeno.bookkeeping.db.entity.BooksSceneDao
import com.obdeno.bookkeeping.db.entity.ClassifiedInfomationDao
import com.obdeno.bookkeeping.db.moudle.BooksScene
import com.obdeno.bookkeeping.login.LoginPresenter
import com.obdeno.bookkeeping.ui.adapter.BooksTypeAdapter
import com.obdeno.bookkeeping.ui.fragment.BillStatisticsFragment
import com.obdeno.bookkeeping.ui.fragment.FinanceFragment
import com.obdeno.bookkeeping.ui.fragment.GestureVerifyFragment
import com.obdeno.bookkeeping.ui.fragment.MonthBillFragment
import com.obdeno.bookkeeping.ui.fragment.TaskFragment
import com.obdeno.bookkeeping.util.DialogHelper
import com.obdeno.bookkeeping.util.BookkeepingStats
import com.obdeno.bookkeeping.util.TimeUtil
import com.obdeno.bookkeeping.util.AppDownloader
import com.jaeger.library.StatusBarUtil
import app.util.ToastUtil
import app.hint.HintUtils
import app.ui.accountlist.AccountListFragment
import app.ui.accountlist.MineFragment
import kotlinx.android.synthetic.main.activity_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList

/**
 * Acts as the click listener for the drawer's book adapter, so onItemClick and onItemChildClick
 * below receive both row taps and the edit/delete buttons inside a row.
 */
class HomeUI : BaseActivity(), BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Page order is fixed by initViews and defines the pager indices, e.g. MonthBillFragment sits
     * at index 2 and MineFragment at 4.
     */
    private var fragments: ArrayList<Fragment> = ArrayList()
    private lateinit var homeFragment: GestureVerifyFragment
    private lateinit var booksAdapter: BooksTypeAdapter
    /**
     * Drawer rows: one BooksTypeItemBean per book followed by a single BooksTypeItemAddBean, which
     * is always last.
     */
    private lateinit var items: ArrayList<MultiItemEntity>
    private lateinit var prefs: SharedPreferences
    /**
     * Both values are cached from preferences and re-read on REFRESH_VERIFICATION; toggleFragment
     * and onCreate decide lock visibility from them.
     */
    private var password: String? = null
    private var verification: String? = null
    var verified = false
    /**
     * Time of the last back press that showed the exit toast, compared against a 2000 ms window in
     * onBackPressed.
     */
    private var lastBackPressTime = 0L

    /**
     * Clears the private mShiftingMode flag through reflection, then re-applies each item's
     * checked state so the item views redraw with the new mode. If the field is absent, the
     * exception is printed and the bar keeps its default behaviour.
     */
    @SuppressLint("RestrictedApi")
    private fun disableShiftMode(view: BottomNavigationView) {
        val menuView = view.getChildAt(0) as BottomNavigationMenuView
        try {
            menuView.javaClass.getDeclaredField("mShiftingMode").apply {
                isAccessible = true
                setBoolean(menuView, false)
                isAccessible = false
                for (i in 0 until menuView.childCount) {
                    (menuView.getChildAt(i) as BottomNavigationItemView).apply {
                        setChecked(itemData.isChecked)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a fresh list rather than clearing in place, so the caller must hand the new items to
     * the adapter afterwards, as onEventStepInfo does.
     */
    private fun loadBooksScenes() {
        items = ArrayList()
        val booksSceneQueryBuilder = DBManager.getBooksSceneDao().queryBuilder()
        // Only scenes whose IsDelete flag is true are listed; migrateData writes true on the
        // default scene and on legacy records, so true marks rows that are shown.
        booksSceneQueryBuilder.where(BooksSceneDao.Properties.IsDelete.eq(true))
        booksSceneQueryBuilder.list().forEach { scene ->
            BooksTypeItemBean().apply {
                colors = intArrayOf(scene.startColors, scene.endColors)
                isShowManage = true
                isSelect = scene.isChecked
                booksName = scene.name
                val bookkeepingQueryBuilder = DBManager.getBookkeepingDao().queryBuilder()
                bookkeepingQueryBuilder.where(BookkeepingDao.Properties.IsDelete.eq(true))
                bookkeepingQueryBuilder.where(BookkeepingDao.Properties.BooksType.eq(scene.id))
                val bookkeepingList = bookkeepingQueryBuilder.list()
                // The record count is the number of matching bookkeeping rows, converted to text
                // for display.
                strokeCount = (bookkeepingList.size).toString()
                var income = 0.0
                var expenditure = 0.0
                bookkeepingList.forEach { bookkeeping ->
                    val pennyMoney = bookkeeping.money * 100
                    // Type 1 counts as expenditure and type 2 as income; rows of any other type
                    // are counted in strokeCount but add to neither total.
                    if (bookkeeping.type == 1) {
                        expenditure += pennyMoney.toDouble()
                    }
                    if (bookkeeping.type == 2) {
                        income += pennyMoney.toDouble()
                    }
                }
                id = scene.id
                this.expenditure = formatMoney((expenditure / 100).toString())
                this.income = formatMoney((income / 100).toString())
            }.also { items.add(it) }
        }
        // The add entry is appended last, which is why onItemClick treats the final position as
        // "create a book" and the selection loops stop one short of the end.
        items.add(BooksTypeItemAddBean())
    }

    /**
     * Parses the text as a double and rounds to two decimals using the default locale, so the
     * decimal separator follows the device setting; non-numeric input throws
     * NumberFormatException.
     */
    fun formatMoney(money: String): String {
        return String.format("%.2f", money.toDouble())
    }

    /**
     * Requires homeFragment to be set already, because hideHomeFragment is called partway through.
     */
    private fun initViews() {
        // Runs first so that items exists before BooksTypeAdapter is created at the end of this
        // method.
        loadBooksScenes()
        prefs = getSharedPreferences("spref", Context.MODE_PRIVATE)
        password = prefs.getString("password", "")
        verification = prefs.getString("isVerification", "")
        AppDownloader(this, this).checkUpdate(false, false, null)
        startService(Intent(this, KeepLiveService::class.java))
        ll_container.visibility = View.GONE
        // A null tint list lets the menu icons keep their own drawable colours.
        navigation.itemIconTintList = null
        // Item 2 is the centre slot that updateBottomMenu and setMenuIcons restyle.
        navigation.menu.getItem(2).isChecked = true
        navigation.setOnNavigationItemSelectedListener(HomeNavigationItemListener(this))
        fragments = ArrayList<Fragment>().apply {
            add(AccountListFragment())
            add(BillStatisticsFragment())
            add(MonthBillFragment())
            add(FinanceFragment())
            add(MineFragment())
            add(TaskFragment())
        }
        // Swiping is disabled, so pages change only through navigation and the App.navigateHome
        // calls below.
        viewpager.setSlidingEnable(false)
        viewpager.adapter = HomeFragmentPagerAdapter(supportFragmentManager, fragments)
        viewpager.addOnPageChangeListener(HomePageChangeListener(this))
        // Hides the lock and moves to the MonthBillFragment page; in onCreate's locked branch, a
        // second show transaction runs afterwards to undo this hide.
        hideHomeFragment()
        val data = intent.data
        val path = data
        // A launch URI is handed to WebSchemeRedirect only when it is present and non-empty; the
        // "isPush" extra is passed through with it.
        if (null != path && !TextUtils.isEmpty(data.toString())) {
            val isPush = intent.getBooleanExtra("isPush", false)
            WebSchemeRedirect.handleUri(this, path, null, true, false, isPush)
        }
        disableShiftMode(navigation)
        iv_center.setOnClickListener(HomeAddBillClickListener(this))

        booksAdapter = BooksTypeAdapter(items, this)
        rv_books.setAdapter(booksAdapter)
        tv_books_manage.setOnClickListener(ManageToggleClickListener(this))
        booksAdapter.setOnItemClickListener(this)
        booksAdapter.setOnItemChildClickListener(this)
    }

    /**
     * Exposes the adapter to the listener classes created with this activity.
     */
    fun getBooksAdapter(): BooksTypeAdapter {
        return booksAdapter
    }

    /**
     * Runs on every start, and each step only changes rows still in their old state, so repeated
     * runs leave migrated data as it is.
     */
    private fun migrateData() {
        val dbManager = DBManager
        val builder = dbManager.getBookkeepingDao().queryBuilder()
        builder.where(BookkeepingDao.Properties.IsDelete.eq(false))
        val list0 = builder.list()

        val dbManager02 = DBManager
        val builder02 = dbManager02.getBookkeepingDao().queryBuilder()
        builder02.where(BookkeepingDao.Properties.IsDelete.eq(true))
        val list02 = builder02.list()

        val bookkeeping = DBManager.getBookkeepingDao().loadAll()
        // When rows exist but none has IsDelete set to either false or true, every row is marked
        // true so that the IsDelete-true queries in loadBooksScenes find them.
        if (bookkeeping.size != 0 && list0.size == 0 && list02.size == 0) {
            for (mBookkeeping in bookkeeping) {
                mBookkeeping.isDelete = true
                DBManager.getBookkeepingDao().update(mBookkeeping)
            }
        }

        val booksScenes = DBManager.getBooksSceneDao().loadAll()
        val colors = intArrayOf(-548817, -735922)
        // With no books at all, a default book with id 1 is inserted and checked, so the drawer
        // never starts empty and the id-1 reassignments below have a target.
        if (booksScenes.size == 0) {
            val scene = BooksScene()
            scene.id = 1L
            scene.sceneId = 1L
            scene.name = "日常账本"
            scene.desc = "这是日常账本"
            scene.sceneName = "日常生活"
            scene.startColors = colors[0]
            scene.endColors = colors[1]
            scene.createTime = TimeUtil.getCurrentDateTime()
            scene.updateTime = TimeUtil.getCurrentDateTime()
            scene.status = "0"
            scene.isShow = "1"
            scene.isDelete = true
            scene.isChecked = true
            DBManager.getBooksSceneDao().insert(scene)
        }

        val bookkeepings = DBManager.getBookkeepingDao().queryBuilder().list()
        for (bookkeeping1 in bookkeepings) {
            // Records with book id 0 move to book 1; updateInTx then writes back every loaded
            // record, changed or not, in one transaction.
            if (bookkeeping1.booksType == 0L) {
                bookkeeping1.booksType = 1L;
            }
        }
        DBManager.getBookkeepingDao().updateInTx(bookkeepings)

        val classifiedInfomations = DBManager.getClassifiedInfomationDao().queryBuilder().list()
        for (classifiedInfomation in classifiedInfomations) {
            val scene = classifiedInfomation.Scene
            // Only classifications whose Scene is exactly 0 are moved to book 1; null and non-zero
            // values are left as they are.
            if (scene == null || scene != 0L) {
                continue
            }
            classifiedInfomation.booksType = 1L
            classifiedInfomation.Scene = 1L
        }
        DBManager.getClassifiedInfomationDao().updateInTx(classifiedInfomations)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the views exist, so a REFRESH event delivered before initViews
        // finishes would touch uninitialised items or adapter.
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_main)
        hideTitleBar()
        setStatusBar(null)
        // Must precede initViews, because loadBooksScenes relies on the default book and the
        // IsDelete flags that migrateData writes.
        migrateData()
        BookkeepingStats.INSTANCE.initializeDefaultAccounts()
        // The add of a new lock fragment is committed by whichever hide or show commit the branch
        // below makes.
        supportFragmentManager.beginTransaction().run {
            // After a restore the lock fragment comes back under its tag; only a fresh start adds one.
            homeFragment = supportFragmentManager.findFragmentByTag("verify") as? GestureVerifyFragment
                ?: GestureVerifyFragment().also { add(R.id.container, it, "verify") }
            prefs = getSharedPreferences("spref", Context.MODE_PRIVATE)
            password = prefs.getString("password", "")
            verification = prefs.getString("isVerification", "")
            // With a password set, the lock is hidden only when isVerification is non-empty and
            // not "2"; onBackPressed writes "2" on exit, so the next launch with a password shows
            // the lock.
            if (password!!.isNotEmpty()) {
                if (verification!! != "2" && verification!!.isNotEmpty()) {
                    // The lock fragment is added hidden, ready for the tabs that ask for it
                    hide(homeFragment).commit()
                    initViews()
                    TTAdSdk.getAdManager().requestPermissionIfNecessary(this@HomeUI)
                } else {
                    show(homeFragment).commit()
                    initViews()
                    // Needed because initViews calls hideHomeFragment, which hides the lock that
                    // the line above had just shown.
                    supportFragmentManager.beginTransaction().show(homeFragment).commit()
                    TTAdSdk.getAdManager().requestPermissionIfNecessary(this@HomeUI)
                }
            } else {
                hide(homeFragment).commit()
                initViews()
                TTAdSdk.getAdManager().requestPermissionIfNecessary(this@HomeUI)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Handles only REFRESH_DATA_ONE and REFRESH_VERIFICATION; every other CmdEvent is ignored.
     */
    @Subscribe(priority = 0)
    fun onEventStepInfo(cmdEvent: CmdEvent) {
        when (cmdEvent) {
            CmdEvent.REFRESH_DATA_ONE -> {
                // Clears the list the adapter currently holds before loadBooksScenes replaces
                // items with a new list for setNewData.
                items.clear()
                loadBooksScenes()
                booksAdapter.setNewData(items)
                // Resetting the label to "管理" ends manage mode, since onItemClick checks for "完成"
                // to detect it.
                tv_books_manage.text = "管理"
                tv_books_manage.setTextColor(Color.parseColor("#333333"))
            }
            CmdEvent.REFRESH_VERIFICATION -> {
                prefs = getSharedPreferences("spref", Context.MODE_PRIVATE)
                password = prefs.getString("password", "")
                verification = prefs.getString("isVerification", "")
            }
            else -> {
            }
        }
    }
    /**
     * Kept so that getConfirmDialog lets the dismiss and delete listeners close this dialog.
     */
    private var confirmDialog: DialogHelper.CustomDialog? = null;
    fun showDeleteDialog(adapter: BaseQuickAdapter<*, *>, position: Int) {
        confirmDialog = DialogHelper.createImageConfirmDialog(
                this@HomeUI, "确认删除", "删除账本后数据不可恢复，请再次确认是否删除？",
                "取消", "确认删除",
                true, HomeDialogDismissClickListener(this), BooksTypeDeleteListener(this, adapter as BaseQuickAdapter<Any, com.chad.library.adapter.base.BaseViewHolder>, position), false)
        confirmDialog!!.show()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.data
        // Child clicks only come from book rows, so the item is cast directly to
        // BooksTypeItemBean.
        val item = data[position] as BooksTypeItemBean
        val booksType = item.id
        when (view.id) {
            R.id.tv_edit -> {
                BooksTypeOperationUI.start(this, "2", booksType, BooksTypeAddBean.InfoBean())
            }
            R.id.tv_delete -> {
                // The list size includes the trailing add entry, so deletion needs at least two
                // books; with one book plus the add entry (size 2) only the hint is shown.
                if (data.size > 2) {
                    showDeleteDialog(adapter, position)
                } else {
                    HintUtils.show("记账本至少保留一个!")
                }
            }
        }
    }

    /**
     * The last position opens the add screen; in manage mode ("完成") any book tap just posts a
     * refresh, which leaves manage mode; otherwise the tapped book becomes the selected one.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val trim = tv_books_manage.text
        val data = adapter.data
        if (position == data.size - 1) {
            BooksTypeAddUI.start(this, "1", "")
        } else if (trim == "完成") {
            EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE)
            return
        } else {
            val item = data[position] as BooksTypeItemBean
            val bookKind = item
            val booksType = item.id
            val classifiedQueryBuilder = DBManager.getClassifiedInfomationDao().queryBuilder()
            classifiedQueryBuilder.where(ClassifiedInfomationDao.Properties.BooksType.eq(booksType))
            val list = classifiedQueryBuilder.list()
            // With no local classifications for this book, selection is left to
            // BooksSelectCallback after the remote load.
            if (list.size == 0) {
                LoginPresenter(BooksSelectCallback(this, data, booksType, adapter), this).loadMenuClassifyRecords(bookKind.id.toString())
            } else {
                // Marks only the tapped book as selected and skips the trailing add entry.
                for (i in 0 until data.size - 1) {
                    val item = data[i] as BooksTypeItemBean
                    item.isSelect = item.id == booksType
                }
                adapter.notifyDataSetChanged()
                val booksSceneQueryBuilder = DBManager.getBooksSceneDao().queryBuilder()
                booksSceneQueryBuilder.where(BooksSceneDao.Properties.IsDelete.eq(true))
                val list2 = booksSceneQueryBuilder.list()
                // Writes the same selection to the stored scenes, so the next loadBooksScenes
                // keeps it through isChecked.
                for (scene in list2) {
                    scene.isChecked = scene.id != null && booksType == scene.id
                }
                DBManager.getBooksSceneDao().updateInTx(list2)
                EventBus.getDefault().post(CmdEvent.REFRESH_DATA_ONE)
                drawerlayout_drawer.closeDrawer(Gravity.LEFT)
            }
            // Runs in both branches, including right after the remote load is only requested.
            BookkeepingStats.INSTANCE.initializeDefaultAccounts()
        }
    }

    /**
     * Swaps the centre menu item between a calendar "账单" entry and a "记一笔" entry; the entry with
     * no icon also shows the separate ll_remember and iv_center views.
     */
    fun updateBottomMenu(isCalendar: Boolean) {
        val menu = navigation.menu
        if (isCalendar) {
            menu.getItem(2).setIcon(R.mipmap.iv_calendar).title = "账单"
            ll_remember.visibility = View.GONE
            iv_center.visibility = View.GONE
        } else {
            ll_remember.visibility = View.VISIBLE
            iv_center.visibility = View.VISIBLE
            menu.getItem(2).setIcon(0).title = "记一笔"
        }
    }

    fun setCurrentPage(index: Int) {
        // Jumps without the page-scroll animation.
        viewpager.setCurrentItem(index, false)
    }

    fun setStatusBar(view: View?) {
        // Makes the status bar transparent over the given view and switches it to dark icons.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, Color.TRANSPARENT, view)
        StatusBarUtil.setLightMode(this)
    }

    fun getConfirmDialog(): DialogHelper.CustomDialog? {
        return confirmDialog;
    }

    fun getPassword(): String? {
        return password;
    }

    fun getVerification(): String? {
        return verification;
    }

    /**
     * Restores the default icon for each of the five menu items.
     */
    fun setMenuIcons() {
        val menu = navigation.menu
        menu.findItem(R.id.navigation_0).setIcon(R.mipmap.iv_bottom_menu_statistics)
        menu.findItem(R.id.navigation_1).setIcon(R.mipmap.iv_bottom_menu_calendar)
        menu.findItem(R.id.navigation_center).setIcon(R.mipmap.iv_calendar)
        menu.findItem(R.id.navigation_2).setIcon(R.mipmap.iv_bottom_menu_bill)
        menu.findItem(R.id.navigation_3).setIcon(R.mipmap.iv_bottom_menu_my)
    }

    fun openDrawer2() {
        drawerlayout_drawer.openDrawer(Gravity.START)
    }

    /**
     * The loop checks every page, but the list holds one MonthBillFragment, so navigation happens
     * once.
     */
    fun hideHomeFragment() {
        supportFragmentManager.beginTransaction().hide(homeFragment).commitAllowingStateLoss()
        for (i in 0 until fragments.size) {
            if (fragments.get(i) is MonthBillFragment) {
                App.getInstance().navigateHome(i, null)
            }
        }
    }

    fun toggleAccountFragment() {
        toggleFragment(BillStatisticsFragment::class.java)
    }

    fun toggleCalendarFragment() {
        toggleFragment(MonthBillFragment::class.java)
    }

    /**
     * Always hides the lock, then moves to the MineFragment page.
     */
    fun toggleStatisticsFragment() {
        supportFragmentManager.beginTransaction().hide(homeFragment).commitAllowingStateLoss()
        for (i in 0 until fragments.size) {
            if (fragments.get(i) is MineFragment) {
                App.getInstance().navigateHome(i, null)
            }
        }
    }

    /**
     * Always hides the lock, then moves to the TaskFragment page.
     */
    fun toggleTaskFragment() {
        supportFragmentManager.beginTransaction().hide(homeFragment).commitAllowingStateLoss()
        for (i in 0 until fragments.size) {
            if (fragments.get(i) is TaskFragment) {
                App.getInstance().navigateHome(i, null)
            }
        }
    }

    /**
     * Uses the same rule as onCreate: no password hides the lock, isVerification of "2" or empty
     * shows it, anything else hides it. Then it navigates to the page of the given class, e.g.
     * MonthBillFragment leads to index 2.
     */
    private fun toggleFragment(targetFragmentClass: Class<*>) {
        if (password!!.isEmpty()) {
            supportFragmentManager.beginTransaction().hide(homeFragment).commitAllowingStateLoss()
        } else if (verification!! == "2" || verification!!.isEmpty()) {
            supportFragmentManager.beginTransaction().show(homeFragment).commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction().hide(homeFragment).commitAllowingStateLoss()
        }

        for (i in fragments.indices) {
            if (targetFragmentClass.isInstance(fragments[i])) {
                App.getInstance().navigateHome(i, null)
            }
        }
    }

    /** Re-reads the lock settings and shows or hides the gesture lock over the current page. */
    fun bootstrap() {
        onEventStepInfo(CmdEvent.REFRESH_VERIFICATION)
        toggleFragment(fragments[viewpager.currentItem].javaClass)
    }

    fun checkUpdate() = AppDownloader(this, this).checkUpdate(false, false, null)

    fun isActive() = App.getInstance().isActive()

    /**
     * Goes to the TaskFragment page through toggleTaskFragment.
     */
    fun switchToCoinTab() = toggleTaskFragment()

    /**
     * Returns the prebuilt instances from fragments, so page indices follow the list order set in
     * initViews.
     */
    inner class HomeFragmentPagerAdapter constructor(fm: FragmentManager, private val fragmentList: List<Fragment>)
        : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount() = fragmentList.size
    }

    override fun onBackPressed() {
        val currentMillis = System.currentTimeMillis()
        // A second press within 2000 ms exits; for example, presses at t and t+1500 exit, while a
        // press at t+2500 shows the toast again and restarts the window.
        if (currentMillis - lastBackPressTime > 2000) {
            ToastUtil.showToast("再按一次退出程序")
            lastBackPressTime = currentMillis
        } else {
            super.onBackPressed()
            // commit() writes synchronously, so the "2" marker is stored before killApp ends the
            // process.
            prefs.edit().putString("isVerification", "2").commit()
            App.getInstance().killApp()
        }
    }

    /**
     * Static-style accessors so other classes can read or set the verified flag and reach the lock
     * fragment through a HomeUI instance.
     */
    companion object {
        fun isVerified(HomeUI: HomeUI): Boolean {
            return HomeUI.verified
        }

        fun setVerified(
                HomeUI: HomeUI,
                verified: Boolean
        ) {
            HomeUI.verified = verified;
        }

        /**
         * JvmStatic lets Java callers use this as HomeUI.getHomeFragment without naming the
         * companion.
         */
        @JvmStatic
        fun getHomeFragment(HomeUI: HomeUI): GestureVerifyFragment {
            return HomeUI.homeFragment;
        }
    }
}
