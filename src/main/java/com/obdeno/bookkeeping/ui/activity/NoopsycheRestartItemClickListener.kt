/*
 * Handles taps on the NoopsycheUI list by starting its question sequence over.
 */
package com.obdeno.bookkeeping.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

internal class NoopsycheRestartItemClickListener(private val ui: NoopsycheUI) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {
        // Requires a non-null adapter; each item is read as a MultiItemEntity to check its type.
        val data = adapter!!.data as List<MultiItemEntity>
        val multiItemEntity = data[position]
        // Only items of type 1284 react. They clear the list and restart the questions from "1".
        if (1284 == multiItemEntity.itemType) {
            this.ui.items?.clear()
            // The adapter is refreshed right after clearing, before loadFirstQuestion runs.
            adapter.notifyDataSetChanged()
            NoopsycheUI.loadFirstQuestion(this.ui, "1")
        }
    }
}
