package com.obdeno.bookkeeping.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row holding a password or name input; the screens look the input up by its id.
 */
public class QbbValidatorEtPassWord extends LinearLayout {

    public QbbValidatorEtPassWord(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
