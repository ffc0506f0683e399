/*
 * Receives the dictionary list for the invite screen's rules section and renders it into a
 * vertical RecyclerView on the owning InvitefriendsUI.
 */
package com.obdeno.bookkeeping.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.DicInfoByKeyBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.ui.adapter.DicValueAdapter;

class InviteDicObserver extends XtmObserver<DicInfoByKeyBean> {
    final InvitefriendsUI owner;

    InviteDicObserver(InvitefriendsUI ui, IBaseNetView view, boolean cache, boolean loading) {
        super(view, cache, loading);
        owner = ui;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Response<DicInfoByKeyBean> response) {
        super.onNext(response);
        // The base onNext has already run for every response, and only Status 200 continues past
        // this point.
        if (response.Status != 200) {
            return;
        }
        // The list, RecyclerView and layout manager are kept in the owner's fields so it holds
        // them after this call. Each successful response replaces them with new ones and a new
        // adapter.
        owner.inviteSkillList = response.Result.getList();
        owner.rulesRecycler = (RecyclerView) owner.findViewById(R.id.invite_skill_container);
        DicValueAdapter dicValueAdapter = new DicValueAdapter(owner.inviteSkillList, owner);
        owner.layoutManager = new LinearLayoutManager(owner);
        owner.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        owner.rulesRecycler.setLayoutManager(owner.layoutManager);
        owner.rulesRecycler.setAdapter(dicValueAdapter);
    }
}
