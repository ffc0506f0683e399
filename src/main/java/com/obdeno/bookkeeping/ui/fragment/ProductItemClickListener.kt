/*
 * Opens the product detail screen for a tapped product row of the finance page, passing the item's
 * id, detail type and detail link.
 */
package com.obdeno.bookkeeping.ui.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obdeno.bookkeeping.bean.FinancePageBean
import com.obdeno.bookkeeping.ui.activity.ProductDetailUI
import com.obdeno.bookkeeping.util.RapidClickGuard

class ProductItemClickListener(private val fragment: FinanceFragment) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter == null || adapter.data.size <= 0 || RapidClickGuard.isRapidClick()) {
            return
        }
        // Rows must be FinancePageBean.ProductBean.ABean, and no login check is made before the
        // details open.
        val item = adapter.data[position] as FinancePageBean.ProductBean.ABean
        ProductDetailUI.companion.start(fragment.activity!!, item.id, item.detailsType, item.detailsLink)
    }
}
