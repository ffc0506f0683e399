/*
 * Activity that shows revenue records in a pull-to-refresh list. onCreate sets the layout and
 * status-bar and title styling, then calls initView and initData. initView binds the header views
 * and attaches an adapter backed by dataList. initData requests the page that the refresh layout
 * reports and hands the result to XwRevenueObserver. The observer, the refresh listener and the
 * coin click listener are all constructed with this activity.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.XwRevenueBean;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.network.XtmHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益明细
 */
public class XwRevenueBreakdownActivity extends BaseActivity {

    TextView headerDateView;
    TextView headerTotalView;
    TextView headerStatusView;
    PullToRefreshLayout pullRefreshLayout;
    private RevenueBreakdownAdapter adapter;
    /**
     * The adapter is built over this same list instance in initView.
     */
    List<XwRevenueBean.ListBean> dataList = new ArrayList<>();

    private class RevenueBreakdownAdapter extends BaseQuickAdapter<XwRevenueBean.ListBean, BaseViewHolder> {

        public RevenueBreakdownAdapter(int layoutResId, List<XwRevenueBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, XwRevenueBean.ListBean item) {
            TextView textTitle = helper.itemView.findViewById(R.id.title);
            TextView textDate = helper.itemView.findViewById(R.id.date);
            TextView textMoney = helper.itemView.findViewById(R.id.money);
            TextView textStatus = helper.itemView.findViewById(R.id.tv_status);

            textTitle.setText(item.getAdname());
            textDate.setText(item.getCreateTime());
            textMoney.setText(item.getMoney());
            // Status 2 gets the first label in grey #859098. Any other value, for example 0 or 1,
            // gets the second label in blue #0660F5.
            if (item.getStatus() == 2) {
                textStatus.setText("已提现");
                textStatus.setTextColor(Color.parseColor("#859098"));
            } else {
                textStatus.setText("提现中");
                textStatus.setTextColor(Color.parseColor("#0660F5"));
            }
        }
    }


    final void initData() {
        pullRefreshLayout.setCoinBtClickListener(new XwRevenueCoinClickListener(this));

        // The page index is read from the refresh layout at call time, so this request fetches
        // whichever page the layout currently tracks.
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.getxwPageList(pullRefreshLayout.getPageIndex()),
                new XwRevenueObserver(this, this, false, false), 0L);
    }

    private void initView() {
        headerTotalView = findViewById(R.id.headerTotalView);
        headerDateView = findViewById(R.id.headerDateView);
        headerStatusView = findViewById(R.id.headerStatusView);
        pullRefreshLayout = findViewById(R.id.pull_refresh_layout);
        adapter = new RevenueBreakdownAdapter(R.layout.item_revenue_breakdown, dataList);
        pullRefreshLayout.setAdapter(this, adapter);
        pullRefreshLayout.setLoadMoreEndViewGone(true);
        pullRefreshLayout.setPtrListener(new XwRevenueRefreshListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because the findViewById calls there look up
        // views in it.
        setContentView(R.layout.activity_revenue_breakdown);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary));
        StatusBarUtil.setLightMode(this);
        setCashOutTitleTheme(R.color.colorPrimary);
        setTitle("收益明细");

        // initView must run before initData, because initData dereferences pullRefreshLayout,
        // which stays null until initView assigns it.
        initView();
        initData();
    }
}
