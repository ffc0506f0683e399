/*
 * Picker callback that takes the chosen account label and strips every parenthesised part. It then
 * either shows a confirmation dialog for moving the bills to that account or moves them at once.
 */
package com.obdeno.bookkeeping.ui.activity.account;

import com.obdeno.bookkeeping.util.PeriodPicker;
import com.obdeno.bookkeeping.util.UserSettings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class OptionsListener implements PeriodPicker.PickerCallback {
    final TransferAccountClickListener owner;

    OptionsListener(TransferAccountClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onValueSelected(String options) {
        Intrinsics.checkParameterIsNotNull(options, "options");
        // The match is non-greedy, so "Cash(12)(x)" becomes "Cash" instead of losing the text
        // between groups.
        Regex regex = new Regex("\\(.*?\\)");
        String accountName = regex.replace(options, "");
        // A prompt setting of "2" skips the dialog; any other value, including null, shows it.
        if (!Intrinsics.areEqual(UserSettings.getShowPrompt(), String.valueOf(2))) {
            owner.ui.showDialog(accountName);
        } else {
            WaitingAccountBillUI.moveBillsToAccount(owner.ui, accountName);
        }
    }
}
