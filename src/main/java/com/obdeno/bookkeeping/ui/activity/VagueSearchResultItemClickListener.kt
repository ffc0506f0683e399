/*
 * Routes a tapped search result row by its itemType. Bank rows (1281) open SearchResultUI with the
 * bank id, product rows (1283) open the product detail screen, and rows of any other type do
 * nothing.
 */
package com.obdeno.bookkeeping.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obdeno.bookkeeping.bean.VagueSearchNowBean

/**
 * 商品和银行点击跳转
 *
 */
internal class VagueSearchResultItemClickListener(
    private val activity: VagueSearchResultUI,
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int,
    ) {
        // Each row is cast to MultiItemEntity, and the matching branch then casts it to the bean
        // class for its type.
        val item = adapter.data[position] as MultiItemEntity


        when (item.itemType) {
            // 银行
            1281 -> {
                val itemBean = item as VagueSearchNowBean.BankInfoBean
                SearchResultUI.launch(activity, itemBean.id)
            }

            // 产品
            1283 -> {
                val itemBean = item as VagueSearchNowBean.ProductBean

                ProductDetailUI.companion.start(activity, itemBean.id, itemBean.detailsType, itemBean.detailsLink)
            }
        }

    }
}
