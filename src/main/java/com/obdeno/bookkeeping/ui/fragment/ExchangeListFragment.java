/*
 * Shows a paged list of cash exchange records in a pull-to-refresh layout. After the view is
 * created, setupList builds a quick adapter over items, wires the refresh, load-more and
 * coin-button listeners, and subscribes to the exchange-list request. ExchangeObserver later
 * replaces items through the static accessors and hands the list to the layout. Views are looked
 * up through a per-id cache that onDestroyView clears. Refresh and load-more both go through
 * refreshList, which runs the whole of setupList again.
 */
package com.obdeno.bookkeeping.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.BaseFragment;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.ChangeCashBean;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.network.XtmService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ExchangeListFragment extends BaseFragment {
    private HashMap _$_findViewCache;
    private ExchangeAdapter adapter;
    /**
     * Starts empty, so the adapter built before the first response has a list to bind; each
     * successful response replaces this reference and does not append to it.
     */
    private List<? extends ChangeCashBean.ListBean> items = new ArrayList();

    /**
     * Static accessors let ExchangeObserver, a separate class, read and replace the private items
     * list.
     */
    public static final List getItems(ExchangeListFragment $this) {
        return $this.items;
    }

    public static final void setItems(ExchangeListFragment $this, List list) {
        $this.items = list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_exchange_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
        setupEmpty();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is destroyed keeps later lookups from returning views
        // of the old hierarchy.
        _$_clearFindViewByIdCache();
    }

    private final void setupList() {
        // A new adapter is made on every call and bound to whatever list items holds at that
        // moment.
        this.adapter = new ExchangeAdapter(R.layout.home_exchange_list_item, this.items);
        PullToRefreshLayout ptrLayout = (PullToRefreshLayout) _$_findCachedViewById(R.id.ptrLayout);
        ptrLayout.setAdapter((BaseActivity) getActivity(), this.adapter);
        PullToRefreshLayout ptrLayout2 = (PullToRefreshLayout) _$_findCachedViewById(R.id.ptrLayout);
        ptrLayout2.setLoadMoreEndViewGone(true);
        PullToRefreshLayout ptrLayout3 = (PullToRefreshLayout) _$_findCachedViewById(R.id.ptrLayout);
        ptrLayout3.setPtrListener(new RefreshLoadListener(this));
        PullToRefreshLayout ptrLayout4 = (PullToRefreshLayout) _$_findCachedViewById(R.id.ptrLayout);
        ptrLayout4.setCoinBtClickListener(new CoinButtonClickListener(this));
        XtmHttp xtmHttp = XtmHttp.INSTANCE;
        XtmService xtmService = App.companion.getXtmService();
        PullToRefreshLayout ptrLayout5 = (PullToRefreshLayout) _$_findCachedViewById(R.id.ptrLayout);
        // Requests the page the layout currently reports, 20 records per page; the observer gets
        // false for both flags, which it forwards as showDialog and showToast.
        xtmHttp.toSubscribe(xtmService.getExchangeList(ptrLayout5.getPageIndex(), 20), new ExchangeObserver(this, this, false, false), 0L);
    }

    private final class ExchangeAdapter extends BaseQuickAdapter<ChangeCashBean.ListBean, BaseViewHolder> {
        public ExchangeAdapter(int i, List<? extends ChangeCashBean.ListBean> list) {
            super(i, (List<ChangeCashBean.ListBean>) list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ChangeCashBean.ListBean listBean) {
            TextView tvName = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_name);
            TextView tvTime = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_time);
            TextView tvPrice = (TextView) baseViewHolder.itemView.findViewById(R.id.tv_price);
            // Type "1" is labelled as a coin exchange. Any other value, including null (because
            // equals is called on the literal), gets the cash sign-in red-packet label. Cash gets
            // a leading plus, so 0.5 shows as +0.5.
            tvName.setText("1".equals(listBean.getType()) ? "金币兑换" : "现金签到红包");
            tvTime.setText(listBean.getCreateTime());
            tvPrice.setText("+" + listBean.getCash());
        }
    }

    private final void setupEmpty() {
    }

    public static final void refreshList(ExchangeListFragment fragment) {
        fragment.setupList();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Creates the cache on first use, then returns a cached view or finds and stores it. If the
     * fragment has no view, it returns null without caching. A null from findViewById is stored
     * too, but get then returns null, so that id is looked up again next time.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
