package app.ui.accountlist

import android.view.View

import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.ui.activity.GameUI

/**
 * Opens GameUI with an empty string argument. The fragment's activity must be a BaseActivity, or
 * the cast throws.
 */
internal class GameEntryClickListener(private val fragment: MineFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        GameUI.start(fragment.activity as BaseActivity, "")
    }
}
