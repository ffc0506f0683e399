/*
 * Receives the user's invited friends and shows them as a five-column grid on the owning
 * InvitefriendsUI, with the number of friends in a header text.
 */
package com.obdeno.bookkeeping.ui.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.InviteUserBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.ui.adapter.InviteUserAdapter;

class InviteUserObserver extends XtmObserver<InviteUserBean> {
    final InvitefriendsUI owner;

    InviteUserObserver(InvitefriendsUI ui, IBaseNetView view, boolean cache, boolean loading) {
        super(view, cache, loading);
        owner = ui;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Response<InviteUserBean> response) {
        super.onNext(response);
        // A non-200 status stops here and leaves the grid and the count unchanged.
        if (response.Status != 200) {
            return;
        }
        owner.invitedUsers = response.Result.getData();
        owner.friendsRecycler = (RecyclerView) owner.findViewById(R.id.friends_container);
        InviteUserAdapter inviteUserAdapter = new InviteUserAdapter(owner.invitedUsers, owner);
        // Each successful response installs a new grid layout manager and a new adapter.
        owner.friendsRecycler.setLayoutManager(new GridLayoutManager(owner, 5));
        owner.friendsRecycler.setAdapter(inviteUserAdapter);
        // The count comes from the list just stored; for example, three invited users gives
        // 我的邀请（3）.
        owner.invitedCountText.setText("我的邀请（" + owner.invitedUsers.size() + "）");
    }
}
