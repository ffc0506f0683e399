/*
 * A clickable text span that opens the agreement screen for the activity it was built with. It is
 * drawn in the paint's link colour with no underline.
 */
package com.obdeno.bookkeeping.util;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.obdeno.bookkeeping.ui.activity.longin.AgreementUI;

public final class AgreementClickableSpan extends ClickableSpan {
    final Activity activity;

    AgreementClickableSpan(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AgreementUI.start(this.activity);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // The base call applies the default link style first, and the next two lines then override
        // its colour and underline.
        super.updateDrawState(textPaint);
        textPaint.setColor(textPaint.linkColor);
        textPaint.setUnderlineText(false);
    }
}
