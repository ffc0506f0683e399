/*
 * Handles the problem-list response for ProductDetailUI. After the base observer runs, a
 * status-200 response with a non-empty list adds one question group per entry. Each group is
 * titled by the entry's Title and has its Content as the only child. The whole group list is then
 * given to the adapter if one exists.
 */
package com.obdeno.bookkeeping.ui.activity;

import com.obdeno.bookkeeping.bean.ProblemBean;
import com.obdeno.bookkeeping.bean.QuestionGroupBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;
import com.obdeno.bookkeeping.ui.adapter.QuestionExpandableAdapter;

import kotlin.collections.CollectionsKt;

public final class ProblemListObserver extends XtmObserver<ProblemBean> {

    ProblemListObserver(ProductDetailUI productRevenueDetailUI, IBaseNetView netView, boolean show, boolean error) {
        super(netView, show, error);
        this.productDetailUI=productRevenueDetailUI;
    }

    final ProductDetailUI productDetailUI;
    @Override
    public void onNext(Response<ProblemBean> t) {
        super.onNext(t);
        if (t.Status == 200){
            if (t.Result != null && !t.Result.getList().isEmpty()){
                for (ProblemBean.ListBean question : t.Result.getList()) {
                        // The group list is appended to and not cleared here, so each response
                        // adds its groups after any already held.
                        productDetailUI.getQuestionGroups().add(new QuestionGroupBean(
                                CollectionsKt.arrayListOf(question.Content),
                                question.Title));
                }
                QuestionExpandableAdapter adapter = productDetailUI.getQuestionAdapter();
                if (adapter != null) {
                    adapter.setGroups(productDetailUI.getQuestionGroups());
                }
            }
        }

    }


}
