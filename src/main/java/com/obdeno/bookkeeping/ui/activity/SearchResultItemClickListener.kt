/*
 * Opens ProductDetailUI for a tapped bank product with its id, details type and details link; a
 * tap on an empty list is ignored, and each row is cast to SearchResultBankBean.ProductBean.
 */
package com.obdeno.bookkeeping.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obdeno.bookkeeping.bean.SearchResultBankBean

/**
 * 银行列表item点击（打开详情页面）[SearchResultUI]
 *
 */
internal class SearchResultItemClickListener(private val ui: SearchResultUI) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {
        if (adapter != null && adapter.data.size <= 0) return
        (adapter!!.data[position] as SearchResultBankBean.ProductBean).let { bean ->
            ProductDetailUI.companion.start(this.ui, bean.getId(), bean.getDetailsType(), bean.getDetailsLink())
        }
    }
}
