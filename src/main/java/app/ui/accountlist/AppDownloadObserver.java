package app.ui.accountlist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdeno.bookkeeping.bean.AppDownloadBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AppDownloadObserver extends XtmObserver<AppDownloadBean> {

    final MineFragment fragment;

    AppDownloadObserver(MineFragment mineFragment, IBaseNetView netView, boolean firstFlag, boolean secondFlag) {
        super(netView, firstFlag, secondFlag);
        this.fragment = mineFragment;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(Response<AppDownloadBean> response) {
        Intrinsics.checkParameterIsNotNull(response, "t");
        super.onNext(response);
        // Only a 200 status touches the grid; other statuses get nothing here beyond what the base
        // observer does.
        if (response.Status == 200) {
            Object result = response.Result;
            Intrinsics.checkExpressionValueIsNotNull(result, "t.Result");
            List<AppDownloadBean.ListBean> list = ((AppDownloadBean) result).getList();
            // A null or empty list leaves the grid's current items in place. A null adapter means
            // the server replied before initView built one, and the data is dropped.
            if ((list != null) && (list.size() > 0)) {
                BaseQuickAdapter adapter = fragment.getAppDownloadAdapter();
                if (adapter != null) {
                    adapter.setNewData(list);
                }
            }
        }
    }
}
