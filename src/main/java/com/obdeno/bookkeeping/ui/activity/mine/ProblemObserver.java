/*
 * Handles the help-center problem reply for HelpCenterUI. On a 200 status it stores the problem
 * list in the activity, finds the RecyclerView, and attaches a ProblemAdapter over that list with
 * a vertical LinearLayoutManager. Other statuses show the server message as a toast, and network
 * errors are left to the base observer.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastUtil;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.ProblemBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

class ProblemObserver extends XtmObserver<ProblemBean> {
    final HelpCenterUI helpCenterUI;

    ProblemObserver(HelpCenterUI helpCenterUI, IBaseNetView iBaseNetView, boolean isShowSucessView, boolean isShowErrorandSucces) {
        super(iBaseNetView, isShowSucessView, isShowErrorandSucces);
        this.helpCenterUI = helpCenterUI;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Response<ProblemBean> response) {
        super.onNext(response);
        if (response.Status == 200) {
            helpCenterUI.problems = response.Result.getList();
            helpCenterUI.recyclerView = (RecyclerView) helpCenterUI.findViewById(R.id.rv_helpRecy);
            // The adapter is built over the same list object stored in problems just above, so
            // both refer to one list.
            helpCenterUI.adapter = new ProblemAdapter(helpCenterUI.problems, helpCenterUI);
            helpCenterUI.layoutManager = new LinearLayoutManager(helpCenterUI);
            helpCenterUI.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            helpCenterUI.recyclerView.setLayoutManager(helpCenterUI.layoutManager);
            helpCenterUI.recyclerView.setAdapter(helpCenterUI.adapter);
        } else {
            ToastUtil.INSTANCE.showToast(response.ErrorMsg);
        }
    }
}
