/*
 * Flips isChoose on the tapped row of the waiting-account list and keeps the screen's all-checked
 * state in step. Tapping a 1537 row sets allChecked to that row's new value and calls
 * selectAllThreeItems. Unchecking a 1539 row clears allChecked and calls selectAllOneItems, while
 * checking one changes nothing else. Only the tapped position is redrawn here.
 */
package com.obdeno.bookkeeping.ui.activity.account

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obdeno.bookkeeping.bean.WaitingAccountOneBean
import com.obdeno.bookkeeping.bean.WaitingAccountThreeBean

internal class WaitingAccountItemChildClickListener(private val billUi: WaitingAccountBillUI) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder?>, view: View?, position: Int) {
        val itemBean = adapter.data as List<MultiItemEntity>
        when (itemBean[position].itemType) {
            // WaitingAccountOneBean item type
            1537 -> {
                val waitingAccountOneBean = itemBean[position] as WaitingAccountOneBean
                val isChoose = waitingAccountOneBean.isChoose
                waitingAccountOneBean.isChoose = !isChoose
                billUi.setAllChecked(!isChoose)
                WaitingAccountBillUI.selectAllThreeItems(billUi)
            }
            // WaitingAccountThreeBean item type
            1539 -> {
                val waitingAccountThreeBean = itemBean[position] as WaitingAccountThreeBean
                val isChoose = waitingAccountThreeBean.isChoose
                waitingAccountThreeBean.isChoose = !isChoose
                // isChoose still holds the value from before the flip, so true means the row was
                // just unchecked.
                if (isChoose) {
                    billUi.setAllChecked(!isChoose)
                    WaitingAccountBillUI.selectAllOneItems(billUi)
                }
            }
        }
        adapter.notifyItemChanged(position)
    }
}
