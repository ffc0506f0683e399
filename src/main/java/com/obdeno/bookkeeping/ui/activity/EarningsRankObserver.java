/*
 * Applies the earnings-rank response to the screen, and only when the status is 200 and the result
 * is non-null. It shows or hides the empty layout and replaces the adapter rows with the product
 * list. If a default block is present, its amount becomes the start date and its time becomes the
 * end date. The start date is written back into the search field, and PeriodPicker splits the
 * end-date code into separate count and unit labels. Any other response leaves the screen as
 * super.onNext left it.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.IncomeRankListBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.util.PeriodPicker;

/**
 * 收益排行
 */
public final class EarningsRankObserver extends XtmObserver<IncomeRankListBean> {
    final EarningsRankUI earningsUI;

    EarningsRankObserver(EarningsRankUI earingsUI, IBaseNetView iBaseNetView, boolean showDialog, boolean showToast) {
        super(iBaseNetView, showDialog, showToast);
        this.earningsUI = earingsUI;
    }

    @Override
    public void onNext(Response<IncomeRankListBean> response) {
        RelativeLayout relativeLayout;
        super.onNext(response);
        // Both conditions are needed before any of the casts below read fields of the result.
        if (response.Status == 200 && (IncomeRankListBean) response.Result != null) {
            // An empty product list shows the empty layout, a non-empty one hides it, and the
            // adapter's rows are replaced in both cases.
            if (((IncomeRankListBean) response.Result).getProduct().isEmpty()) {
                relativeLayout = (RelativeLayout) this.earningsUI.findViewById(R.id.rl_empty_layout);
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(View.VISIBLE);
                }
            } else {
                relativeLayout = (RelativeLayout) this.earningsUI.findViewById(R.id.rl_empty_layout);
                if (relativeLayout != null) {
                    // 8 is View.GONE.
                    relativeLayout.setVisibility(View.GONE);
                }
            }
            // The new product list replaces the rows instead of being appended, so each successful
            // response shows exactly its own products.
            BaseQuickAdapter earningsAdapter = this.earningsUI.getEarningsAdapter();
            if (earningsAdapter != null) {
                earningsAdapter.setNewData(((IncomeRankListBean) response.Result).getProduct());
            }
            // Without a default block, the stored dates, search text and period labels keep their
            // current values.
            if (((IncomeRankListBean) response.Result).getDefault() != null) {
                EarningsRankUI earingsUI = this.earningsUI;
                IncomeRankListBean.DefaultBean defaultBean = ((IncomeRankListBean) response.Result).getDefault();
                // The amount goes into the same start date that the editor listener reads and
                // checks for emptiness.
                earingsUI.setStartDate(defaultBean.getAmount());
                earingsUI = this.earningsUI;
                defaultBean = ((IncomeRankListBean) response.Result).getDefault();
                earingsUI.setEndDate(defaultBean.getTime());
                ((EditText) this.earningsUI.findViewById(R.id.ed_left_edittext)).setText(this.earningsUI.getStartDate());
                TextView textView = (TextView) this.earningsUI.findViewById(R.id.tv_year);
                // The count and unit labels come from the same end-date code, so they always
                // describe one period together.
                textView.setText(PeriodPicker.INSTANCE.codeToCount(this.earningsUI.getEndDate()));
                textView = (TextView) this.earningsUI.findViewById(R.id.tv_year_unit);
                textView.setText(PeriodPicker.INSTANCE.codeToUnit(this.earningsUI.getEndDate()));
            }
        }
    }
}
