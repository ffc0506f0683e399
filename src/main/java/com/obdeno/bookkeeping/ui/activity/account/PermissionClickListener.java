/*
 * Gates the calendar feature of AddAccountUI. After hiding the keyboard it checks only
 * write-calendar access. When that is not granted, it asks for write and read calendar together
 * under request code 11; when it is granted, it calls handlePermissionResult(true) directly.
 */
package com.obdeno.bookkeeping.ui.activity.account;

import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obdeno.bookkeeping.util.KeyboardUtil;

final class PermissionClickListener implements View.OnClickListener {
    final AddAccountUI owner;

    PermissionClickListener(AddAccountUI ui) {
        this.owner = ui;
    }

    @Override
    public final void onClick(View view) {
        KeyboardUtil.hideKeyboard(this.owner);
        if (ContextCompat.checkSelfPermission(this.owner, "android.permission.WRITE_CALENDAR") != 0) {
            ActivityCompat.requestPermissions(this.owner, new String[]{"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"}, 11);
        } else {
            this.owner.handlePermissionResult(true);
        }
    }
}
