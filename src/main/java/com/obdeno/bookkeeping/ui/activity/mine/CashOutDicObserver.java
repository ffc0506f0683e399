/*
 * Builds the cash-out amount picker on CashOutUI from the dictionary response. On status 200 it
 * keeps at most the first three options and appends them to the screen's priceChoices list. It
 * then sets priceRecycler up with a new DicOptionAdapter and a horizontal, non-scrolling layout.
 * Taps on an option then reach BalanceSelectCallback, which reaches the screen through this
 * observer's cashOutUI field.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obdeno.bookkeeping.bean.DicInfoByKeyBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.ui.activity.mine.adapter.DicOptionAdapter;
import com.obdeno.bookkeeping.util.CustomLinearLayoutManager;

import java.util.List;

class CashOutDicObserver extends XtmObserver<DicInfoByKeyBean> {
    final CashOutUI cashOutUI;

    // Simple constructor
    CashOutDicObserver(CashOutUI mInstance, IBaseNetView mView, boolean handleError, boolean silent) {
        super(mView, handleError, silent);
        cashOutUI = mInstance;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Response<DicInfoByKeyBean> t) {
        super.onNext(t);

        if (t.Status == 200) {
            List<DicInfoByKeyBean.ListBean> beans = t.Result.getList();

            // Caps the row at three options; for example, five returned options keep indices 0 to
            // 2.
            if (beans.size() > 3) {
                beans = beans.subList(0, 3);
            }

            // addAll appends, so a second successful response adds to whatever priceChoices
            // already holds rather than replacing it.
            cashOutUI.priceChoices.addAll(beans);
            cashOutUI.priceAdapter = new DicOptionAdapter(cashOutUI.priceChoices, cashOutUI);
            CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(cashOutUI);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            layoutManager.setScrollEnabled(false);
            cashOutUI.priceRecycler.setLayoutManager(layoutManager);
            cashOutUI.priceRecycler.setAdapter(cashOutUI.priceAdapter);
            cashOutUI.priceAdapter.setListener(new BalanceSelectCallback(this));
        }
    }
}
