/*
 * Shows recommended tags as rows of the single type 1281. Each row is a VhData drawn as a
 * CheckedTextView with its describe text and its isSelect state.
 */
package com.obdeno.bookkeeping.ui.adapter

import android.widget.CheckedTextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.bean.VhData

class RecommendTagAdapter(recommendTagList: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(recommendTagList) {

    init {
        addItemType(itemType, R.layout.item_recommed_tag)
    }

    /**
     * Returns the first selected position. An empty list and a list with nothing selected both
     * give 0, the same as a selected first row.
     */
    fun getSelectedIndex(): Int {
        if (data.isEmpty()) return 0
        for (i in 0 until data.size) {
            // Every item is cast to VhData, so any other entity type in the list throws
            // ClassCastException.
            if ((data[i] as VhData).isSelect) {
                return i
            }
        }
        return 0
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (helper.itemViewType) {
            itemType -> {
                bindCategoryView(helper, item as VhData)
            }
        }
    }

    private fun bindCategoryView(helper: BaseViewHolder, vhData: VhData) {
        val checkedTextView = helper.getView<CheckedTextView>(R.id.tv_cate_name)
        checkedTextView.isChecked = vhData.isSelect
        checkedTextView.text = vhData.describe
    }


    companion object {
        /**
         * Held in the companion object, so all instances share it. The init block registers it
         * with the row layout.
         */
        private var itemType = 1281
    }
}
