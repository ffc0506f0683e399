/*
 * The other exit-dialog handler for the bind-phone screen. When UserSettings reports no logged-in
 * user, it runs LogoutHelper.logout with the screen as context. Otherwise the click does nothing.
 */
package com.obdeno.bookkeeping.ui.activity.longin;

import android.view.View;

import com.obdeno.bookkeeping.util.LogoutHelper;
import com.obdeno.bookkeeping.util.UserSettings;

class BindPhoneGuestListener implements View.OnClickListener {
    final BindPhoneUI ui;

    BindPhoneGuestListener(BindPhoneUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View view) {
        if (!UserSettings.isLoggedIn())
            //启动退出相关信息
            new LogoutHelper(ui).logout();
    }
}
