/*
 * Drives the withdrawal screen. onCreate registers with EventBus and binds views through initView,
 * which also requests the withdrawal price choices for CashOutDicObserver. loadCoinSummary then
 * requests the coin summary for CashOutInfoObserver. The withdraw button starts dimmed and sends a
 * request only once withdrawAmount is non-null. Nothing in this class sets withdrawAmount, so it
 * must be set from elsewhere in the package. CmdEvent.LOGIN refreshes the name and avatar from
 * UserSettings, and REFRESH_COIN reloads the summary.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.DicInfoByKeyBean;
import com.obdeno.bookkeeping.bean.event.CmdEvent;
import com.obdeno.bookkeeping.customview.DefaultDialog;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.ui.activity.mine.adapter.DicOptionAdapter;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.UserSettings;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the click listener for the back area and the withdraw button.
 */
public class CashOutUI extends BaseActivity implements View.OnClickListener {

    private TextView nameText;
    TextView balanceText;
    TextView incomeText;
    private TextView hintText;

    TextView withdrawButton;
    private SimpleDraweeView avatarView;

    RecyclerView priceRecycler;
    /**
     * Created empty in initView just before loadPriceChoices is called.
     */
    List<DicInfoByKeyBean.ListBean> priceChoices;
    DicOptionAdapter priceAdapter;
    String choiceAmount;
    /**
     * The amount sent when the withdraw button is clicked; while it is null the click is ignored.
     */
    String withdrawAmount;

    private boolean pendingWithdraw = false;

    public static void start(Context context) {
        ActivityNavigator.startActivity(context, CashOutUI.class, false, null);
    }

    /**
     * The loading dialog is made non-cancellable before the request, so the user cannot dismiss it
     * while CashOutObserver, with progress and error display on, waits for the reply.
     */
    private void withdraw(String amount) {
        setLoadingDialogCanCancel(false);
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.withdrawalCash(amount), new CashOutObserver(this, this, true, true), 0L);
    }

    /**
     * Builds a dialog that cannot be cancelled. The confirm and close buttons each get a listener
     * holding the dialog, so the only ways out are those two buttons.
     */
    final void showInsufficientBalanceDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_default_2, null);
        DefaultDialog dialog = new DefaultDialog(this, 0, 0, dialogView, R.style.MyDialog);
        // Views are looked up in dialogView, the layout passed into the dialog.
        TextView cancel = dialogView.findViewById(R.id.dialog_confirm_button);
        ImageView close = dialogView.findViewById(R.id.dialog_close_button);
        TextView title = dialogView.findViewById(R.id.dialog_title);
        TextView contentText = dialogView.findViewById(R.id.dialog_content);
        cancel.setOnClickListener(new CashOutDismissClickListener(this, dialog));
        close.setOnClickListener(new CashOutDialogDismissListener(this, dialog));
        title.setText("余额不足");
        contentText.setText("现金收益不足以提现，快去赚取更多收益吧~");
        dialog.setCancelable(false);
        dialog.show();
    }

    private void loadPriceChoices() {
        // Loads the options stored under the key withdrawalPriceChoice; CashOutDicObserver is
        // created with showProgress and showError both false.
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.getPriceChoicey("withdrawalPriceChoice"), new CashOutDicObserver(this, this, false, false), 0L);
    }

    private void initView() {
        nameText = findViewById(R.id.cash_out_nick_name);
        balanceText = findViewById(R.id.cash_out_balance);
        incomeText = findViewById(R.id.cash_out_income);
        hintText = findViewById(R.id.textView19);
        LinearLayout goBack = findViewById(R.id.linearLayout5);
        goBack.setOnClickListener(this);
        withdrawButton = findViewById(R.id.withdraw_deposit_btn);
        avatarView = findViewById(R.id.cash_out_avatar);
        withdrawButton.setOnClickListener(this);
        // Alpha 0.46 dims the withdraw button when the screen opens.
        withdrawButton.setAlpha(0.46f);
        nameText.setText(UserSettings.getNickname());
        // Name and avatar are first taken from UserSettings here; onEvent repeats this after a
        // LOGIN command.
        avatarView.setImageURI(UserSettings.getAvatarUrl());
        priceChoices = new ArrayList<>();
        priceRecycler = findViewById(R.id.cash_out_price_recycler);
        loadPriceChoices();
    }

    public void loadCoinSummary() {
        XtmHttp.INSTANCE.toSubscribe(App.xtmService.coinJibuInfo(), new CashOutInfoObserver(this, this, true, true), 0L);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearLayout5:
                finish();
                break;
            case R.id.withdraw_deposit_btn:
                if (withdrawAmount != null) {
                    withdraw(withdrawAmount);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_profit_cashout);
        EventBus.getDefault().register(this);
        com.jaeger.library.StatusBarUtil.setColor(this, getResources().getColor(R.color.colorAboutBg));
        com.jaeger.library.StatusBarUtil.setLightMode(this);
        setCashTitleTheme(R.color.colorAboutBg);
        setTitle("提现");
        initView();
        // The coin summary is requested only after initView has bound the views and started the
        // price-choice load.
        loadCoinSummary();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so unregister is only called while this screen is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CmdEvent cmdEvent) {
        // LOGIN re-reads the nickname and avatar URL, REFRESH_COIN repeats the summary request,
        // and other commands are ignored.
        if (cmdEvent == CmdEvent.LOGIN) {
            nameText.setText(UserSettings.getNickname());
            avatarView.setImageURI(UserSettings.getAvatarUrl());
        } else if (cmdEvent == CmdEvent.REFRESH_COIN) {
            loadCoinSummary();
        }
    }
}
