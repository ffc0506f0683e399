/*
 * A clickable span that opens the agreement screen from its activity. It shows the text in the
 * link colour without an underline.
 */
package com.obdeno.bookkeeping.util;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.obdeno.bookkeeping.ui.activity.longin.AgreementUI;

public final class AgreementLinkSpan extends ClickableSpan {
    final Activity activity;

    AgreementLinkSpan(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AgreementUI.start(this.activity);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Runs the default link styling before the colour and underline overrides, which must come
        // after it to take effect.
        super.updateDrawState(textPaint);
        textPaint.setColor(textPaint.linkColor);
        textPaint.setUnderlineText(false);
    }
}
