/*
 * Button handler for a reward dialog. When the action text equals the gift-claim label, it loads
 * reward info for the stored placement; otherwise it posts REWARD_DIALOG_DISMISS. In both cases
 * the dialog is dismissed afterwards.
 */
package com.obdeno.bookkeeping.ad.view;

import android.view.View;

import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.bean.event.CmdEvent;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

final class RewardDialogClickListener implements View.OnClickListener {
  final String action;
  final BaseActivity activity;
  final String placement;
  final AdDialogs.FullWidthDialog dialog;

  RewardDialogClickListener(String str, BaseActivity baseActivity, String str2,
      AdDialogs.FullWidthDialog fullWidthDialog) {
    action = str;
    activity = baseActivity;
    placement = str2;
    dialog = fullWidthDialog;
  }

  @Override
  public final void onClick(View view) {
    // areEqual handles null, so a null action falls through to the dismiss event.
    if (Intrinsics.areEqual(action, "领取礼包")) {
      AdRewardDialogs.INSTANCE.loadInfoByCategory(activity, placement);
    } else {
      EventBus.getDefault().post(CmdEvent.REWARD_DIALOG_DISMISS);
    }
    dialog.dismiss();
  }
}
