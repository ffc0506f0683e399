/*
 * Handles the network response for the calculator keyboard screen's income figure and writes the
 * result straight into views of the owning CalculateKeyBoardEarningsUI.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.graphics.Color;
import android.widget.TextView;

import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.CalculateKeyBoardBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

public final class CalculateKeyBoardObserver extends XtmObserver<CalculateKeyBoardBean> {
    final CalculateKeyBoardEarningsUI owner;

    CalculateKeyBoardObserver(CalculateKeyBoardEarningsUI ui, IBaseNetView view, boolean flag, boolean cache) {
        super(view, flag, cache);
        this.owner = ui;
    }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Response<CalculateKeyBoardBean> t) {
        super.onNext(t);
        // The base class sees every response first, and only a Status of 200 goes on to update the
        // screen; any other status leaves the views as they were.
        if (t.Status != 200) {
            return;
        }
        // The income view shows the returned cash value and is then given the #F94813 text colour.
        TextView income = owner.getIncomeView();
        if (income != null) {
            income.setText(t.Result.cash);
        }
        TextView desc = owner.getIncomeView();
        if (desc != null) {
            desc.setTextColor(Color.parseColor("#F94813"));
        }
        // Once a result arrives, the equals key is relabelled 取消 and given a new background
        // resource.
        TextView equal = (TextView) owner.findViewById(R.id.tv_equal);
        equal.setText("取消");
        ((TextView) owner.findViewById(R.id.tv_equal)).setBackgroundResource(2131034118);
    }
}
