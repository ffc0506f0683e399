/*
 * Renders a product comparison screen as a multi-type RecyclerView list. Each entity's view type
 * picks a layout registered in init and a binder chosen in convert. Container types (product,
 * grid, padded, vertical feature and bank title lists) bind a new ProductComparisonAdapter over
 * their child entities, so this one class renders every nesting level. Leaf binders fill product
 * rows, tags, summary bars, bank and product feature cells, and plain text rows. Add and remove
 * clicks go to one OnProductActionListener set through setListener, and the companion object
 * exposes the type ids callers need to build entities for each layout.
 */
package com.obdeno.bookkeeping.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.ad.locker.DimenUtils
import com.obdeno.bookkeeping.bean.ProductComparisonResultBean
import com.obdeno.bookkeeping.bean.VhData
import com.obdeno.bookkeeping.bean.VhListData
import com.obdeno.bookkeeping.widget.decoration.SpacingItemDecoration
import com.obdeno.bookkeeping.widget.setNoDoubleClickListener

/**
 * Every entity in items must report an item type registered in init, and must be the class that
 * convert casts to for that type; a mismatch fails with a ClassCastException at bind time.
 */
class ProductComparisonAdapter(items: List<MultiItemEntity>)
    : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(items) {

    /**
     * Nullable, and every callback goes through a safe call, so with no listener set the add and
     * remove controls do nothing.
     */
    private var listener: OnProductActionListener? = null
    /**
     * Reassigned at the start of every convert call; only setProductRow reads it, for the rate
     * figure.
     */
    private var typeface: Typeface? = null

    /**
     * Several ids share one layout (item_recycler, the tag layout and the graphic layout are each
     * used by five or more types). The binder is chosen by id in convert, not by layout, so the
     * ids must stay distinct even when the layouts match.
     */
    init {
        addItemType(typeProductList, R.layout.item_recycler)
        addItemType(typeProductRow, R.layout.item_product_comparison_result)
        addItemType(typeAddProduct, R.layout.item_product_comparison_add)
        addItemType(typeGridList, R.layout.item_recycler)
        addItemType(typeCategory, R.layout.item_product_comparison_category)
        addItemType(typeDescribe, R.layout.item_product_comparison_describe)
        addItemType(typeTagA, R.layout.item_product_comparison_tag)
        addItemType(typeListH, R.layout.item_recycler)
        addItemType(typeSummaryScore, R.layout.item_product_comparison_graphic)
        addItemType(typeTagVisible, R.layout.item_product_comparison_tag)
        addItemType(typeListK, R.layout.item_recycler)
        addItemType(typeSummaryYuan, R.layout.item_product_comparison_graphic)
        addItemType(typeTagC, R.layout.item_product_comparison_tag)
        addItemType(typeListN, R.layout.item_recycler)
        addItemType(typeSummaryPlain, R.layout.item_product_comparison_graphic)
        addItemType(typeTagD, R.layout.item_product_comparison_tag)
        addItemType(typeListQ, R.layout.item_recycler)
        addItemType(typeSummaryDays, R.layout.item_product_comparison_graphic)
        addItemType(typeTagE, R.layout.item_product_comparison_tag)
        addItemType(typeListT, R.layout.item_recycler)
        addItemType(typeSummaryGrade, R.layout.item_product_comparison_graphic)
        addItemType(typeVerticalList, R.layout.item_recycler_vertical)
        addItemType(typeCommonProduct, R.layout.item_recycler_feature)
        addItemType(typeTitleList, R.layout.item_recycler_bank)
        addItemType(typeBank, R.layout.item_bank_feature)
        addItemType(typeHeaderTitle, R.layout.item_text_start)
        addItemType(typeFooter, R.layout.item_product_comparison_footer)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // The font file is loaded from assets on each bind, whatever the view type.
        typeface = Typeface.createFromAsset(mContext.assets, "Bebas_Regular.otf")
        // Dispatches on the holder's view type, and each branch casts the entity to the class its
        // binder expects.
        val itemViewType = helper.itemViewType
        if (itemViewType == typeProductList) {
            val data = item as VhListData
            // Light grey background with 10dp padding at both sides.
            helper.setListWithDivider(data, Color.parseColor("#F5F5F5"), 10, 10)

        } else if (itemViewType == typeProductRow) {
            val data = item as ProductComparisonResultBean.ListBean
            helper.setProductRow(data)

        } else if (itemViewType == typeAddProduct) {
            val action = helper.getView<LinearLayout>(R.id.ll_add_product)
            // onAdd carries no item or position, so the receiver cannot tell which add row was
            // tapped.
            action.setNoDoubleClickListener { listener?.onAdd() }

        } else if (itemViewType == typeGridList) {
            val data = item as VhListData
            // White background with no side padding; the grid has three columns (see setGridList).
            helper.setGridList(data, Color.parseColor("#ffffff"), 0, 0)

        } else if (itemViewType == typeCategory) {
            val data = item as VhData
            helper.setCategory(data)

        } else if (itemViewType == typeDescribe) {
            val data = item as VhData
            helper.setTagText(data)

        } else if (itemViewType == typeTagA
                || itemViewType == typeTagVisible
                || itemViewType == typeTagC
                || itemViewType == typeTagD
                || itemViewType == typeTagE) {
            // All five tag types share one layout; setTag tells them apart by the entity's
            // _itemType.
            val data = item as VhData
            helper.setTag(data)

        } else if (itemViewType == typeListH
                || itemViewType == typeListK
                || itemViewType == typeListN
                || itemViewType == typeListQ
                || itemViewType == typeListT) {
            val data = item as VhListData
            // Same child list as setListWithDivider, but with a white background, white spacing
            // and no side padding.
            helper.setListWithPadding(data, Color.parseColor("#ffffff"), 0, 0)

        } else if (itemViewType == typeSummaryScore
                || itemViewType == typeSummaryYuan
                || itemViewType == typeSummaryPlain
                || itemViewType == typeSummaryDays
                || itemViewType == typeSummaryGrade) {
            val data = item as ProductComparisonResultBean.CoreBean.SummaryBean
            // All five summary types share the graphic layout; setSummary picks the unit suffix
            // from the entity's _itemType.
            helper.setSummary(data)

        } else if (itemViewType == typeVerticalList) {
            val data = item as VhListData
            helper.setFeatureList(data)

        } else if (itemViewType == typeCommonProduct) {
            val data = item as ProductComparisonResultBean.CommonkBean
            helper.setCommonProduct(data)

        } else if (itemViewType == typeTitleList) {
            val data = item as VhListData
            helper.setTitleList(data)

        } else if (itemViewType == typeBank) {
            val data = item as ProductComparisonResultBean.BankBean
            helper.setBank(data)

        } else if (itemViewType == typeHeaderTitle) {
            val data = item as VhData
            helper.setSimpleText(data)

        } else if (itemViewType == typeFooter) {
            val data = item as VhData
            helper.setColoredText(data)

        }

    }


    /**
     * Binds a vertical child list of data.multiItemEntitys. The parameter data is shadowed by the
     * child list on the next lines. Padding arguments are in dp and are converted to pixels, for
     * example 10 gives DimenUtils.dp2px(mContext, 10).
     */
    private fun BaseViewHolder.setListWithDivider(data: VhListData, color: Int, paddingStart: Int, paddingEnd: Int) {
        val rv_list = getView<RecyclerView>(R.id.rv_list)
        val data = data.multiItemEntitys
        // A new adapter is built on every bind, so rebinding a recycled holder replaces the child
        // list outright.
        val adapter = ProductComparisonAdapter(data)
        rv_list.layoutManager = LinearLayoutManager(mContext)
        rv_list.adapter = adapter
        rv_list.setHasFixedSize(true)
        rv_list.setBackgroundColor(color)
        rv_list.setPadding(DimenUtils.dp2px(mContext, paddingStart), 0, DimenUtils.dp2px(mContext, paddingEnd), 0)
        rv_list.isNestedScrollingEnabled = false
        // The child adapter takes this adapter's listener, so add and remove taps in nested rows
        // reach the same callback as top-level ones.
        adapter.setListener(listener)

        // Removes the decoration left by an earlier bind of this recycled view, so spacing does
        // not stack with each rebind. Only index 0 is removed, which covers the single decoration
        // this method adds.
        if (rv_list.itemDecorationCount > 0) {
            rv_list.removeItemDecorationAt(0)
        }
        // The spacing is 8dp converted to pixels, drawn in the page_background colour.
        rv_list.addItemDecoration(SpacingItemDecoration(0,
                DimenUtils.dp2px(mContext, 8f), mContext.resources.getColor(R.color.page_background)))
    }

    /**
     * Unlike setListWithDivider, the child adapter gets no listener, so its getListener() returns
     * null.
     */
    private fun BaseViewHolder.setListWithPadding(data: VhListData, color: Int, paddingStart: Int, paddingEnd: Int) {
        val rv_list = getView<RecyclerView>(R.id.rv_list)
        val data = data.multiItemEntitys
        val adapter = ProductComparisonAdapter(data)
        rv_list.layoutManager = LinearLayoutManager(mContext)
        rv_list.adapter = adapter
        rv_list.setHasFixedSize(true)
        rv_list.setBackgroundColor(color)
        rv_list.setPadding(DimenUtils.dp2px(mContext, paddingStart), 0, DimenUtils.dp2px(mContext, paddingEnd), 0)
        rv_list.isNestedScrollingEnabled = false

        if (rv_list.itemDecorationCount > 0) {
            rv_list.removeItemDecorationAt(0)
        }
        rv_list.addItemDecoration(SpacingItemDecoration(0,
                DimenUtils.dp2px(mContext, 8f), Color.parseColor("#ffffff")))
    }

    /**
     * Lays out the child entities in a three-column grid. An earlier decoration is removed, but
     * none is added, so grid cells have no spacing decoration.
     */
    private fun BaseViewHolder.setGridList(data: VhListData, color: Int, paddingStart: Int, paddingEnd: Int) {
        val rv_list = getView<RecyclerView>(R.id.rv_list)
        val data = data.multiItemEntitys
        val adapter = ProductComparisonAdapter(data)
        rv_list.layoutManager = GridLayoutManager(mContext, 3)
        rv_list.adapter = adapter
        rv_list.setHasFixedSize(true)
        rv_list.setBackgroundColor(color)
        rv_list.setPadding(DimenUtils.dp2px(mContext, paddingStart), 0, DimenUtils.dp2px(mContext, paddingEnd), 0)
        rv_list.isNestedScrollingEnabled = false

        if (rv_list.itemDecorationCount > 0) {
            rv_list.removeItemDecorationAt(0)
        }

    }

    /**
     * Shows the category title. The empty click listener makes the TextView clickable, so taps on
     * it are consumed without any effect.
     */
    private fun BaseViewHolder.setCategory(data: VhData) {
        val tv_category = getView<TextView>(R.id.tv_cate_name)
        tv_category.text = data.title
        tv_category.setOnClickListener({})

        // Text colour and background follow the item's position
        when (this.position) {
            // position is the index within the adapter that owns this holder, usually a nested
            // list. Positions above 5 match no branch, so the view keeps whatever colour and
            // background it had before.
            0 -> {
                tv_category.setTextColor(Color.parseColor("#68A5DE"))
                tv_category.setBackgroundResource(R.drawable.pc_category_bg_blue)
            }
            1 -> {
                tv_category.setTextColor(Color.parseColor("#5DC37A"))
                tv_category.setBackgroundResource(R.drawable.pc_category_bg_green)
            }
            2 -> {
                tv_category.setTextColor(Color.parseColor("#69C9BF"))
                tv_category.setBackgroundResource(R.drawable.pc_category_bg_emerald)
            }
            3 -> {
                tv_category.setTextColor(Color.parseColor("#E08050"))
                tv_category.setBackgroundResource(R.drawable.pc_category_bg_peach)
            }
            4 -> {
                tv_category.setTextColor(Color.parseColor("#D7AF64"))
                tv_category.setBackgroundResource(R.drawable.pc_category_bg_yellow)
            }
            5 -> {
                tv_category.setTextColor(Color.parseColor("#D58A76"))
                tv_category.setBackgroundResource(R.drawable.pc_category_bg_red)
            }
        }
    }

    /**
     * Sets the tag text and a start-side icon chosen by the entity's _itemType. Only
     * typeTagVisible shows the describe line.
     */
    private fun BaseViewHolder.setTag(data: VhData) {
        val tv_tag_describe = getView<TextView>(R.id.tv_tag_describe)
        val tv_tag = getView<TextView>(R.id.tv_tag)
        // Hidden first because tag types reuse one layout: a recycled view that last showed
        // typeTagVisible would otherwise keep the line visible.
        tv_tag_describe.visibility = View.GONE
        tv_tag.text = data.describe

        // An _itemType that matches none of the five tag ids leaves whatever icon the recycled
        // view already had.
        when (data._itemType) {
            typeTagA -> {
                setDrawable(tv_tag, R.mipmap.pc_tag_a_plane)
            }
            typeTagVisible -> {
                tv_tag_describe.visibility = View.VISIBLE
                setDrawable(tv_tag, R.mipmap.pc_tag_b_shield)
            }
            typeTagC -> {
                setDrawable(tv_tag, R.mipmap.pc_tag_c_star)
            }
            typeTagD -> {
                setDrawable(tv_tag, R.mipmap.pc_tag_d_crown)
            }
            typeTagE -> {
                setDrawable(tv_tag, R.mipmap.pc_tag_e_diamond)
            }
        }

    }

    /**
     * Only the tag text is set; the describe layout shows no icon from this code.
     */
    private fun BaseViewHolder.setTagText(data: VhData) {
        val tv_tag = getView<TextView>(R.id.tv_tag)
        tv_tag.text = data.describe
    }

    /**
     * Fills one label row of the header columns built by setTitleList and setFeatureList.
     */
    private fun BaseViewHolder.setSimpleText(data: VhData) {
        this.setText(R.id.tv_title, data.describe)
    }

    /**
     * Sets the footer text in a fixed light grey colour.
     */
    private fun BaseViewHolder.setColoredText(data: VhData) {
        this.setTextColor(R.id.tv_describe, Color.parseColor("#BDBDBD"))
        this.setText(R.id.tv_describe, data.describe)
    }

    /**
     * Binds two lists side by side in one row: a vertical column of three fixed header labels in
     * rvTitle, and a horizontal strip of bank cells in rv_vertical.
     */
    private fun BaseViewHolder.setTitleList(data: VhListData) {
        val rv_title = getView<RecyclerView>(R.id.rvTitle)
        val rv_recycler = getView<RecyclerView>(R.id.rv_vertical)
        rv_title.layoutManager = LinearLayoutManager(mContext)
        // Each label becomes a VhData with _itemType typeHeaderTitle, which the nested adapter
        // binds through setSimpleText.
        val arrayListOf = arrayListOf("起投金额", "注册资本", "理财产品")
        val titleData = mutableListOf<MultiItemEntity>()
        for (item in arrayListOf) {
            val entity = VhData()
            entity.describe = item
            entity._itemType = typeHeaderTitle
            titleData.add(entity)
        }
        val adapterTitle = ProductComparisonAdapter(titleData)
        rv_title.adapter = adapterTitle

        rv_recycler.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        // Each child is cast to BankBean, so any other entity type in this list throws. Its
        // _itemType is rewritten to typeBank in place, changing the shared entity objects, before
        // they reach the new adapter.
        data.multiItemEntitys.forEach {
            it as ProductComparisonResultBean.BankBean
            it._itemType = typeBank
        }
        val adapterRecycler = ProductComparisonAdapter(data.multiItemEntitys)
        rv_recycler.adapter = adapterRecycler

    }

    /**
     * Same two-list structure as setTitleList, but for product feature columns. The child entities
     * keep their own item types.
     */
    private fun BaseViewHolder.setFeatureList(data: VhListData) {
        val rv_title = getView<RecyclerView>(R.id.rvTitle)
        val rv_recycler = getView<RecyclerView>(R.id.rv_vertical)
        rv_title.layoutManager = LinearLayoutManager(mContext)
        // There are eight labels, matching in count and order the eight values setCommonProduct
        // writes (tv_bank_1, 2 and 4 to 9). The first label is empty, giving a blank header beside
        // the product name.
        val arrayListOf = arrayListOf("", "起投金额", "年化利率", "投资期限", "风险等级", "自动续投", "计息时效", "支取时效")
        val titleData = mutableListOf<MultiItemEntity>()
        for (item in arrayListOf) {
            val entity = VhData()
            entity.describe = item
            entity._itemType = typeHeaderTitle
            titleData.add(entity)
        }
        val adapterTitle = ProductComparisonAdapter(titleData)
        rv_title.adapter = adapterTitle

        rv_recycler.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        val adapterRecycler = ProductComparisonAdapter(data.multiItemEntitys)
        rv_recycler.adapter = adapterRecycler

    }

    /**
     * Fills one comparison result row: bank and product names, the annualized rate in the asset
     * font, the investment term, the income sort text, up to three trait labels, and the win
     * badge.
     */
    private fun BaseViewHolder.setProductRow(data: ProductComparisonResultBean.ListBean) {
        val tv_bank_name = getView<TextView>(R.id.tv_bank_name)
        val tv_product_name = getView<TextView>(R.id.tv_product_name)
        val iv_win = getView<ImageView>(R.id.iv_win)
        val iv_change = getView<TextView>(R.id.iv_change)
        val tv_percent = getView<TextView>(R.id.tv_percent)
        val tv_data = getView<TextView>(R.id.tv_data)
        val tv_year = getView<TextView>(R.id.tv_year)
        val tv_start_mark = getView<TextView>(R.id.tv_start_mark)
        val tv_risk_describe = getView<TextView>(R.id.tv_risk_describe)
        val tv_describe_three = getView<TextView>(R.id.tv_describe_three)
        tv_percent.typeface = typeface
        tv_bank_name.text = data.bankName
        // A non-empty product name is appended after the bank name with a separator, for example
        // "Bank" and " | Fund"; an empty one shows nothing.
        tv_product_name.text = if (!TextUtils.isEmpty(data.productName)) " | ${data.productName}" else ""
        tv_percent.text = data.annualizedIncomeMin
        tv_data.text = data.investmentDays
        tv_year.text = data.incomeSort
        // Traits are shown only as far as the list reaches. With trait = ["A", "B"], the three
        // views get "A", " | B" and "". An empty list blanks all three views.
        tv_start_mark.text = if (data.trait.size >= 1) data.trait[0] else ""
        tv_risk_describe.text = if (data.trait.size >= 2) " | ${data.trait[1]}" else ""
        tv_describe_three.text = if (data.trait.size >= 3) " | ${data.trait[2]}" else ""
        // Only isWin == 0 hides the badge; any other value shows it.
        iv_win.visibility = if (data.isWin == 0) View.GONE else View.VISIBLE

        // onRemove carries no product data, so the receiver gets no indication of which row was
        // tapped.
        iv_change.setNoDoubleClickListener { listener?.onRemove() }

    }

    /**
     * Fills one product feature column. An empty field shows "--", and a present one gets a unit
     * or prefix. For example, purchaseAmountNew "1000" becomes "1000元" and redemptionDay "1"
     * becomes "T+1".
     */
    private fun BaseViewHolder.setCommonProduct(data: ProductComparisonResultBean.CommonkBean) {
        setText(R.id.tv_bank_1, if (!TextUtils.isEmpty(data.productName)) data.productName else "--")
        setText(R.id.tv_bank_2, if (!TextUtils.isEmpty(data.purchaseAmountNew)) "${data.purchaseAmountNew}元" else "--")
        setText(R.id.tv_bank_4, if (!TextUtils.isEmpty(data.annualizedIncomeMin)) "${data.annualizedIncomeMin}%" else "--")
        // The only field written as-is, with no "--" fallback.
        setText(R.id.tv_bank_5, data.investmentDays)
        // riskType codes R1 to R5 become text labels through getRiskLabel; any other code shows an
        // empty cell.
        setText(R.id.tv_bank_6, getRiskLabel(data.riskType))
        // Only the value 1 counts as supported; every other value shows the not-supported text.
        setText(R.id.tv_bank_7, if (data.isContinue == 1) "支持" else "不支持")
        setText(R.id.tv_bank_8, if (!TextUtils.isEmpty(data.interestBearingDay)) "T+${data.interestBearingDay}" else "--")
        setText(R.id.tv_bank_9, if (!TextUtils.isEmpty(data.redemptionDay)) "T+${data.redemptionDay}" else "--")

    }


    /**
     * Fills one bank column. Empty fields show "--", and present ones get the 亿 and 只 unit
     * suffixes.
     */
    private fun BaseViewHolder.setBank(data: ProductComparisonResultBean.BankBean) {
        this.setText(R.id.tv_bank_1, if (!TextUtils.isEmpty(data.bankName)) data.bankName else "--")
        this.setText(R.id.tv_bank_2, if (!TextUtils.isEmpty(data.totalAssets)) "${data.totalAssets}亿" else "--")
        this.setText(R.id.tv_bank_4, if (!TextUtils.isEmpty(data.financeProductNum)) "${data.financeProductNum}只" else "--")

    }

    /**
     * Sets the drawable's bounds to its minimum size before installing it as the progress
     * drawable.
     */
    fun setProgressDrawable(progressBar_grade: ProgressBar, @DrawableRes res: Int) {
        var drawable: Drawable = mContext.resources.getDrawable(res)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        progressBar_grade.progressDrawable = drawable
    }


    /**
     * setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set to
     * the minimum size first. The icon goes in the start (left) slot, and the other three slots
     * are cleared.
     */
    fun setDrawable(tv_tag: TextView, @DrawableRes res: Int) {
        var drawable: Drawable = mContext.resources.getDrawable(res)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tv_tag.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * Fills one summary bar: the name, the progress amount from data.speed, the grade text with a
     * unit, and a bar colour chosen by position.
     */
    private fun BaseViewHolder.setSummary(data: ProductComparisonResultBean.CoreBean.SummaryBean) {
        val tv_name = this.getView<TextView>(R.id.tv_product_name)
        val tv_grade = this.getView<TextView>(R.id.tv_product_score)
        val progressBar_grade = this.getView<ProgressBar>(R.id.progressBar_grade)
        tv_name.text = data.name

        // The value is passed straight to the ProgressBar, which clamps it to the bar's range.
        progressBar_grade.progress = data.speed

        // The score, yuan and days types append 分, 元 and 天, for example grade "80" becomes "80分".
        // The plain and grade types show the grade unchanged.
        when (data._itemType) {
            typeSummaryScore -> {
                tv_grade.text = "${data.grade}分"
            }
            typeSummaryYuan -> {
                tv_grade.text = "${data.grade}元"
            }
            typeSummaryPlain -> {
                tv_grade.text = data.grade
            }
            typeSummaryDays -> {
                tv_grade.text = "${data.grade}天"
            }
            typeSummaryGrade -> {
                tv_grade.text = data.grade
            }
        }

        // The bar colour cycles by position within the owning adapter, from 0 to 5. Later
        // positions keep the recycled bar's previous drawable.
        when (this.position) {
            0 -> {
                setProgressDrawable(progressBar_grade, R.drawable.pc_progress_bar_oringin_bg)
            }
            1 -> {
                setProgressDrawable(progressBar_grade, R.drawable.pc_progress_bar_emerald_bg)
            }
            2 -> {
                setProgressDrawable(progressBar_grade, R.drawable.pc_progress_bar_green_bg)
            }
            3 -> {
                setProgressDrawable(progressBar_grade, R.drawable.pc_progress_bar_blue_bg)
            }
            4 -> {
                setProgressDrawable(progressBar_grade, R.drawable.pc_progress_bar_red_bg)
            }
            5 -> {
                setProgressDrawable(progressBar_grade, R.drawable.pc_progress_bar_yellow_bg)
            }
        }

    }





    /**
     * Maps R1 to R5 to risk levels, from low to high; an unknown, empty or lowercase code returns
     * an empty string.
     */
    private fun getRiskLabel(type: String): String {
        return when (type) {
            "R1" -> "低风险"
            "R2" -> "中低风险"
            "R3" -> "中风险"
            "R4" -> "中高风险"
            "R5" -> "高风险"
            else -> ""
        }
    }

    /**
     * Only affects rows bound after this call. Child adapters built by setListWithDivider copy the
     * value at bind time.
     */
    fun setListener(listener: OnProductActionListener?) {
        this.listener = listener
    }

    /**
     * Returns null until setListener is called with a non-null value.
     */
    fun getListener(): OnProductActionListener? {
        return this.listener
    }

    /**
     * Receives clicks from the add-product row (onAdd) and the change control in a product row
     * (onRemove).
     */
    interface OnProductActionListener {
        fun onAdd()
        fun onRemove()
    }

    /**
     * View type ids shared by every adapter instance. They are declared as var but are only read,
     * and getters expose most of them so callers can set matching item types on entities.
     */
    companion object {
        /**
         * The ids must not repeat: addItemType maps each id to exactly one layout, and convert
         * matches on the id.
         */
        private var typeProductList: Int = 1281
        private var typeProductRow: Int = 1282
        private var typeAddProduct: Int = 1283
        private var typeGridList: Int = 1284
        private var typeCategory: Int = 1285
        private var typeDescribe: Int = 1286
        private var typeTagA: Int = 1287
        private var typeListH: Int = 1288
        private var typeSummaryScore: Int = 1289
        private var typeTagVisible: Int = 1536
        private var typeListK: Int = 1537
        private var typeSummaryYuan: Int = 1538
        private var typeTagC: Int = 1539
        private var typeListN: Int = 1540
        private var typeSummaryPlain: Int = 1541
        private var typeTagD: Int = 1542
        private var typeListQ: Int = 1543
        private var typeSummaryDays: Int = 1544
        private var typeTagE: Int = 1545
        private var typeListT: Int = 1792
        private var typeSummaryGrade: Int = 1793
        private var typeVerticalList: Int = 1794
        private var typeCommonProduct: Int = 1795
        private var typeTitleList: Int = 1796
        private var typeBank: Int = 1797
        private var typeHeaderTitle: Int = 1798
        private var typeFooter: Int = 20633

        fun getTypeAddProduct(): Int {
            return typeAddProduct
        }

        fun getTypeBank(): Int {
            return typeBank
        }

        fun getTypeCategory(): Int {
            return typeCategory
        }

        fun getTypeCommonProduct(): Int {
            return typeCommonProduct
        }

        /**
         * Returns the typeTagD id, not typeDescribe. The describe layout's id comes from
         * getTypeDescribe2.
         */
        fun getTypeDescribe(): Int {
            return typeTagD
        }

        /**
         * Returns typeDescribe, whose rows setTagText binds.
         */
        fun getTypeDescribe2(): Int {
            return typeDescribe
        }

        fun getTypeFooter(): Int {
            return typeFooter
        }

        fun getTypeGridList(): Int {
            return typeGridList
        }

        fun getTypeListH(): Int {
            return typeListH
        }

        fun getTypeProductList(): Int {
            return typeProductList
        }

        fun getTypeProductRow(): Int {
            return typeProductRow
        }

        fun getTypeSummaryDays(): Int {
            return typeSummaryDays
        }

        fun getTypeSummaryGrade(): Int {
            return typeSummaryGrade
        }

        fun getTypeSummaryPlain(): Int {
            return typeSummaryPlain
        }

        fun getTypeSummaryScore(): Int {
            return typeSummaryScore
        }

        fun getTypeSummaryYuan(): Int {
            return typeSummaryYuan
        }

        fun getTypeTagA(): Int {
            return typeTagA
        }

        fun getTypeTagC(): Int {
            return typeTagC
        }

        fun getTypeTagE(): Int {
            return typeTagE
        }

        fun getTypeTagVisible(): Int {
            return typeTagVisible
        }

        fun getTypeTitleList(): Int {
            return typeTitleList
        }

        fun getTypeVerticalList(): Int {
            return typeVerticalList
        }
    }

}
