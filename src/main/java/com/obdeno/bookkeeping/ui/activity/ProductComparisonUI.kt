/*
 * Runs the product comparison screen. The selection is kept in two forms that must stay in step:
 * backSelectedContent holds the chosen ListBean items, and selectId holds their ids joined by
 * commas. selectId is what loadProductCompareList sends to productCompareList and what is passed
 * to search and the add-comparison screen. onCreate reads selectId from the launch extras, builds
 * the list, four tab fragments and the search box, then loads the list. Checking an item goes
 * through bindItem, while search picks return through onActivityResult and are merged into both
 * forms.
 */
package com.obdeno.bookkeeping.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.android.material.appbar.AppBarLayout
import com.jaeger.library.StatusBarUtil
import app.util.ToastUtil
import com.obdeno.bookkeeping.App
import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.ad.locker.DimenUtils
import com.obdeno.bookkeeping.bean.AddProductComparisonBean
import com.obdeno.bookkeeping.network.XtmHttp
import com.obdeno.bookkeeping.ui.activity.longin.LoginByPhoneUI
import com.obdeno.bookkeeping.ui.adapter.AddEarmingsAdapter
import com.obdeno.bookkeeping.ui.adapter.AddProductComparisonAdapter
import com.obdeno.bookkeeping.ui.adapter.TabFragmentAdapter
import com.obdeno.bookkeeping.ui.fragment.ProductComparisonFragment
import com.obdeno.bookkeeping.util.ActivityNavigator
import com.obdeno.bookkeeping.util.Logger
import com.obdeno.bookkeeping.util.UserSettings
import com.obdeno.bookkeeping.widget.AppBarStateListener
import com.obdeno.bookkeeping.widget.CheckableItem
import com.obdeno.bookkeeping.widget.ClickToClearEditText
import com.obdeno.bookkeeping.widget.TabStyles
import com.obdeno.bookkeeping.widget.decoration.SpacingItemDecoration
import com.obdeno.bookkeeping.widget.setNoDoubleClickListener
import com.obdeno.bookkeeping.widget.tabstripv.PagerSlidingTabStrip

class ProductComparisonUI : BaseActivity(), CheckableItem {

    companion object {
        fun start(
            context: Context,
            selectId: String = "",
            comparisonBean: AddProductComparisonBean.ListBean? = null,
        ) {
            // A logged-out user is sent to the phone login screen instead, and no extras are
            // built.
            if (!UserSettings.isLoggedIn()) {
                LoginByPhoneUI.start(context, "")
            } else {
                val bundle = Bundle()
                bundle.putString("selectId", selectId)
                bundle.putParcelable("comparisonBean", comparisonBean)
                ActivityNavigator.startActivity(context, ProductComparisonUI::class.java, false, bundle)
            }
        }

        /**
         * Forwards app bar state changes to the private applyToolbarState on the given instance.
         */
        fun onAppBarStateChanged(startingSettings: ProductComparisonUI, state: AppBarStateListener.State, verticalOffset: Int) {
            startingSettings.applyToolbarState(state, verticalOffset)
        }
    }

    /**
     * Backs the recycler list; onActivityResult appends returned search items directly to its
     * data.
     */
    var adapter: AddProductComparisonAdapter? = null

    private var pagerAdapter: TabFragmentAdapter? = null

    private var comparisonBean: AddProductComparisonBean.ListBean? = null

    private var mFragments = ArrayList<Fragment>()

    /**
     * Titles are matched by position to the four fragments created in initViewPager, keyed "a" to
     * "d".
     */
    private val tabTitles = arrayOf("高收益", "低风险", "活期", "低门槛")

    /**
     * Holds the items currently chosen for comparison. isChecked caps this list at six, and its
     * size is shown in the count label.
     */
    var backSelectedContent = ArrayList<AddProductComparisonBean.ListBean>()

    private var selectId = ""
    /**
     * Request code for the search screen; onActivityResult only accepts results that carry this
     * code together with resultCode 2.
     */
    private val requestCode = 0x01


    /**
     * Passes the current selection count and selectId so the search result screen knows what is
     * already chosen; its picks come back through onActivityResult.
     */
    fun startSearch(selectContent: String) {
        val intent = Intent(this, SearchProductResultUI::class.java)
        intent.putExtra("fromType", ProductComparisonUI::class.java.simpleName)
        intent.putExtra("searchContent", selectContent)
        intent.putExtra("selectCount", backSelectedContent.size)
        intent.putExtra("selectId", selectId)
        startActivityForResult(intent, requestCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131427361)
        hideTitleBar()
        selectId = intent.extras?.getString("selectId", "") ?: ""
        comparisonBean = intent.extras?.getParcelable("comparisonBean")
        StatusBarUtil.setTranslucentForImageView(this, 0, findViewById<Toolbar>(R.id.toolbar_product_list))

        StatusBarUtil.setLightMode(this)


        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(ProductAppBarListener(this))


        initRecyclerView()
        initSearchEditor()


        findViewById<TextView>(R.id.tv_left).setNoDoubleClickListener(ProductCloseAction(this@ProductComparisonUI))
        findViewById<TextView>(R.id.tv_add_product).setNoDoubleClickListener(ProductReloadAction(this))
        loadProductCompareList()
    }

    private fun applyToolbarState(state: AppBarStateListener.State, verticalOffset: Int) {

        // Both states give the toolbar the same background. Only the status bar differs: it is
        // translucent over the toolbar when expanded and a solid matching color otherwise.
        if (state == AppBarStateListener.State.EXPANDED) {
            //展开状态

            findViewById<Toolbar>(R.id.toolbar_product_list).setBackgroundColor(Color.parseColor("#FFCA00"))
            StatusBarUtil.setTranslucentForImageView(
                this@ProductComparisonUI, 0, findViewById<Toolbar>(R.id.toolbar_product_list))
        } else {
            //折叠状态

            findViewById<Toolbar>(R.id.toolbar_product_list).setBackgroundColor(Color.parseColor("#FFCA00"))
            StatusBarUtil.setColor(
                this@ProductComparisonUI, Color.parseColor("#FFCA00"), 0)
        }
        StatusBarUtil.setLightMode(this@ProductComparisonUI)
    }

    override fun bindItem(item: AddProductComparisonBean.ListBean) {
        // A selected item not yet in the list is appended; in every other case the item is
        // removed. selectId and the count label are then rebuilt from the list.
        if (item.isSelected && !backSelectedContent.contains(item)) {
            backSelectedContent.add(item)
        } else {
            backSelectedContent.remove(item)
        }
        rebuildSelectId()
        updateSelectCount()
    }

    /**
     * 对比栏选择添加对比
     *
     */
    fun openAddComparison() {
        // With nothing selected, only a toast is shown and no screen opens.
        if (backSelectedContent.isEmpty()) {
            ToastUtil.showToast("选择不能为空！")
            return
        }
        // selectId is rebuilt first so the add-comparison screen gets ids that match
        // backSelectedContent.
        rebuildSelectId()
        AddProductComparisonUI.start(this, selectId)
    }

    /**
     * 从搜索框跳转转回的产品资源
     *
     */
    fun initSearchEditor() {
        findViewById<ClickToClearEditText>(R.id.ed_top_edittext).setOnEditorActionListener(ProductSearchEditorListener(this))
    }

    /**
     * 产品资源列表
     *
     */
    fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this)
        val dataList: MutableList<MultiItemEntity> = ArrayList()
        adapter = AddProductComparisonAdapter(dataList)
        //设置Item间距
        findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
        findViewById<RecyclerView>(R.id.rv_list).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_list).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.rv_list).run {
            // Removing an existing first decoration before adding a new one keeps repeated calls
            // from stacking spacing; the new decoration adds 8dp gaps.
            if (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            addItemDecoration(SpacingItemDecoration(0,
                DimenUtils.dp2px(this@ProductComparisonUI, 8f), resources.getColor(2131034349)))
        }


        // Registers this activity, as a CheckableItem, with the adapter.
        adapter!!.setListener(this)

        //可选 tab 样式
        TabStyles.INSTANCE.applyGoldTabStyle(findViewById<PagerSlidingTabStrip>(R.id.pagerSts), resources, true)

        initViewPager()
    }

    fun initViewPager() {
        //初始化 ViewPager和 PagerSlidingTabStrip
        mFragments.add(ProductComparisonFragment.newInstance("a", this@ProductComparisonUI))
        mFragments.add(ProductComparisonFragment.newInstance("b", this@ProductComparisonUI))
        mFragments.add(ProductComparisonFragment.newInstance("c", this@ProductComparisonUI))
        mFragments.add(ProductComparisonFragment.newInstance("d", this@ProductComparisonUI))

        pagerAdapter = TabFragmentAdapter(supportFragmentManager)
        pagerAdapter!!.setFragments(mFragments)
        pagerAdapter!!.setTitles(tabTitles)
        findViewById<ViewPager>(R.id.vp_viewpager).adapter = pagerAdapter
        // With four pages, a limit of four keeps every tab's fragment alive while switching rather
        // than recreating it.
        findViewById<ViewPager>(R.id.vp_viewpager).offscreenPageLimit = 4
        findViewById<PagerSlidingTabStrip>(R.id.pagerSts).setViewPager(findViewById<ViewPager>(R.id.vp_viewpager))
    }


    /**
     * 对比列表
     *
     */
    fun loadProductCompareList() {
        // Strips one leading comma before the ids are sent, so ",5,9" becomes "5,9".
        if (selectId.indexOf(",") == 0) {
            selectId = selectId.replaceFirst(",", "").trim()
        }
        XtmHttp.toSubscribe(App.xtmService.productCompareList(selectId),
            ProductSelectedObserver(this, this, false, false), 0L)
    }

    fun rebuildSelectId() {
        // Joins every item id with a trailing comma, then cuts at the last comma: ids 3 and 7 give
        // "3,7," and then "3,7". An empty list leaves an empty string because no comma is found.
        selectId = ""
        for (item in backSelectedContent) {
            selectId += item.id + ","
        }
        if (selectId.lastIndexOf(",") != -1) {
            selectId = selectId.subSequence(0, selectId.lastIndexOf(",")).toString()
            Logger.error("TAG____selectId : $selectId")
        }
    }

    fun updateSelectCount() {
        // The label shows backSelectedContent.size, not the number of ids in selectId.
        val compareCount = findViewById<TextView>(R.id.tv_select_num)
        compareCount?.run {
            compareCount.text = backSelectedContent.size.toString()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 2 && requestCode == this.requestCode) {
            data?.run {
                val backSelectId = data!!.getStringExtra("selectId")


                val backSelectDatas =
                    data!!.getParcelableArrayListExtra<AddProductComparisonBean.ListBean>("selectDatas")


                backSelectDatas.forEach {
                    // Each returned item is given the adapter's content item type and added both
                    // to the selection and to the list data. The list is refreshed once, after the
                    // loop.
                    it.set_itemType(AddEarmingsAdapter.getTypeContent())
                    backSelectedContent.add(it)
                    adapter?.data?.add(it)

                }
                // The returned ids are appended after a comma. With an empty selectId and a
                // returned "12,15", this first gives ",12,15", and the leading comma is then
                // stripped to leave "12,15".
                selectId = "$selectId,$backSelectId"
                if (selectId.indexOf(",") == 0) {
                    selectId = selectId.replaceFirst(",", "").trim()
                }
                Logger.error("TAG____selectId : $selectId")
                Logger.error("TAG____backSelectId2.size : ${backSelectDatas.size}")
                updateSelectCount()

                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * 已选数量少于6个时才可继续选择
     *
     */
    override fun isChecked(): Boolean {
        Logger.error("TAG____onCheckListener size  : ${backSelectedContent.size}")
        Logger.error("TAG____onCheckListener : ${backSelectedContent.size < 6}")
        // With five items chosen this returns true; at six or more it returns false.
        return backSelectedContent.size < 6
    }


}
