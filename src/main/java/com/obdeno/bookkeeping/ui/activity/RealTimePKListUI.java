/*
 * Screen that shows the real-time PK ranking list. onCreate sets up the status bar and title
 * theme, wires a PKListAdapter into the PullToRefreshLayout, and then requests today's ranking,
 * with RealTimePKObserver receiving the reply for this activity.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.ui.adapter.PKListAdapter;
import com.obdeno.bookkeeping.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class RealTimePKListUI extends BaseActivity {

    TextView infoTextView;
    private List<MultiItemEntity> dataList;
    List<MultiItemEntity> itemList;
    PullToRefreshLayout refreshLayout;

    /**
     * Opens the screen without extras; the false flag is passed to ActivityNavigator unchanged.
     */
    public static void start(Context context) {
        ActivityNavigator.startActivity(context, RealTimePKListUI.class, false, null);
    }

    /**
     * 请求pk榜单数据
     */
    private void loadRanking() {
        // The activity is passed both as owner and as the observer's net view; the trailing 0L is
        // forwarded to toSubscribe.
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.todaysRanking(), new RealTimePKObserver(this, this, false, true), 0L);
    }

    private void initViews() {
        refreshLayout = findViewById(R.id.ptrLayout);
        PKListAdapter pkListAdapter = new PKListAdapter(dataList);
        refreshLayout.setAdapter(this, pkListAdapter);
        refreshLayout.setLoadMoreEndViewGone(true);
        // Pull-to-refresh is disabled and the load-more end view hidden, so the request from
        // onCreate is the only load started here.
        refreshLayout.setEnabled(false);

        infoTextView = findViewById(R.id.topInfoTextView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_time_pk_list_ui);
        setTitle("实时PK榜单");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.grey_font1));
        StatusBarUtil.setLightMode(this);
        setCashOutTitleTheme(R.color.grey_font1);
        itemList = new ArrayList<>();
        // initViews must run before loadRanking so the layout and adapter exist when the observer
        // delivers data.
        initViews();
        loadRanking();
    }
}
