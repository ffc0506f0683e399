/*
 * Opens the product detail screen for a tapped earnings-rank row, passing the row's id,
 * detailsType and detailsLink.
 */
package com.obdeno.bookkeeping.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obdeno.bookkeeping.bean.IncomeRankListBean
import com.obdeno.bookkeeping.util.RapidClickGuard

class EarningsRankItemClickListener(private val activity: EarningsRankUI) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The tap is ignored when there is no adapter, the list is empty, or RapidClickGuard
        // reports a repeated click.
        if (adapter != null && adapter.data.size > 0 && !RapidClickGuard.isRapidClick()) {
            val itemBean = adapter.data[position] as IncomeRankListBean.ProductBean

            ProductDetailUI.companion.start(activity, itemBean.id, itemBean.detailsType, itemBean.detailsLink)
        }
    }
}
