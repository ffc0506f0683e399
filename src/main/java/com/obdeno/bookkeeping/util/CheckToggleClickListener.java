/*
 * Toggles a prompt setting on each click, keeping the state in a BooleanRef shared with the
 * listener's creator.
 */
package com.obdeno.bookkeeping.util;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Ref.BooleanRef;

final class CheckToggleClickListener implements View.OnClickListener {

    final ImageView checkView;

    final BooleanRef flag;

    CheckToggleClickListener( ImageView checkView, BooleanRef flag) {
        this.checkView = checkView;
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        // The view and the stored setting take the flag's value before it flips, so flag true
        // gives selected and "1", then false.
        checkView.setSelected(flag.element);
        UserSettings.setShowPrompt(flag.element ? String.valueOf(1) : String.valueOf(0));
        flag.element = !flag.element;
    }

}
