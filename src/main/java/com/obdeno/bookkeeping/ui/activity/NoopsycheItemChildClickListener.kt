/*
 * Opens NoopsycheDetailsUI with the product's ruleId and groupId when a child view inside an item
 * of type 1283 is clicked; items of any other type are ignored.
 */
package com.obdeno.bookkeeping.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obdeno.bookkeeping.bean.NoopsycheProductBean

internal class NoopsycheItemChildClickListener(private val ui: NoopsycheUI) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {
        // Every row is read as a MultiItemEntity so its itemType can be checked before the
        // narrower ProductBean cast.
        val data = adapter!!.data as List<MultiItemEntity>
        val multiItemEntity = data[position]
        if (1283 == multiItemEntity.itemType) {
            val productBean = multiItemEntity as NoopsycheProductBean.ProductBean
            NoopsycheDetailsUI.companion.start(this.ui, productBean.ruleId, productBean.groupId)
        }
    }
}
