/*
 * Wallet screen that lists coin and cash entries and leads to cash-out. Loading runs in two steps.
 * First, loadGoldInfo fetches the coin summary, and GoldInfoObserver appends it to items and then
 * calls loadWalletList. Second, MyWalletObserver appends the page of records and hands items to
 * the refresh layout. items is shared with the adapter and both observers, so it must exist before
 * initList builds the adapter. The activity also listens on EventBus for coin-refresh commands and
 * for WeChat authorization results, which lead to binding and then CashOutUI.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.bean.event.WeixinLoginReturnEvent;
import com.obdeno.bookkeeping.customview.DefaultDialog;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.login.LoginPresenter;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.ui.activity.mine.adapter.MyWalletAdapter;
import com.obdeno.bookkeeping.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWallet extends BaseActivity implements View.OnClickListener {
    /**
     * Package-visible so the observers can push results or errors into it.
     */
    PullToRefreshLayout refreshLayout;
    /**
     * GoldInfoObserver adds the summary entry and only then calls loadWalletList, so the summary
     * sits ahead of the record entries in this list.
     */
    List<MultiItemEntity> items;
    private MyWalletAdapter adapter;
    private LinearLayout emptyView;

    private LoginPresenter weixinLoginHelper;

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, MyWallet.class, false, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_mywallet);
        transparentBgEnable();
        // Registered here and unregistered in onDestroy, so the subscriber methods below receive
        // events only while the activity exists.
        EventBus.getDefault().register(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.general_translucent_FF04676a));
        items = new ArrayList<>();
        initList();
        loadGoldInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新金币
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CmdEvent event) {
        if (event == CmdEvent.REFRESH_COIN) {
            // Clearing before reloading keeps the list from holding two summaries.
            // notifyDataSetChanged runs at once, so the list shows empty until the new replies
            // append to items.
            items.clear();
            loadGoldInfo();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Priority 1 lets this subscriber receive the event ahead of default-priority subscribers on
     * the same thread mode.
     */
    @Subscribe(priority = 1)
    public void onEvent(WeixinLoginReturnEvent event) {
        // The code from the WeChat response is sent to bind the account; on success,
        // WalletCashOutCallback opens the cash-out screen.
        weixinLoginHelper = new LoginPresenter(new WalletCashOutCallback(this), this);
        weixinLoginHelper.bindWechat(event.getResp().code, "bk");
    }

    /**
     * Package-visible so WalletItemClickListener can call it when no WeChat open id is stored.
     */
    final void showBindDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_next_gold_exchange, null);
        DefaultDialog defaultDialog = new DefaultDialog(this, 0, 0, view, R.style.MyDialog);
        TextView rightMenu = view.findViewById(R.id.tv_morerighticonContentMenu);
        TextView centerMenu = view.findViewById(R.id.tv_morecentericonContentMenu);
        TextView limitText = view.findViewById(R.id.tv_dialog_tip);
        ImageView deleteIcon = view.findViewById(R.id.rightdeleteIcon);

        rightMenu.setText("去绑定");
        // The right button sends a WeChat authorization request and closes the dialog; this class
        // handles the reply in its WeixinLoginReturnEvent subscriber.
        rightMenu.setOnClickListener(new WeixinUnbindClickListener(this, defaultDialog));
        deleteIcon.setOnClickListener(new DialogDismissClickListener(this, defaultDialog));

        centerMenu.setText("请先绑定微信号");
        limitText.setText("请先绑定微信号，绑定微信号后即可进行以下操作。");
        // Not cancelable, so back presses and outside touches do not close it; the two listeners
        // set above dismiss it.
        defaultDialog.setCancelable(false);
        defaultDialog.show();
    }

    private void loadGoldInfo() {
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.coinJibuInfo(), new GoldInfoObserver(this, this, false, false), 0L);
    }

    private void initList() {
        LinearLayout returnLayout = (LinearLayout) findViewById(R.id.layout_actionBarBack);
        returnLayout.setOnClickListener(this);
        emptyView = (LinearLayout) findViewById(R.id.emtyView);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refreshWallet);
        // The adapter wraps the same items list the observers append to, so setResultData and
        // notifyDataSetChanged see their changes.
        adapter = new MyWalletAdapter(items, this);
        refreshLayout.setAdapter(this, adapter);
        refreshLayout.setLoadMoreEndViewGone(true);
        // Refreshing is switched off; in this class, reloads start only from onCreate and the
        // REFRESH_COIN event.
        refreshLayout.setEnabled(false);
        refreshLayout.disableShowButton();
        adapter.setOnItemChildClickListener(new WalletItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_actionBarBack:
                finish();
                break;
        }
    }

    public void loadWalletList() {
        // Requests the page given by the refresh layout's current page index; MyWalletObserver
        // appends the result to items.
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.getCashAndCoinCashList(refreshLayout.getPageIndex()), new MyWalletObserver(this, this, false, false), 0L);
    }
}
