/*
 * Handles taps on search result rows, which are either bank entries (type 1281) or product entries
 * (type 1282). For either type, a non-empty product name is added to `ui.historyList` and the
 * whole list is saved through UserSettings. Bank entries then open the search result page, and
 * product entries open the product detail page. Other item types are ignored.
 */
package com.obdeno.bookkeeping.ui.activity

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obdeno.bookkeeping.bean.AdHistoryBean
import com.obdeno.bookkeeping.bean.SearchNowBean
import com.obdeno.bookkeeping.util.UserSettings

class WealthSearchItemClickListener(private val ui: SearchWealthManagementUI) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        // Every row in this adapter must implement MultiItemEntity, or this cast throws.
        val itemBean = adapter.data[position] as MultiItemEntity
        when (itemBean.itemType) {
            1281 -> {
                val bankInfoBean = itemBean as SearchNowBean.BankInfoBean
                val tabName = bankInfoBean.productName
                // 空字符串不进历史数据记录
                if (!TextUtils.isEmpty(tabName)) {
                    val historyItem = AdHistoryBean.TabHistoryBean()
                    historyItem.tabName = tabName
                    historyItem.id = bankInfoBean.id
                    // "1" tags bank entries in the history, and "2" tags product entries.
                    historyItem.type = "1"

                    // `historyList` must be non-null here, or `!!` throws.
                    val size = ui.historyList!!.size
                    // Once 8 or more entries exist the eighth slot (index 7) is overwritten, so the
                    // list does not grow past its cap.
                    if (size >= 8)
                    // 使用第8条位置替代
                        ui.historyList?.set(7, historyItem)
                    else
                        ui.historyList?.add(historyItem)
                    // The whole list is saved again after each single change.
                    UserSettings.setSearchHistory(ui.historyList)
                }

                // Navigation happens even when the name was empty and no history was recorded.
                SearchResultUI.launch(ui, bankInfoBean.id)
            }

            1282 -> {

                val projectInfoBean =
                    itemBean as SearchNowBean.ProductBean

                val tabName = projectInfoBean.productName
                // 空字符串不进历史数据记录
                if (!TextUtils.isEmpty(tabName)) {
                    val historyItem = AdHistoryBean.TabHistoryBean()
                    historyItem.tabName = tabName
                    historyItem.id = projectInfoBean.id
                    historyItem.type = "2"

                    val size = ui.historyList!!.size
                    // Once 8 or more entries exist the eighth slot (index 7) is overwritten, so the
                    // list does not grow past its cap.
                    if (size >= 8)
                    // 使用第8条位置替代
                        ui.historyList?.set(7, historyItem)
                    else
                        ui.historyList?.add(historyItem)
                    UserSettings.setSearchHistory(ui.historyList)
                }
                // The detail page receives the product's id, detailsType and detailsLink.
                ProductDetailUI.companion.start(
                    ui,
                    projectInfoBean.id,
                    projectInfoBean.detailsType,
                    projectInfoBean.detailsLink)
            }
        }
    }

}
