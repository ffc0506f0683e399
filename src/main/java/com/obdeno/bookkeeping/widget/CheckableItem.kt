package com.obdeno.bookkeeping.widget

import com.obdeno.bookkeeping.bean.AddProductComparisonBean

/**
 * Screen that collects the products checked in its lists; isChecked says whether one more may be
 * checked.
 */
interface CheckableItem {
    fun bindItem(item: AddProductComparisonBean.ListBean)

    fun isChecked(): Boolean = true
}
