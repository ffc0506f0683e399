/*
 * Handles the reply of the message-center request for MessageUI. On a 200 status it stores the
 * message list in the activity, looks up the list and empty views, and builds a vertical list with
 * a MessageAdapter. It then shows either the list or the empty view. Any other status shows the
 * server message as a toast, and network errors go only to the base observer.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastUtil;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.MessageBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.ui.activity.mine.adapter.MessageAdapter;

class MessageObserver extends XtmObserver<MessageBean> {
    final MessageUI messageUI;

    MessageObserver(MessageUI messageUI, IBaseNetView iBaseNetView, boolean isShowSucessView, boolean isShowErrorandSucces) {
        super(iBaseNetView, isShowSucessView, isShowErrorandSucces);
        this.messageUI = messageUI;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Response<MessageBean> response) {
        super.onNext(response);
        if (response.Status == 200) {
            // Replaces the empty list that MessageUI.loadMessages created; getList() must be
            // non-null, since size() is called on it below.
            messageUI.messages = response.Result.getList();
            // The views are looked up here, not in MessageUI.initView, so they are bound only
            // after a successful reply.
            messageUI.emptyView = (LinearLayout) messageUI.findViewById(R.id.emtyView);
            messageUI.recyclerView = (RecyclerView) messageUI.findViewById(R.id.rv_messageRecy);
            LinearLayoutManager manager = new LinearLayoutManager(messageUI);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            messageUI.recyclerView.setLayoutManager(manager);
            messageUI.adapter = new MessageAdapter(messageUI, messageUI.messages);
            messageUI.recyclerView.setAdapter(messageUI.adapter);
            // Exactly one of the two views is visible: zero messages shows emptyView and hides the
            // list, and one or more does the reverse.
            if (messageUI.messages.size()==0){
                messageUI.emptyView.setVisibility(View.VISIBLE);
                messageUI.recyclerView.setVisibility(View.GONE);
            }else {
                messageUI.emptyView.setVisibility(View.GONE);
                messageUI.recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtil.INSTANCE.showToast(response.ErrorMsg);
        }
    }
}
