package com.obdeno.bookkeeping.ui.activity.mine.marker;

import android.annotation.SuppressLint;
import android.widget.TextView;

import c.f.a.a.c.i_2;
import c.f.a.a.d.j;
import c.f.a.a.f.c_2;
import c.f.a.a.l.f_2;

import java.math.BigDecimal;

/**
 * Lint check suppressed: this view has no (Context, AttributeSet) constructor, so it can only be
 * created from code.
 */
@SuppressLint("ViewConstructor")
public class PieMarkerView extends i_2 {

    private TextView dayText;
    private TextView amountText;

    protected PieMarkerView() {
        super(null, 0);
    }

    // runs every time the marker is redrawn, updates its content (user-interface)
    @Override
    @SuppressLint("SetTextI18n")
    public void a(j e, c_2 highlight) {
        super.a(e, highlight);
        try {
            // An amount of exactly zero shows "暂无数据" (no data) instead of "支出：0.00元".
            if (e.c() == 0) {
                amountText.setText("暂无数据");
            } else {
                amountText.setText(formatAmount(e.c(), "支出："));
            }
            // e.d() is truncated and then shifted by one, so 0 shows "1日" and 4.9 shows "5日".
            dayText.setText(String.valueOf((int) e.d() + 1).concat("日"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.a(e, highlight);
    }

    /**
     * The float's exact binary value is rounded half-up to two places, e.g. (3.5f, "支出：") gives
     * "支出：3.50元".
     */
    public String formatAmount(float amount, String prefix) {
        return prefix + new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "元";
    }

    @Override
    public f_2 getOffset() {
        return new f_2(-(getWidth() / 2), -getHeight());
    }
}
