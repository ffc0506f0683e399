/*
 * Lets the user pick products from a paged search result and returns them to the caller. onCreate
 * reads the search parameters from the intent, builds the paged list and requests the first page.
 * SearchProductResultObserver and SearchProductResultRefreshListener receive this activity so they
 * can fill and page the list. The adapter takes this activity as its CheckableItem listener, so
 * bindItem keeps selectedBeans in step with each item's isSelected flag. collectSelectIds joins
 * their ids, and finishWithResult returns both with result code 2.
 */
package com.obdeno.bookkeeping.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jaeger.library.StatusBarUtil
import com.obdeno.bookkeeping.App
import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.ad.locker.DimenUtils
import com.obdeno.bookkeeping.bean.AddProductComparisonBean
import com.obdeno.bookkeeping.network.XtmHttp
import com.obdeno.bookkeeping.ui.adapter.SearchProductListAdapter
import com.obdeno.bookkeeping.util.Logger
import com.obdeno.bookkeeping.widget.CheckableItem
import com.obdeno.bookkeeping.widget.decoration.SpacingItemDecoration
import com.obdeno.bookkeeping.widget.setNoDoubleClickListener
import kotlinx.android.synthetic.main.activity_search_product_result.*
import app.util.ToastUtil

/**
 * 搜索产品结果
 */
class SearchProductResultUI : BaseActivity(), CheckableItem {
    private lateinit var adapter: SearchProductListAdapter

    /**
     * initView replaces this with a fresh list before building the adapter, so the adapter and
     * this field share that instance.
     */
    private var entityList : java.util.ArrayList<MultiItemEntity> = java.util.ArrayList()
    /**
     * selectCount, fromType and searchContent are filled from the launching intent in initData;
     * the defaults shown here stay when there are no extras.
     */
    var selectCount = 0
        private set
    var fromType = "AddEarmingsUI"
        private set
    var searchContent = ""
        private set
    /**
     * selectId holds the ids already chosen by the caller; amount and day are sent unchanged with
     * every search request.
     */
    private var selectId = ""
    private var amount = ""
    private var day = ""
    /**
     * Products currently checked, in the order they were checked; finishWithResult puts this list
     * into the result.
     */
    var selectedBeans: ArrayList<AddProductComparisonBean.ListBean> = ArrayList()
        private set
    /**
     * Comma-joined ids of selectedBeans, rebuilt by collectSelectIds just before returning.
     */
    private var joinedSelectIds = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_product_result)
        hideTitleBar()
        // initData and initView must both run before the request, because it sends amount and day
        // from initData and reads ptrLayout.pageIndex set up in initView.
        initData()
        initView()
        getSearchProductResult(searchContent)
    }

    private fun initData() {
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            fromType = bundle.getString("fromType", "AddEarmingsUI")
            searchContent = bundle.getString("searchContent", "")
            selectCount = bundle.getInt("selectCount", 0)
            amount = bundle.getString("amount", "")
            day = bundle.getString("day", "")
            selectId = bundle.getString("selectId", "")
            Logger.debug("TAG______" + selectId)
        }
        // An empty selectId leaves selectIds empty; a value without a comma, such as "7", becomes
        // the single entry "7".
        if (!TextUtils.isEmpty(selectId)) {
            if (selectId.contains(",")) {
                selectIds = selectId.split(",") as ArrayList<String>
            } else {
                selectIds.add(selectId)
            }
        }
    }
    /**
     * Although declared below initData, this is initialised when the activity object is
     * constructed, so it already exists when onCreate calls initData.
     */
    var selectIds = ArrayList<String>()
        private set
    private fun initView() {
        StatusBarUtil.setTranslucentForImageView(this@SearchProductResultUI, 0, toolbar_product_detail)
        StatusBarUtil.setLightMode(this)
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        ivBack.setNoDoubleClickListener(SearchProductResultFinisher(this))
        entityList = java.util.ArrayList()
        adapter = SearchProductListAdapter(entityList)
        ptrLayout.setAdapter(this,adapter)
        ptrLayout.setLoadMoreEndViewGone(false)
        ptrLayout.disableShowButton()
        ptrLayout.isEnabled = false
        // Paging events go to SearchProductResultRefreshListener, which is given this activity.
        ptrLayout.setPtrListener(SearchProductResultRefreshListener(this))
        adapter.setItemListener(this)
        // Removing an earlier decoration first means a repeated initView does not stack spacing;
        // the new decoration adds 8dp gaps in common_f5f5f5.
        if (rv_list.itemDecorationCount > 0) {
            rv_list.removeItemDecorationAt(0)
        }
        rv_list.addItemDecoration(SpacingItemDecoration(0, DimenUtils.dp2px(this, 8f), resources.getColor(R.color.common_f5f5f5)))
        findViewById<TextView>(R.id.tv_add_product).setNoDoubleClickListener(SearchProductResultSubmitAction(this))
    }

    val allEntities = ArrayList<MultiItemEntity>()

    /**
     * Requests one page of 20 results for searchContent, sending amount, day and the layout's
     * current pageIndex; the observer gets this activity for its first two arguments.
     */
    private fun getSearchProductResult(searchContent: String) {
        val call = App.xtmService.financeProductResultSeach(searchContent, "3", amount, day, ptrLayout.pageIndex, 20)
        XtmHttp.toSubscribe(call, SearchProductResultObserver(this, this, false, false), 0L)
    }



    /**
     * Adds an item that is selected and not yet listed; every other case removes it, and removing
     * an unlisted item changes nothing.
     */
    override fun bindItem(item: AddProductComparisonBean.ListBean) {
         if (item.isSelected && !selectedBeans.contains(item)) {
            selectedBeans.add(item)
        } else {
            selectedBeans.remove(item)
        }
    }

    /**
     * Rebuilds the joined ids from scratch, then finishes. For ids 3 and 9 the loop gives "3,9,",
     * lastIndexOf(",") is 3, and the substring is "3,9". With no selection the string stays empty
     * and is returned as is.
     */
    fun collectSelectIds() {
        joinedSelectIds = ""
        for (item in selectedBeans) {
            joinedSelectIds += "${item.id},"
        }
        // strip the trailing separator
        if (joinedSelectIds.lastIndexOf(",") != -1) {
            joinedSelectIds = joinedSelectIds.subSequence(0, joinedSelectIds.lastIndexOf(",")).toString()
            Logger.debug("TAG____selectId : $joinedSelectIds")
        }

        finishWithResult()
    }

    /**
     * Returns selectedBeans as "selectDatas" and the joined ids as "selectId" with result code 2,
     * toasts the count and closes. Called directly, it sends whatever joinedSelectIds last held,
     * which starts empty.
     */
    fun finishWithResult() {
        val intent = Intent()
        intent.putParcelableArrayListExtra("selectDatas",selectedBeans)
        intent.putExtra("selectId",joinedSelectIds)
        this@SearchProductResultUI.setResult(2,intent)
        Logger.debug("TAG____backSelectId : $joinedSelectIds")
        Logger.debug("TAG____selectDatas.size  : ${selectedBeans.size}")
        ToastUtil.showToast("您已选中"+selectedBeans.size.toString()+"个产品。")
        finish()
    }

    companion object {
        /**
         * Gives other classes a way to run the private search request.
         */
        @JvmStatic fun search(ui: SearchProductResultUI, content: String) = ui.getSearchProductResult(content)
    }
}
