/*
 * Handles the response that configures the invite screen and copies its key/value entries into
 * fields of InvitefriendsUI. Failures and non-200 statuses are reported through loadError. On
 * success each entry is matched by key, and two of the keys also start image loads. The screen may
 * then open the code-entry dialog, and loadSuccess is called last.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.obdeno.bookkeeping.bean.DicInfoByKeyBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

class DicInfoObserver extends XtmObserver<DicInfoByKeyBean> {
    final InvitefriendsUI ui;

    DicInfoObserver(InvitefriendsUI ui, IBaseNetView iBaseNetView, boolean loading, boolean isToast) {
        super(iBaseNetView, loading, isToast);
        this.ui = ui;
    }

    /**
     * After the base class has handled the error, the screen shows a fixed load-error message with
     * code 404.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ui.loadError("咦？网络开小差了，快去检查一下网络设置吧", 404);

    }

    @Override
    public void onNext(Response<DicInfoByKeyBean> t) {
        super.onNext(t);
        // A non-200 status passes the server's message and status to the screen and leaves its
        // fields unchanged.
        if (t.Status != 200) {
            ui.loadError(t.ErrorMsg, t.Status);
        } else {
            // The list is stored on the screen and every entry is checked against each key, so
            // when a key appears more than once the last entry wins. The invitedCoin value goes
            // into countryCode, which InviteResultObserver later parses as an integer.
            ui.inviteConfigList = t.Result.getList();
            for (int i = 0; i < ui.inviteConfigList.size(); i++) {
                if (ui.inviteConfigList.get(i).getKey().equals("invitedCoin")) {
                    ui.countryCode = ui.inviteConfigList.get(i).getValue();
                }
                if (ui.inviteConfigList.get(i).getKey().equals("downloadQRCode")) {
                    ui.qrUrl = ui.inviteConfigList.get(i).getValue();
                    new com.obdeno.bookkeeping.GlideImageLoader().a(ui, ui.qrUrl, ui.ruleImage, 0);
                }
                if (ui.inviteConfigList.get(i).getKey().equals("wechatInvite")) {
                    ui.shareText = ui.inviteConfigList.get(i).getValue();
                }
                if (ui.inviteConfigList.get(i).getKey().equals("firstInvite")) {
                    ui.firstRewardCoins = ui.inviteConfigList.get(i).getValue();
                }
                if (ui.inviteConfigList.get(i).getKey().equals("otherInvite")) {
                    ui.repeatRewardCoins = ui.inviteConfigList.get(i).getValue();
                }
                if (ui.inviteConfigList.get(i).getKey().equals("backgroudImg")) {
                    ui.inviteUrl = ui.inviteConfigList.get(i).getValue();
                    new com.obdeno.bookkeeping.GlideImageLoader().a(ui, ui.inviteUrl, ui.closeImage, 0);
                }
                if (ui.inviteConfigList.get(i).getKey().equals("codeCopyText")) {
                    ui.inviteShareText = ui.inviteConfigList.get(i).getValue();
                }
            }
            // Runs after the loop, so every field is set before showInputCodeDialog and
            // loadSuccess are called.
            if (ui.showInviteCodeDialog) {
                ui.showInputCodeDialog();
            }
            ui.loadSuccess();

        }
    }
}
