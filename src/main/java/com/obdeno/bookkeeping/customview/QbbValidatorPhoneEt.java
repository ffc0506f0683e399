package com.obdeno.bookkeeping.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row holding a phone or code input (child id et_input) and, for codes, its countdown button.
 */
public class QbbValidatorPhoneEt extends LinearLayout {

    public QbbValidatorPhoneEt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
