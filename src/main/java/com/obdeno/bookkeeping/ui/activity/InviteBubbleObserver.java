/*
 * Network observer for the invite-bubble request. After the base handling, a response with Status
 * 200 stores its invite code on the InvitefriendsUI and shows it; any other status leaves the
 * screen unchanged.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.obdeno.bookkeeping.bean.InviteBubbleRet;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

class InviteBubbleObserver extends XtmObserver<InviteBubbleRet> {
    final InvitefriendsUI activity;
    InviteBubbleObserver(InvitefriendsUI v, IBaseNetView view, boolean b, boolean b1) {
        super(view, b, b1);
        activity = v;

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Response<InviteBubbleRet> bubbleResponse) {
        super.onNext(bubbleResponse);
        InviteBubbleRet result = null;
        if (bubbleResponse.Status != 200) {
            return;
        }

        result = bubbleResponse.Result;
        // The code is kept as text on the activity and also shown in its invite code view.
        activity.inviteCode = result.getInviteCode() + "";
        activity.inviteCodeText.setText(activity.inviteCode);
    }

}
