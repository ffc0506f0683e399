/*
 * Sends a child-view click in the account list to AccountListFragment.deleteAccount, but only when
 * the row's item type is 1538.
 */
package app.ui.accountlist

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obdeno.bookkeeping.db.moudle.AccountManagement

internal class AccountItemChildClickListener(private val fragment: AccountListFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = (adapter.data as List<MultiItemEntity>)[position]
        // Rows of any other type do nothing; a type-1538 row is assumed to be an
        // AccountManagement.
        if (item.itemType == 1538) {
            val accountInfo = (adapter.data as List<Any>)[position] as AccountManagement
            fragment.deleteAccount(accountInfo)
        }
    }
}
