package app.ui.accountlist

import android.view.View

import com.obdeno.bookkeeping.BaseActivity
import com.obdeno.bookkeeping.ui.activity.longin.LoginByPhoneUI
import com.obdeno.bookkeeping.util.UpdateBillPresenter
import com.obdeno.bookkeeping.util.UpdateBooksScenePresenter
import com.obdeno.bookkeeping.util.UpdateClassifyPresenter
import com.obdeno.bookkeeping.util.UserSettings

/**
 * For a logged-out user, opens LoginByPhoneUI. Otherwise it calls uploadPendingClassifyUpdates,
 * syncPending and sync, each with "2". Both presenters built from the activity require it to be a
 * BaseActivity. The three calls are started one after another, and nothing here waits for any of
 * them.
 */
internal class LoginSyncClickListener(private val fragment: MineFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!UserSettings.isLoggedIn()) {
            LoginByPhoneUI.start(fragment.activity, "")
        } else {
            UpdateClassifyPresenter(fragment.activity as BaseActivity).uploadPendingClassifyUpdates("2")
            UpdateBillPresenter(fragment.activity as BaseActivity).syncPending("2")
            UpdateBooksScenePresenter().sync("2")
        }
    }
}
