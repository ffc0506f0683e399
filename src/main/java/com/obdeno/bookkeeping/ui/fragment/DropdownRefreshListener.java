/*
 * Turns the month bill list's pull-down gesture into an add-bill shortcut. It ends the refresh
 * animation at once, logs an analytics event and opens the bookkeeping entry screen.
 */
package com.obdeno.bookkeeping.ui.fragment;

import androidx.annotation.NonNull;

import com.obdeno.bookkeeping.ClickEvent;
import com.obdeno.bookkeeping.ui.activity.keepaccounts.KeepAccountsUI;
import com.obdeno.bookkeeping.util.Logger;
import com.umeng.analytics.MobclickAgent;

class DropdownRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
   DropdownRefreshListener(MonthBillFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
      Logger.info("hhh---,onRefresh");
      // Finishing right away means no data is reloaded; the gesture only triggers navigation.
      refreshLayout.finishRefresh();
      MobclickAgent.onEvent(this.fragment.getContext(), ClickEvent.dropdown_addbill.getEventName());
      KeepAccountsUI.launch(this.fragment.getActivity(), "", 0L);
   }

   final MonthBillFragment fragment;
}
