/*
 * Opens ProductDetailUI for the clicked AddProductComparisonBean.ListBean in the child comparison
 * list, passing the fragment's activity and the item's id, detailsType and detailsLink.
 */
package com.obdeno.bookkeeping.ui.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obdeno.bookkeeping.bean.AddProductComparisonBean
import com.obdeno.bookkeeping.ui.activity.ProductDetailUI
import com.obdeno.bookkeeping.util.RapidClickGuard

/**
 *子产品对比列表item点击事件
 */
class ProductChildItemClickListener(private val fragment: ProductChildFragment) : OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // An empty adapter is skipped before indexing its data, and clicks that RapidClickGuard
        // reports as rapid are ignored.
        if (adapter != null && adapter.data.size > 0) {
            if (!RapidClickGuard.isRapidClick()) {
                val item = adapter.data[position] as AddProductComparisonBean.ListBean
                ProductDetailUI.companion.start(
                    fragment.activity!!,
                    item.id,
                    item.detailsType,
                    item.detailsLink
                )
            }
        }
    }
}
