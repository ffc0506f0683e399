/*
 * Opens search results for a tapped row of a bank ranking list, with the same null, empty and
 * rapid-click guards but no login check.
 */
package com.obdeno.bookkeeping.ui.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obdeno.bookkeeping.bean.BankListBean
import com.obdeno.bookkeeping.ui.activity.SearchResultUI
import com.obdeno.bookkeeping.util.RapidClickGuard

class BankListItemClickListener(private val fragment: BankRankFragment) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter == null || adapter.data.size <= 0 || RapidClickGuard.isRapidClick()) {
            return
        }
        // Items must be BankListBean.ListBean, and the item's id is what SearchResultUI receives.
        val data:BankListBean.ListBean = adapter.data[position] as BankListBean.ListBean
        SearchResultUI.launch(fragment.context!!, data.id)
        return
    }
}
