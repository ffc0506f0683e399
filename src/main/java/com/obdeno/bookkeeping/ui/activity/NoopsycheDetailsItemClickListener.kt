/*
 * Opens the product detail screen for a tapped financial or deposit row. It reads id, detailsType
 * and detailsLink from whichever bean type the row's itemType selects.
 */
package com.obdeno.bookkeeping.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obdeno.bookkeeping.bean.NoopsycheDetailsBean

/**
 * 商品详情跳转
 *
 */
internal class NoopsycheDetailsItemClickListener(
    private val activity: NoopsycheDetailsUI,
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int,
    ) {

        // Both branches assign each of these vals and the else branch returns, so all three are
        // definitely set when the navigation line runs. Rows of any other itemType open nothing.
        val id: String?
        val detailsType: Int
        val detailsLink: String?
        when ((adapter.data[position] as MultiItemEntity).itemType) {
            // 理财
            1283 -> {
                // Rows with itemType 1283 are read as FinancialBean, and rows with 1282 are read
                // as DepositBean.
                val itemBean = (adapter.data[position] as NoopsycheDetailsBean.FinancialBean)
                id = itemBean.id
                detailsType = itemBean.detailsType
                detailsLink = itemBean.detailsLink
            }
            // 存款
            1282 -> {
                val itemBean = (adapter.data[position] as NoopsycheDetailsBean.DepositBean)
                id = itemBean.id
                detailsType = itemBean.detailsType
                detailsLink = itemBean.detailsLink
            }
            else -> return
        }
        ProductDetailUI.companion.start(activity, id, detailsType, detailsLink)


    }
}
