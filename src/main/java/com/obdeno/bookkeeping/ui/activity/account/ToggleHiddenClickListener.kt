/*
 * Switches the waiting-account bill list in and out of migration mode. Each row of type 1537 or
 * 1539 gets isHidden set to the screen's current loading flag. The amend label and the ll_next
 * panel are then switched, the list is redrawn, and the flag is flipped. With the flag true, rows
 * are hidden, ll_next is gone and the flag becomes false. With it false, the reverse happens.
 */
package com.obdeno.bookkeeping.ui.activity.account

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obdeno.bookkeeping.R
import com.obdeno.bookkeeping.bean.WaitingAccountOneBean
import com.obdeno.bookkeeping.bean.WaitingAccountThreeBean

internal class ToggleHiddenClickListener(private val billUi: WaitingAccountBillUI) : View.OnClickListener {
    override fun onClick(v: View?) {
        val multiItemEntityList = billUi.getAdapter()?.data as List<MultiItemEntity>
        // An empty list does nothing, so the flag and the labels keep their state.
        if (multiItemEntityList.size > 0) {
            for (itemBean in multiItemEntityList) {
                when (itemBean.itemType) {
                    // WaitingAccountOneBean item type
                    1537 -> {
                        val waitingAccountOneBean = itemBean as WaitingAccountOneBean
                        waitingAccountOneBean.isHidden = billUi.isLoading()
                    }
                    // WaitingAccountThreeBean item type
                    1539 -> {
                        val waitingAccountThreeBean = itemBean as WaitingAccountThreeBean
                        waitingAccountThreeBean.isHidden = billUi.isLoading()
                    }
                }
            }
            if (billUi.isLoading()) {
                billUi.findViewById<TextView>(R.id.tv_amend).text = "迁移"
                billUi.findViewById<LinearLayout>(R.id.ll_next).visibility = View.GONE
            } else {
                billUi.findViewById<TextView>(R.id.tv_amend).text = "取消迁移"
                billUi.findViewById<LinearLayout>(R.id.ll_next).visibility = View.VISIBLE
            }
            billUi.getAdapter()?.notifyDataSetChanged()
            // The flip must come last, because the loop and the view updates above all read the
            // old value.
            billUi.setLoading(!billUi.isLoading())
        }
    }
}
