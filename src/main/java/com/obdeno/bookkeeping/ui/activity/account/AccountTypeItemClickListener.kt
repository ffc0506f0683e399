/*
 * Handles taps in the account-type list: only rows of type 1538 react, opening AddAccountUI with
 * that row's bean and then finishing the current screen.
 */
package com.obdeno.bookkeeping.ui.activity.account

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obdeno.bookkeeping.bean.AddAccountTwoBean

/**
 * 描述：添加账户类型选择
 */
internal class AccountTypeItemClickListener(private val activity: AddAccountTypeUI) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any?, BaseViewHolder?>, view: View?, position: Int) {
        // The cast to MultiItemEntity lets the row type be checked before the narrower cast below,
        // so other row types are never cast.
        val multiItemEntityList = adapter.data as List<MultiItemEntity>
        // 1538: AddAccountTwoBean item type
        if (multiItemEntityList[position].itemType == 1538) {
            val addAccountTwoBean = multiItemEntityList[position] as AddAccountTwoBean
            AddAccountUI.start(activity, addAccountTwoBean)
            activity.finish()
        }
    }
}
