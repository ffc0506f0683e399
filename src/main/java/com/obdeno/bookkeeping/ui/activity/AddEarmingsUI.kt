/*
 * Screen where the user picks items to add to an income ranking and then submits them. The adapter
 * reports each checkbox change through bindItem, which keeps selectedList and the count label up
 * to date. selectIds starts from the seachids extra, is sent with the list request and with a
 * search that opens SearchProductResultUI for a result, and grows with the ids that screen
 * returns. On submit, selectIds is rebuilt from selectedList and sent to addIncomeInRank.
 */
package com.obdeno.bookkeeping.ui.activity

import app.hint.HintUtils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obdeno.bookkeeping.App
import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.ad.locker.DimenUtils
import com.obdeno.bookkeeping.bean.AddProductComparisonBean
import com.obdeno.bookkeeping.bean.AddProductComparisonBean.ListBean
import com.obdeno.bookkeeping.network.XtmHttp
import com.obdeno.bookkeeping.ui.adapter.AddEarmingsAdapter
import com.obdeno.bookkeeping.util.ActivityNavigator
import com.obdeno.bookkeeping.util.Logger
import com.obdeno.bookkeeping.widget.AppBarStateListener
import com.obdeno.bookkeeping.widget.CheckableItem
import com.obdeno.bookkeeping.widget.ClickToClearEditText
import com.obdeno.bookkeeping.widget.decoration.SpacingItemDecoration
import com.jaeger.library.StatusBarUtil
import kotlinx.android.synthetic.main.activity_add_earnings.*
import java.util.ArrayList

class AddEarmingsUI : BaseActivity() ,CheckableItem{
    var defaultBean: AddProductComparisonBean.DefaultBean? = null
    /**
     * Comma-separated ids: filled from the seachids extra, extended after a search result, and
     * replaced entirely by buildSelectIds on submit.
     */
    private var selectIds : String = ""
    /**
     * Request code for the search screen; onActivityResult only accepts results carrying it.
     */
    private val requestCode = 1
    val selectedList = ArrayList<ListBean>()
    /**
     * Adds the item when it is selected and not yet listed; in every other case it is removed, and
     * ArrayList.remove does nothing when the item is absent.
     */
    override fun bindItem(item: ListBean) {
        if (item.isSelected && !selectedList.contains(item)) {
            selectedList.add(item)
        } else {
            selectedList.remove(item)
        }
        updateSelectCount()
    }

    private var adapter: AddEarmingsAdapter? = null
    fun getAdapterView() : AddEarmingsAdapter?
    {
        return adapter
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_earnings)
        hideTitleBar()
        // selectIds must be read before loadIncomeRank runs at the end of onCreate, since that
        // request sends it.
        var bundle = getIntent().extras
        if (bundle != null) {
            selectIds = bundle.getString("seachids","")
        }
        StatusBarUtil.setTranslucentForImageView(this, 0, toolbar_product_list)
        StatusBarUtil.setLightMode(this)
        tv_left.setOnClickListener(AddEarmingsCloseListener(this))
        tv_add_product.setOnClickListener(AddEarningsClickListener(this))
        appBarLayout.addOnOffsetChangedListener(AddEarningsAppBarListener(this))
        // 初始化recyclerview
        initRecyclerView()
        //初始化搜索框
        initSearchBox()
        loadIncomeRank()
    }

    /**
     * 初始化搜索框
     */
    fun initSearchBox() {
        (this.ed_top_edittext as ClickToClearEditText).setOnEditorActionListener(AddEarmingsSearchListener(this))
    }


    fun initRecyclerView()
    {
        rv_list.layoutManager =  LinearLayoutManager(this)
        val multiItemEntityList = ArrayList<MultiItemEntity>()
        adapter = AddEarmingsAdapter(multiItemEntityList)


        rv_list.adapter = adapter
        rv_list.setHasFixedSize(true)
        // Nested scrolling is turned off so the list scrolls together with the surrounding app bar
        // layout rather than on its own.
        rv_list.isNestedScrollingEnabled = false// 禁用次滑动

        //  上一次的装饰还在的话就删掉
        if (rv_list.getItemDecorationCount() > 0)
        {
            // Removing an existing decoration first keeps the spacing from being added twice if
            // this method runs again.
            rv_list.removeItemDecorationAt(0)
        }

        rv_list.addItemDecoration(SpacingItemDecoration(0, DimenUtils.dp2px(this, 8F),
        resources.getColor(R.color.transparent)))
        // 适配器点击监听事件
        this.adapter!!.setListener(this)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == 2){
            if (requestCode == this.requestCode) {
                if(data != null){
                    // Only resultCode 2 with request code 1 is handled; the returned items become
                    // content rows and are added both to selectedList and to the adapter data, so
                    // they show up already counted.
                    val backSelectDatas = data.getParcelableArrayListExtra<ListBean>("selectDatas")!!
                    for ( i in 0 until backSelectDatas.size)
                    {
                        var item:ListBean = backSelectDatas[i]
                        item.set_itemType((AddEarmingsAdapter.Companion).typeContent)
                        selectedList.add(item)
                        adapter?.data?.add(item)
                    }
                    var selectId = data.getStringExtra("selectId")
                    // Example: selectIds 5 and returned selectId 7,8 give 5,7,8; if selectIds was
                    // empty the result starts with a comma.
                    selectIds = selectIds + "," + selectId
                    Logger.error("TAG____selectId : " + selectIds)
                    Logger.error("TAG____backSelectId2.size : " + backSelectDatas.size.toString())
                    updateSelectCount()
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }


    fun submit() {
        // An empty selection only shows a hint and sends nothing.
        if(selectedList!!.isNullOrEmpty())
        {
            HintUtils.showText("选择不能为空！")
        }
        else{
            // 组装 selectIds
            buildSelectIds()
            // The ids sent are those built from selectedList, not the ones accumulated from the
            // extra and search results.
            XtmHttp.toSubscribe(App.xtmService.addIncomeInRank(selectIds!!),
                    AddProductObserver(this, this, false, false), 0)
        }
    }
    fun buildSelectIds()
    {
        selectIds = ""
        // Example: items with ids 3 and 5 give 3,5, and the trailing comma is then cut off; with
        // no items selectIds stays empty.
        for ( i in 0 until selectedList?.size!!)
        {
            var item:ListBean = selectedList!![i]
            selectIds = selectIds + item.id + ","
        }
        // 主要是最后一个是，号
        if (selectIds!!.lastIndexOf(",") != -1)
        {
            selectIds = selectIds!!.subSequence(0,selectIds!!.lastIndexOf(",")).toString()
            Logger.error("TAG____selectId : " + selectIds)
        }
    }
    fun loadIncomeRank()
    {
        // 去掉第一个，号
        if(selectIds!!.indexOf(",") == 0)
        {
            selectIds = selectIds!!.substring(1)
            selectIds = selectIds!!.trim()
        }
        XtmHttp.toSubscribe(App.xtmService.incomeInRankList(selectIds!!),
                AddEarmingsProductObserver(this, this, false, false), 0)
    }

    fun openSearch(selectContent:String)
    {
        // The search screen gets the query, the current selectIds and the amount and time of
        // defaultBean, with empty strings for both when defaultBean is null.
        var intent = Intent(this, SearchProductResultUI::class.java )
        intent.putExtra("fromType", AddEarmingsUI::class.java.simpleName)
        intent.putExtra("searchContent", selectContent)
        intent.putExtra("selectCount", 0)
        intent.putExtra("selectId", selectIds.toString())
        var date = ""
        if (defaultBean != null)
        {
            date = defaultBean!!.amount
        }
        intent.putExtra("amount", date)
        var dateType = ""
        if (defaultBean != null)
        {
            dateType = defaultBean!!.time
        }
        intent.putExtra("day",dateType )
        startActivityForResult(intent,requestCode)
    }
    fun updateSelectCount() {
        // 更新选择数量
        tv_select_num?.setText(selectedList?.size.toString())
        // The empty view depends on how many rows the adapter holds, not on how many are selected.
        rl_empty_layout?.visibility = if (adapter != null && adapter!!.getData().size > 0) View.GONE else View.VISIBLE
    }
    companion object {
        /**
         * 打开页面，seachids为已选的id
         */
        fun start(
            context: Context,
           seachids : String = ""
        ) {
            // The ids are stored under seachids, the key onCreate reads back.
            val bundle = Bundle()
            bundle.putString("seachids", seachids)
            ActivityNavigator.startActivity(context, AddEarmingsUI::class.java, false, bundle)
        }
    }

    fun applyStatusBar(state: AppBarStateListener.State, i: Int)
    {
        // Expanded shows the toolbar under a translucent status bar; any other state paints the
        // status bar the same solid colour as the toolbar, then light mode is set again.
        if (state == AppBarStateListener.State.EXPANDED ) {
            toolbar_product_list.setBackgroundColor(Color.parseColor("#FFCA00"))
            StatusBarUtil.setTranslucentForImageView(this, Color.TRANSPARENT, toolbar_product_list)
        } else {
            toolbar_product_list.setBackgroundColor(Color.parseColor("#FFCA00"))
            StatusBarUtil.setColor(this, Color.parseColor("#FFCA00"), 0)
        }
        StatusBarUtil.setLightMode(this)

    }

}
