/*
 * Activity that runs the recommendation question flow. Companion.open starts it only for logged-in
 * users and sends everyone else to phone login. onCreate sets the layout and status bar, then
 * setupViews builds the item list and adapter, disables pulling, and wires the close, refresh, tag
 * and item listeners. setupViews also asks for the first question with an empty argument. The
 * first question is answered through NoopsycheDataObserver and an answer through
 * NoopsycheProductObserver. The static loadFirstQuestion and loadAnswer let other classes reach
 * those private requests.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.ui.activity.longin.LoginByPhoneUI;
import com.obdeno.bookkeeping.ui.adapter.NoopsycheAdapter;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.UserSettings;

import java.util.ArrayList;

public final class NoopsycheUI extends BaseActivity {
    public static final Companion companion = new Companion();
    /**
     * Both static fields refer to the same Companion instance.
     */
    public static final Companion Companion = companion;
    private ArrayList<MultiItemEntity> items;

    public static final class Companion {
        private Companion() {
        }

        public final void open(Context context) {
            if (UserSettings.isLoggedIn()) {
                ActivityNavigator.startActivity(context, NoopsycheUI.class, false, null);
            } else {
                // Logged-out users reach the login screen instead, and this activity is not
                // started.
                LoginByPhoneUI.start(context, "");
            }
        }
    }

    public static final void loadAnswer(NoopsycheUI noopsycheUI, String str) {
        noopsycheUI.requestAnswer(str);
    }

    private final void requestAnswer(String str) {
        XtmHttp.INSTANCE.toSubscribe(App.Companion.getXtmService().intelligentRecomAnswer(str), new NoopsycheProductObserver(this, this, false, false), 0L);
    }

    public static final void loadFirstQuestion(NoopsycheUI noopsycheUI, String str) {
        noopsycheUI.requestFirstQuestion(str);
    }

    private final void requestFirstQuestion(String str) {
        XtmHttp.INSTANCE.toSubscribe(App.Companion.getXtmService().intelligentRecomFirst(str), new NoopsycheDataObserver(this, this, false, false), 0L);
    }

    private final void setupViews() {
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new NoopsycheCloseListener(this));
        // The list is created before the adapter so the adapter and the observers share it.
        this.items = new ArrayList<>();
        ArrayList<MultiItemEntity> arrayList = this.items;
        NoopsycheAdapter noopsycheAdapter = new NoopsycheAdapter(arrayList, this);
        ((PullToRefreshLayout) findViewById(R.id.ptrLayout)).setAdapter(this, noopsycheAdapter);
        ((PullToRefreshLayout) findViewById(R.id.ptrLayout)).setLoadMoreEndViewGone(true);
        ((PullToRefreshLayout) findViewById(R.id.ptrLayout)).disableShowButton();
        ((PullToRefreshLayout) findViewById(R.id.ptrLayout)).setEnabled(false);
        ((PullToRefreshLayout) findViewById(R.id.ptrLayout)).setPtrListener(new NoopsycheRefreshListener(this));
        // The empty string is the argument for the very first question of the flow.
        requestFirstQuestion("");
        noopsycheAdapter.setClickListener(new NoopsycheTagClickListener(this));
        noopsycheAdapter.setOnItemClickListener(new NoopsycheRestartItemClickListener(this));
        noopsycheAdapter.setOnItemChildClickListener(new NoopsycheItemChildClickListener(this));
    }

    public final ArrayList<MultiItemEntity> getItems() {
        return this.items;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427398);
        hideTitleBar();
        StatusBarUtil.setTranslucentForImageView(this, 0, (Toolbar) findViewById(R.id.toolbar_product_detail));
        StatusBarUtil.setLightMode(this);
        // setupViews runs after setContentView because it looks up views by id.
        setupViews();
    }
}
