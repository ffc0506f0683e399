/*
 * Opens AccountInsidePagesUI for the tapped account, passing its id, when the row's item type is
 * 1538; taps on rows of any other type are ignored.
 */
package app.ui.accountlist

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obdeno.bookkeeping.db.moudle.AccountManagement
import com.obdeno.bookkeeping.ui.activity.account.AccountInsidePagesUI

internal class AccountItemClickListener(private val fragment: AccountListFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = (adapter.data as List<MultiItemEntity>)[position]
        if (item.itemType == 1538) {
            val accountInfo = (adapter.data as List<Any>)[position] as AccountManagement
            // activity!! throws if the fragment is no longer attached when the tap is handled.
            AccountInsidePagesUI.start(fragment.activity!!, accountInfo.id)
        }
    }
}
