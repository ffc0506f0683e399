/*
 * Opens search results for a tapped bank row on the finance page, but sends users who are not
 * logged in to phone login instead.
 */
package com.obdeno.bookkeeping.ui.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obdeno.bookkeeping.bean.FinancePageBean
import com.obdeno.bookkeeping.ui.activity.SearchResultUI
import com.obdeno.bookkeeping.ui.activity.longin.LoginByPhoneUI
import com.obdeno.bookkeeping.util.RapidClickGuard
import com.obdeno.bookkeeping.util.UserSettings

class BankItemClickListener(private val fragment: FinanceFragment) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A null adapter, an empty list or a tap caught by the rapid-click guard does nothing.
        if (adapter == null || adapter.data.size <= 0 || RapidClickGuard.isRapidClick()) {
            return
        }
        if (!UserSettings.isLoggedIn()) {
            LoginByPhoneUI.start(fragment.activity, "")
            return
        }
        // Rows must hold FinancePageBean.BankBean, because the cast fails on any other item type.
        SearchResultUI.launch(fragment.context!!, (adapter.data[position] as FinancePageBean.BankBean).id)
    }
}
