/*
 * Shows a comparison of the products named by a selectId and lets the user leave it through the
 * back, add or remove actions. onCreate reads the selectId from the launching intent, sets up the
 * status bar and the collapsing app bar, builds the RecyclerView with a ProductComparisonAdapter
 * over the entities list, and only then starts the network request. The request's result goes to a
 * ProductComparisonObserver that is given this activity. The add helpers append title rows and
 * list sections to entities in call order, so rows appear in the order they were added. App-bar
 * collapse and expand events feed setToolbarState, which recolors the toolbar and status bar.
 */
package com.obdeno.bookkeeping.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ToastUtil
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.android.material.appbar.AppBarLayout
import com.jaeger.library.StatusBarUtil
import com.obdeno.bookkeeping.App
import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.bean.ProductComparisonResultBean
import com.obdeno.bookkeeping.bean.VhData
import com.obdeno.bookkeeping.bean.VhListData
import com.obdeno.bookkeeping.network.XtmHttp
import com.obdeno.bookkeeping.ui.adapter.ProductComparisonAdapter
import com.obdeno.bookkeeping.util.ActivityNavigator
import com.obdeno.bookkeeping.widget.AppBarStateListener

class AddProductComparisonUI : BaseActivity() , ProductComparisonAdapter.OnProductActionListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_product_comparison)
        hideTitleBar()

        // A missing intent, extras or key all fall back to an empty selectId. It must be read
        // here, before requestComparison sends it.
        selectId = intent?.extras?.getString("selectId", "") ?: ""
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // The toolbar starts out laid out under a transparent status bar, the same look
        // setToolbarState gives the EXPANDED state.
        StatusBarUtil.setTranslucentForImageView(this, Color.TRANSPARENT, findViewById<Toolbar>(R.id.toolbar_product_list))
        StatusBarUtil.setLightMode(this)
        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(object : AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateListener.State, scrollY: Int) {
                setToolbarState(state, scrollY)
            }
        })
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this)
        adapter = ProductComparisonAdapter(entities)
        findViewById<RecyclerView>(R.id.rv_list).adapter =adapter
        findViewById<RecyclerView>(R.id.rv_list).setHasFixedSize(true)
        // Nested scrolling is turned off on the list, and its size is fixed so content changes do
        // not re-measure it.
        findViewById<RecyclerView>(R.id.rv_list).isNestedScrollingEnabled = false

        // The adapter was created just above, so the non-null assertion holds. The listener is
        // attached before any data arrives.
        adapter!!.setListener(this)
        requestComparison()


    }

    override fun onAdd() {
        finish()

    }

    /**
     * Leaves the screen only when selectedProducts has between 1 and 5 entries. Otherwise it shows
     * a toast and stays open.
     */
    override fun onRemove() {
        if (selectedProducts.isEmpty() || selectedProducts.size >= 6) {
           ToastUtil.showToast("一次性最多对比6个产品")
            return
        }
        finish()

    }

    companion object {

        /**
         * The "selectId" key must match the key onCreate reads.
         */
        fun start(context: Context, selectId: String) {
            val bundle = Bundle()
            bundle.putString("selectId", selectId)
            ActivityNavigator.startActivity(context, AddProductComparisonUI::class.java, false, bundle)
        }
    }

    /**
     * EXPANDED gives a theme-colored toolbar over a transparent status bar. Every other state
     * paints both the toolbar and the status bar white. Light mode is requested again after either
     * recolor.
     */
    fun setToolbarState(state: AppBarStateListener.State, scrollY: Int) {
        if (state === AppBarStateListener.State.EXPANDED) {
            findViewById<Toolbar>(R.id.toolbar_product_list)?.setBackgroundColor(resources.getColor(R.color.theme_color))
            StatusBarUtil.setTranslucentForImageView(this, Color.TRANSPARENT, findViewById<Toolbar>(R.id.toolbar_product_list))
        } else {
            findViewById<Toolbar>(R.id.toolbar_product_list)?.setBackgroundColor(Color.parseColor("#FFFFFF"))
            StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), Color.TRANSPARENT)
        }
        StatusBarUtil.setLightMode(this)
    }

    /**
     * Adds nothing when the list is empty. For two summaries and spanSize 2, entities gains a
     * title VhData followed by one VhListData of type getTypeListH() holding both summaries, each
     * typed 2.
     */
    fun addSummarySection(describe: String, iconResId: Int, list: List<ProductComparisonResultBean.CoreBean.SummaryBean>, spanSize: Int) {
        if (list.isNotEmpty()) {
            addTitle(describe, iconResId)
            addListSection(ProductComparisonAdapter.getTypeListH(), list, spanSize)
        }
    }

    /**
     * Wraps the list in one VhListData whose item type is headerType. Each child of the four
     * matched bean types gets spanSize as its own item type, and any other child keeps its
     * existing type. Children keep their input order.
     */
    fun addListSection(headerType: Int, list: List<MultiItemEntity>, spanSize: Int) {
        val section = VhListData()
        section.set_itemType(headerType)

        val entries = mutableListOf<MultiItemEntity>()
        list.forEach { item ->
            when (item) {
                is ProductComparisonResultBean.ListBean -> item.set_itemType(spanSize)
                is ProductComparisonResultBean.CommonkBean -> item.set_itemType(spanSize)
                is ProductComparisonResultBean.CoreBean.SummaryBean -> item.set_itemType(spanSize)
                is VhData -> item.set_itemType(spanSize)
            }
            entries.add(item)
        }

        section.multiItemEntitys = entries
        entities.add(section)
    }

    /**
     * The value passed as iconResId becomes the title row's item type, and title becomes its text.
     */
    fun addTitle(title: String, iconResId: Int) {
        val headerEntity = VhData()
        headerEntity.describe = title
        headerEntity.set_itemType(iconResId)
        entities.add(headerEntity)
    }

    fun requestComparison() {
        val observable = App.xtmService.productComparisonResult(selectId)
        val observer = ProductComparisonObserver(this, this, false, false)
        // The response is handled by the observer, which holds this activity.
        XtmHttp.toSubscribe(observable, observer, 0L)
    }

    var adapter: ProductComparisonAdapter? = null
        private set
    private val mFragments: ArrayList<Fragment> = ArrayList()
    /**
     * This is the list handed to the adapter in onCreate. The add helpers append to it.
     */
    internal val entities: ArrayList<MultiItemEntity> = ArrayList()
    /**
     * setSelectedProducts replaces this list wholesale, and onRemove checks its size.
     */
    internal var selectedProducts: ArrayList<ProductComparisonResultBean.ListBean> = ArrayList()
    internal val summaryData: ArrayList<VhData> = ArrayList()
    private var selectId: String = ""

    fun getEntities() = entities
    fun getSummaryData() = summaryData
    fun setSelectedProducts(list: ArrayList<ProductComparisonResultBean.ListBean>) { selectedProducts = list }
}
