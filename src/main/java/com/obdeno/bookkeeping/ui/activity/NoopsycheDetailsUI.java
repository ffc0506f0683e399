/*
 * Activity that shows one recommendation rule's details. Companion.start packs ruleid and groupid
 * into a Bundle, and onCreate reads them back. onCreate creates the item list and adapter, wires
 * the pull-to-refresh and click listeners, and issues the first request. fetchRecommendations
 * subscribes a NoopsycheDetailsObserver, which stores the counter and appends rows to items. The
 * static updateRiskIcon and requestDetails forwarders let the observer and refresh listener reach
 * private methods. Since items is created in onCreate before any request, getItems is non-null
 * whenever a response arrives.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.NoopsycheDetailsBean;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.ui.adapter.NoopsycheDetailsAdapter;
import com.obdeno.bookkeeping.util.ActivityNavigator;

import java.util.ArrayList;

/**
 * 智能推荐规则详情
 */
public final class NoopsycheDetailsUI extends BaseActivity {
    public static final Companion companion = new Companion();
    private NoopsycheDetailsAdapter adapter;
    /**
     * Holds the counter from the latest successful response and stays null until one arrives.
     */
    private NoopsycheDetailsBean.CounterBean counter;
    /**
     * Shared row list. The observer appends to it, the refresh listener clears it, and it is
     * passed to the adapter in onCreate.
     */
    private ArrayList<MultiItemEntity> items;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The keys "ruleid" and "groupid" must match the ones onCreate reads, or both ids arrive
         * as null.
         */
        public final void start(Context context, String ruleid, String groupid) {
            Bundle bundle = new Bundle();
            bundle.putString("ruleid", ruleid);
            bundle.putString("groupid", groupid);
            ActivityNavigator.startActivity(context, NoopsycheDetailsUI.class, false, bundle);
        }
    }

    /**
     * Static forwarders give the observer and refresh listener access to private instance methods.
     */
    public static final void updateRiskIcon(NoopsycheDetailsUI intellIgentDetailsUI, String str, ImageView imageView) {
        intellIgentDetailsUI.applyRiskIcon(str, imageView);
    }

    public static final void requestDetails(NoopsycheDetailsUI intellIgentDetailsUI, String str, String str2) {
        intellIgentDetailsUI.fetchRecommendations(str, str2);
    }

    private final void applyRiskIcon(String str, ImageView imageView) {
        int i;
        // Null is mapped to "" because a Java switch on a null String throws NullPointerException.
        switch (str == null ? "" : str) {
            case "中低风险":
                i = 2131558668;
                break;
            case "中风险":
                i = 2131558664;
                break;
            case "中高风险":
                i = 2131558665;
                break;
            case "低风险":
                i = 2131558667;
                break;
            case "高风险":
                i = 2131558666;
                break;
            // An unknown label returns before setImageResource, leaving the image unchanged.
            default:
                return;
        }
        imageView.setImageResource(i);
    }

    private final void fetchRecommendations(String str, String str2) {
        // Passes false for both constructor flags, which the observer names showDialog and
        // showToast.
        XtmHttp.INSTANCE.toSubscribe(App.Companion.getXtmService().intelligentRecomRuleInfo(str, str2), new NoopsycheDetailsObserver(this, this, false, false), 0L);
    }

    public final void setCounter(NoopsycheDetailsBean.CounterBean counterBean) {
        this.counter = counterBean;
    }

    public final NoopsycheDetailsBean.CounterBean getCounter() {
        return this.counter;
    }

    public final ArrayList<MultiItemEntity> getItems() {
        return this.items;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427399);
        hideTitleBar();
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new NoopsycheDetailsBackClickListener(this));
        Bundle extras = getIntent().getExtras();
        // getExtras() returns null when the intent carries none, so this screen relies on being
        // opened with a Bundle as Companion.start does.
        String string = extras.getString("ruleid");
        String string2 = extras.getString("groupid");
        StatusBarUtil.setTranslucentForImageView(this, 0, (Toolbar) findViewById(R.id.toolbar_product_detail));
        StatusBarUtil.setLightMode(this);
        // The list must exist before the adapter is built and before the first request, because
        // the observer appends to it.
        this.items = new ArrayList<>();
        ArrayList<MultiItemEntity> arrayList = this.items;
        this.adapter = new NoopsycheDetailsAdapter(arrayList);
        ((PullToRefreshLayout) findViewById(R.id.ptrLayout)).setAdapter(this, this.adapter);
        ((PullToRefreshLayout) findViewById(R.id.ptrLayout)).setLoadMoreEndViewGone(true);
        ((PullToRefreshLayout) findViewById(R.id.ptrLayout)).setPtrListener(new NoopsycheDetailsPtrListener(this, string, string2));
        // This is the initial load; later loads come only through the pull-to-refresh listener.
        fetchRecommendations(string, string2);
        ((LinearLayout) findViewById(R.id.ll_calculate)).setOnClickListener(new NoopsycheDetailsClickListener(this, string, string2));
        ((LinearLayout) findViewById(R.id.ll_earning_calculate)).setOnClickListener(new NoopsycheDetailsCloseListener(this));
        BaseQuickAdapter baseQuickAdapter = this.adapter;
        if (baseQuickAdapter != null) {
            baseQuickAdapter.setOnItemClickListener(new NoopsycheDetailsItemClickListener(this));
        }
    }
}
