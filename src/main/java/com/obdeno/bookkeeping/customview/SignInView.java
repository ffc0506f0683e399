/*
 * Shows six day slots for sign-in progress and marks the first N as signed. Both lists are filled
 * in the same day order after inflation, so index i in each refers to one day, and setSignEvent
 * walks them together to recolour every slot.
 */
package com.obdeno.bookkeeping.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdeno.bookkeeping.R;

import java.util.ArrayList;

public class SignInView extends LinearLayout {
    /**
     * Day text views, index 0 for day 1, kept parallel to signList2.
     */
    private ArrayList<TextView> signList1 = new ArrayList<>();
    private ArrayList<RelativeLayout> signList2 = new ArrayList<>();

    public SignInView(Context context) {
        super(context);
    }

    public SignInView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        signList1.add((TextView) findViewById(R.id.tv_day1));
        signList1.add((TextView) findViewById(R.id.tv_day2));
        signList1.add((TextView) findViewById(R.id.tv_day3));
        signList1.add((TextView) findViewById(R.id.tv_day4));
        signList1.add((TextView) findViewById(R.id.tv_day5));
        signList1.add((TextView) findViewById(R.id.tv_day6));

        signList2.add((RelativeLayout) findViewById(R.id.rl_day1));
        signList2.add((RelativeLayout) findViewById(R.id.rl_day2));
        signList2.add((RelativeLayout) findViewById(R.id.rl_day3));
        signList2.add((RelativeLayout) findViewById(R.id.rl_day4));
        signList2.add((RelativeLayout) findViewById(R.id.rl_day5));
        signList2.add((RelativeLayout) findViewById(R.id.rl_day6));
        // Starts with no day marked.
        setSignEvent(0);
    }

    /**
     * pos is the number of signed days: with pos 3, indexes 0 to 2 are enabled with the first
     * colour and 3 to 5 are disabled with the second. Zero or negative marks none, and any value
     * of six or more marks all six.
     */
    public void setSignEvent(int pos) {
        for (int i = 0; i < signList1.size(); i++) {
            if (i < pos) {
                signList1.get(i).setEnabled(true);
                signList2.get(i).setBackgroundColor(Color.parseColor("#FF6A17"));
            } else {
                signList1.get(i).setEnabled(false);
                signList2.get(i).setBackgroundColor(Color.parseColor("#EBD394"));
            }
        }
    }
}
