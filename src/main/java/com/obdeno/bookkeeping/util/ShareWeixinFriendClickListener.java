/*
 * Handles the WEIXIN_FRIEND option of a share dialog. It closes the dialog, starts the share
 * through ShareHelper.shareTo, and then, if the controller has a ShareCallback, reports the chosen
 * platform to it.
 */
package com.obdeno.bookkeeping.util;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class ShareWeixinFriendClickListener implements View.OnClickListener {

    final ShareHelper controller;

    final DialogHelper.CustomDialog dialog;

    ShareWeixinFriendClickListener(ShareHelper controller, DialogHelper.CustomDialog dialog) {
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        ShareHelper.shareTo(controller, SharePlatform.WEIXIN_FRIEND);
        // The callback is read twice; if it became null between the reads, throwNpe fails with
        // NullPointerException.
        if (ShareHelper.getCallback(controller) != null) {
            ShareHelper.ShareCallback callback = ShareHelper.getCallback(controller);
            if (callback == null) {
                Intrinsics.throwNpe();
            }

            callback.onShare(SharePlatform.WEIXIN_FRIEND);
        }
    }

}
