/*
 * Shows a finance screen built from three lists: a grid of four fixed tags, a vertical product
 * list and a horizontal bank list. Click actions are helper classes that each receive this
 * fragment, and the finance page and banner requests are subscribed through observers that also
 * receive it. Choosing a tag marks only that tag as selected and swaps the product list to the
 * matching list held in selectedProduct. A repeating timer, replaced by restartTimer, and
 * handleMessage together advance the selected tag in a cycle. When no product data is set, or the
 * tag list is empty, the cycle is stopped instead.
 */
package com.obdeno.bookkeeping.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jaeger.library.StatusBarUtil
import com.obdeno.bookkeeping.App
import com.obdeno.bookkeeping.BaseFragment
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.ad.locker.DimenUtils
import com.obdeno.bookkeeping.bean.FinancePageBean
import com.obdeno.bookkeeping.bean.VhData
import com.obdeno.bookkeeping.network.XtmHttp
import com.obdeno.bookkeeping.ui.adapter.HotBankAdapter
import com.obdeno.bookkeeping.ui.adapter.ProductRecommendAdapter
import com.obdeno.bookkeeping.ui.adapter.RecommendTagAdapter
import com.obdeno.bookkeeping.util.NetworkUtil
import com.obdeno.bookkeeping.util.RepeatingTask
import com.obdeno.bookkeeping.widget.AppBarStateListener
import com.obdeno.bookkeeping.widget.decoration.SpacingItemDecoration
import com.obdeno.bookkeeping.widget.setNoDoubleClickListener
import kotlinx.android.synthetic.main.fragment_finance.*

/**
 * 理财
 */
class FinanceFragment : BaseFragment(), Handler.Callback {

    private var tagAdapter: RecommendTagAdapter? = null
    // Exposed read-only so the observer and listener classes handed this fragment can read the
    // adapters; assigned in initBankList and initProductList, nulled in onDestroy.
    var bankAdapter: HotBankAdapter? = null
        private set
    var productAdapter: ProductRecommendAdapter? = null
        private set
    private var itemSelectListener: AppBarStateListener.State? = null
    // Holds the product lists for each tag; while it is null, selectTag stops the auto-cycle
    // instead of changing the selection.
    private var selectedProduct: FinancePageBean.ProductBean? = null
    // Last tag index that selectTag applied; stays 0 until a selection succeeds.
    var selectedPosition: Int = 0
        private set
    // Created in onViewCreated with this fragment as its Callback, so its messages reach
    // handleMessage.
    var handler: Handler? = null
        private set
    var timer: RepeatingTask? = null
        private set
    // Message code that handleMessage treats as an auto-cycle tick; any other code returns false
    // and is left unhandled.
    var autoScrollWhat = 0x999
        private set

    /**  固定标签  */
    private val tagTitles = arrayListOf("高收益", "低风险", "活期", "低门槛")
    // Row models for the tag grid, shared by reference with tagAdapter, so selection flags changed
    // in selectTag appear after notifyDataSetChanged.
    private val tagItems = arrayListOf<VhData>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_finance, container, false)
    }

    // Order matters: the handler and all three lists with their adapters are set up before the
    // finance page and banner requests are subscribed.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the status bar translucent over toolbar_manager with alpha 0 and switches to dark
        // status bar icons; activity!! requires the fragment to be attached.
        StatusBarUtil.setTranslucentForImageView(activity!!, 0, toolbar_manager)
        StatusBarUtil.setLightMode(activity!!)
        handler = Handler(this)
        //标签列表
        initTagList()
        //产品列表
        initProductList()
        //银行排行列表
        initBankList()
        //银行排行
        setNoDoubleClickListener(ll_bank_rank, OpenBankRankAction(this))
        //收益榜
        setNoDoubleClickListener(ll_earnings_rank, OpenEarningsRankAction(this))
        //产品对比
        setNoDoubleClickListener(ll_product_comparison, OpenProductComparisonAction(this))
        //智能方案
        setNoDoubleClickListener(ll_smart_solution, OpenNoopsycheAction(this))
        //更多
        setNoDoubleClickListener(tv_more, OpenProductListAction(this))
        //搜索
        setNoDoubleClickListener(edittext, OpenSearchWealthAction(this))
        //请求接口数据
        loadFinancePage()
        //加载banner
        loadBanner()
    }

    // Static entry point that lets other classes rerun the private updateLoadingState on a given
    // fragment.
    companion object{
        @JvmStatic
        fun refreshLoadingState(fragment:FinanceFragment){
            fragment.updateLoadingState()
        }
    }

    private fun updateLoadingState() {
        // With no network, the loading frame shows the no-network image and message, and its
        // reload button gets a HomeClickListener bound to this fragment; otherwise the frame is
        // hidden.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            loading_frame.visibility = View.VISIBLE
            loading_frame.failedLoading(
                R.drawable.ic_image_no_network,
                "咦？网络开小差了，快去检查一下网络设置吧"
            )
            loading_frame.reloadButton.setOnClickListener(HomeClickListener(this))
        } else {
            loading_frame.visibility = View.GONE
        }
    }

    /**
     * 加载banner
     */
    private fun loadBanner() {
        XtmHttp.toSubscribe(
            App.xtmService.getInfoByCateTagBanner("FinancialBanner"),
            BannerDataObserver(this, this, false, true)
        )
    }

    /**
     * 请求理财页面接口
     */
    fun loadFinancePage() {
        XtmHttp.toSubscribe(
            App.xtmService.financePage(),
            FinanceDataObserver(this, this, false, true)
        )
    }


    /**
     * 热门银行列表
     */
    private fun initBankList() {
        rv_hot_bank.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        bankAdapter = HotBankAdapter(arrayListOf())
        rv_hot_bank.adapter = bankAdapter
        rv_hot_bank.setHasFixedSize(true)
        rv_hot_bank.isNestedScrollingEnabled = false
        // Removes any decoration at index 0 before adding the 14dp spacing, so running setup again
        // does not stack spacing.
        if (rv_hot_bank.itemDecorationCount > 0) {
            rv_hot_bank.removeItemDecorationAt(0)
        }
        rv_hot_bank.addItemDecoration(
            SpacingItemDecoration(
                DimenUtils.dp2px(context!!, 14f),
                0,
                context!!.resources.getColor(R.color.transparent),
                true
            )
        )
        rv_hot_bank.addOnItemTouchListener(BankItemClickListener(this))
    }

    /**
     *产品推荐列表
     */
    private fun initProductList() {
        rv_product_recommend.layoutManager = LinearLayoutManager(context)
        productAdapter = ProductRecommendAdapter(arrayListOf())
        rv_product_recommend.adapter = productAdapter
        rv_product_recommend.setHasFixedSize(true)
        rv_product_recommend.isNestedScrollingEnabled = false
        rv_product_recommend.addOnItemTouchListener(ProductItemClickListener(this))
    }


    /**
     * 标签列表
     */
    private fun initTagList() {
        // Built only when empty because tagItems outlives the view; without this check, a
        // recreated view would append four more tags.
        if (tagItems.size == 0) {
            buildTagItems()
        }
        // Four columns, one for each fixed tag.
        rv_special_tag.layoutManager = GridLayoutManager(context!!, 4)
        tagAdapter = RecommendTagAdapter(tagItems as MutableList<MultiItemEntity>)
        rv_special_tag.adapter = tagAdapter
        rv_special_tag.isNestedScrollingEnabled = false
        rv_special_tag.addOnItemTouchListener(ItemClickListener(this))
    }

    /**
     * 构建标题
     */
    fun buildTagItems() {
        // Each title becomes one VhData with itemType 1281; only index 0 starts selected, so 高收益
        // is highlighted and the other three are not.
        for ((position,_) in tagTitles.withIndex()) {
            tagItems.add(VhData().apply {
                this.describe = tagTitles[position]
                this.isSelect = position == 0
                this.itemType = 1281
            })
        }
    }

    /**
     * 重启定时器
     */
    fun restartTimer() {
        // Stops and drops any existing task before building a new one with a 10000 ms period
        // around RefreshTimerTask.
        timer?.stop()
        timer = null
        timer = RepeatingTask(
            10000L, RefreshTimerTask(
                this
            )
        )
        // Clears every pending message and callback on the handler before starting, so nothing
        // already queued runs after the restart.
        handler?.removeCallbacksAndMessages(null)
        timer?.start()
    }

    fun setSelectedProduct(selected: FinancePageBean.ProductBean?) {
        this.selectedProduct = selected
    }

    /**
     * 选中标签
     */
    fun selectTag(position: Int) {
        Log.i("hhh--","position : $position")
        if (selectedProduct != null) {
            for (tag in tagItems) {
                tag.isSelect = false
            }
            // position indexes tagItems directly, so it must be within 0..3; each of those indexes
            // loads one of selectedProduct's four lists, for example position 2 loads c.
            tagItems[position].isSelect = true
            when (position) {
                0 -> productAdapter?.setNewData(selectedProduct!!.a)
                1 -> productAdapter?.setNewData(selectedProduct!!.b)
                2 -> productAdapter?.setNewData(selectedProduct!!.c)
                3 -> productAdapter?.setNewData(selectedProduct!!.d)
            }
            // Both adapters are refreshed and selectedPosition is updated only after the data
            // swap.
            tagAdapter?.notifyDataSetChanged()
            productAdapter?.notifyDataSetChanged()
            this.selectedPosition = position
        } else {
            // With no product data there is nothing to cycle, so pending messages are cleared and
            // the timer stops until restartTimer runs again.
            handler?.removeCallbacksAndMessages(null)
            timer?.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecks the network each time the screen comes back to the front.
        updateLoadingState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Drops the adapters and data, then clears the handler's queue before nulling it and stops the
    // timer, so no queued message reaches handleMessage afterwards.
    override fun onDestroy() {
        super.onDestroy()
        productAdapter = null
        bankAdapter = null
        tagAdapter = null
        itemSelectListener = null
        tagTitles.clear()
        selectedProduct = null
        tagItems.clear()
        handler?.removeCallbacksAndMessages(null)
        handler = null
        timer?.stop()
        timer = null
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == autoScrollWhat) {
            val adapter = tagAdapter
            if (adapter != null && !adapter.data.isEmpty()) {
                // Advances from the adapter's selected index and wraps at the end: with 4 tags,
                // index 3 gives 4, and since 4 >= 4, position becomes 0.
                var position: Int = adapter.getSelectedIndex() + 1
                if (position >= adapter.data.size) {
                    position = 0
                }
                selectTag(position)
            }else{
                // A missing or empty tag adapter stops the auto-cycle.
                handler?.removeCallbacksAndMessages(null)
                timer?.stop()
            }
            // The tick counts as handled even when the cycle was stopped.
            return true
        }
        return false
    }
}
