/*
 * A clickable span that opens the agreement screen, not a separate page, from its activity. It is
 * drawn in the link colour with no underline.
 */
package com.obdeno.bookkeeping.util;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.obdeno.bookkeeping.ui.activity.longin.AgreementUI;

public final class PolicyClickableSpan extends ClickableSpan {
    final Activity activity;

    PolicyClickableSpan(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AgreementUI.start(this.activity);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // The default link style is applied first so that the colour and underline settings below
        // override it.
        super.updateDrawState(textPaint);
        textPaint.setColor(textPaint.linkColor);
        textPaint.setUnderlineText(false);
    }
}
