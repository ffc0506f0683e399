/*
 * Routes taps on child views inside wallet list rows. The wallet area calls
 * AdRewardDialogs.checkLoginAndRefresh, the withdraw link opens cash-out or the WeChat bind
 * prompt, and the detail link opens PresentationDetailedUI.
 */
package com.obdeno.bookkeeping.ui.activity.mine;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.ad.view.AdRewardDialogs;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.UserSettings;

class WalletItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final MyWallet wallet;

    WalletItemClickListener(MyWallet wallet) {
        this.wallet = wallet;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.my_wallet_item_wallet_txt_layout:
                AdRewardDialogs.INSTANCE.checkLoginAndRefresh(wallet);
                break;
            case R.id.my_wallet_item_way_txt:
                // A null or empty WeChat open id leads to the bind dialog instead of cash-out,
                // since withdrawing is offered only once an open id is stored.
                if (TextUtils.isEmpty(UserSettings.getWxOpenId())) {
                    wallet.showBindDialog();
                } else {
                    CashOutUI.start(wallet);
                }
                break;
            case R.id.my_wallet_item_detail_txt:
                ActivityNavigator.startActivity(wallet, PresentationDetailedUI.class, false, null);
                break;
        }
    }
}
