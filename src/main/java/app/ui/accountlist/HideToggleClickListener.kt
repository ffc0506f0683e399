package app.ui.accountlist

import android.view.View

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obdeno.bookkeeping.db.moudle.AccountManagement

/**
 * Flips AccountListFragment's hide flag, updates the eye icon, copies the flag onto every row of
 * type 1538 in the adapter and redraws. The rows are changed in place; no reload happens.
 */
internal class HideToggleClickListener(private val fragment: AccountListFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.whetherHide = !fragment.whetherHide
        fragment.updateAmendIcon()
        for (items in fragment.adapter?.data as List<MultiItemEntity>) {
            if (items.itemType == 1538) {
                (items as AccountManagement).isWhetherHide = fragment.whetherHide
            }
        }
        fragment.adapter?.notifyDataSetChanged()
    }
}
