/*
 * Before moving bills between accounts, builds a picker label with the current balance for each
 * account. It only shows the picker if at least one bill row is chosen, and otherwise shows a
 * hint.
 */
package com.obdeno.bookkeeping.ui.activity.account

import android.view.View
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obdeno.bookkeeping.bean.WaitingAccountThreeBean
import com.obdeno.bookkeeping.util.BookkeepingStats
import com.obdeno.bookkeeping.util.PeriodPicker
import app.hint.HintUtils
import java.util.ArrayList

class TransferAccountClickListener(@JvmField val ui : WaitingAccountBillUI) : View.OnClickListener {


    override fun onClick(v: View?) {
        val accounts = BookkeepingStats.INSTANCE.getAccountManagements(false)
        val option1Items = ArrayList<String>()
        for (item in accounts) {
            val accountId = item.getId()
            val accountType = item.getAccountType()
            val sumMoneyByAccountType =
                BookkeepingStats.INSTANCE.sumMoneyByAccountType(accountId, accountType)
            // A balance containing "-" loses its first character, so "-12.50" becomes
            // "name(-￥12.50)" and "8" becomes "name(￥8)".
            val accountNameAndBalance =
                if (sumMoneyByAccountType.contains("-")) {
                    item.getAccountName() + "(-￥" + sumMoneyByAccountType!!.substring(1) + ")"
                } else {
                    item.getAccountName() + "(￥" + sumMoneyByAccountType + ")"
                }

            option1Items.add(accountNameAndBalance)
        }

        val data = ui.getAdapter()?.data as MutableList<MultiItemEntity>
        var isSelected = false
        if (data.size > 0){
            for (bean in data){
                // Only rows of type 1539 are cast to WaitingAccountThreeBean and checked for a
                // choice.
                if (bean.itemType == 1539){
                    if ((bean as WaitingAccountThreeBean).isChoose){
                        isSelected = true
                    }
                }
            }
        }
        if (isSelected){
            // The picker opens at index 0, and OptionsListener gets this listener so it can reach
            // `ui`.
            PeriodPicker.INSTANCE.showPicker(ui, option1Items, OptionsListener(this), 0)
        }else
            HintUtils.showHint("请选择需要迁移的账单流水！")

    }
}
