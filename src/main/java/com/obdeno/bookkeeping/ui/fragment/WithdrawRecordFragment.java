/*
 * Lists withdrawal records in a pull-to-refresh list. Once the view exists, setupList binds a
 * BaseQuickAdapter over the item list to the refresh layout and attaches the refresh and
 * coin-button listeners. It then requests a page of 20 records at the layout's current page index,
 * handing the response to PresentationDetailsObserver. Static accessors and reloadList let other
 * classes in the package read or replace the items and repeat that setup. Views are reached
 * through getCachedView, whose cache is cleared when the view is destroyed.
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
import com.obdeno.bookkeeping.bean.PresentationDetailsBean;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.network.XtmHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class WithdrawRecordFragment  extends BaseFragment  {

    private List<PresentationDetailsBean.DataBean> items = new ArrayList<>();
    private WithdrawRecordAdapter adapter;
    /**
     * Maps view ids to views under the fragment's root. getCachedView fills it lazily, and it is
     * cleared in onDestroyView.
     */
    private HashMap viewCache;

    /**
     * These static accessors let other classes in this package read and replace the private item
     * list.
     */
    public static final List getItems(WithdrawRecordFragment $this) {
        return $this.items;
    }

    public static final void setItems(WithdrawRecordFragment $this, List<PresentationDetailsBean.DataBean> variableItems) {
        $this.items = variableItems;
    }

    private final void loadData() {
    }

    private final void setupList() {
        // Each call builds a new adapter over the current items and wires up the refresh layout
        // again before requesting the page.
        adapter = new WithdrawRecordAdapter(R.layout.ww_item_redpacket_record, items);
        ((PullToRefreshLayout)getCachedView(R.id.ptrLayout)).setAdapter((BaseActivity)this.getActivity(), (BaseQuickAdapter)adapter);
        ((PullToRefreshLayout)getCachedView(R.id.ptrLayout)).setLoadMoreEndViewGone(true);
        ((PullToRefreshLayout)getCachedView(R.id.ptrLayout)).setPtrListener(new ListFragmentRefreshListener(this));
        ((PullToRefreshLayout)getCachedView(R.id.ptrLayout)).setCoinBtClickListener(new ListFragmentCoinBackListener(this));

        XtmHttp.INSTANCE.toSubscribe(App.Companion.getXtmService().getPageLists(((PullToRefreshLayout)getCachedView(R.id.ptrLayout)).getPageIndex(), 20), new PresentationDetailsObserver(this, this, false, false), 0L);
    }

    /**
     * Repeats the whole setup, including the page request.
     */
    public static final void reloadList(WithdrawRecordFragment $this) {
        $this.setupList();
    }

    /**
     * Returns null without caching anything while the fragment has no view. Otherwise each id is
     * looked up once and the cached view is served afterwards.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            viewCache = new HashMap();
        }

        // id 上当前已有 view
        View view = (View)viewCache.get(id);
        if (view == null) {
            view = getView();
            if(view == null){
                return null;
            }
            view = view.findViewById(id);
            // 缓存 id 视图
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_withdraw_record, container, false);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache keeps a later view from being given views of the destroyed one.
        clearViewCache();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup happens here, not in onCreateView, because getCachedView needs getView() to return
        // the inflated root.
        setupList();
        loadData();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    private final class WithdrawRecordAdapter extends BaseQuickAdapter<PresentationDetailsBean.DataBean, BaseViewHolder> {

        public WithdrawRecordAdapter(int layoutResId, List<PresentationDetailsBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PresentationDetailsBean.DataBean item) {
            TextView tvName = (TextView)helper.itemView.findViewById(R.id.tv_name);
            TextView tvTime = (TextView)helper.itemView.findViewById(R.id.tv_time);
            TextView tvPrice = (TextView)helper.itemView.findViewById(R.id.tv_price);
            TextView tvStatus = (TextView)helper.itemView.findViewById(R.id.tv_status);
            tvName.setText("提现到微信零钱");
            tvTime.setText(item.getCreateTime());
            // The cash is shown as an outgoing amount with a leading minus.
            tvPrice.setText("-" + item.getCash());
            // Reset first because rows are recycled; without it an unknown status would keep the
            // previous row's text.
            tvStatus.setText("");
            String item1 = item.getStatus();
            // A null status returns with the status text left empty.
            if(item1 == null){
                return;
            }
            // 48 and 49 are the hash codes of "0" and "1", and the equals checks rule out other
            // strings with the same hash. Any other status leaves the text empty.
            switch(item1.hashCode()) {
                case 48:
                    if(item1.equals("0")) {
                        tvStatus.setText("待审核");
                    }
                    break;
                case 49:
                    if(item1.equals("1")) {
                        tvStatus.setText("已发放");
                    }
            }
        }
    }
}
