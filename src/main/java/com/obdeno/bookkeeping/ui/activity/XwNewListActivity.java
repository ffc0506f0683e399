/*
 * Extends the XWUtils ad list screen with one extra padded text label, added with addContentView;
 * tapping it, the only click this class handles, opens XwRevenueBreakdownActivity.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xianwan.sdklibrary.view.AdListActivity;

public class XwNewListActivity extends AdListActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, XwRevenueBreakdownActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView breakdown = new TextView(this);
        breakdown.setText("收益明细");
        breakdown.setPadding(30, 30, 30, 30);
        breakdown.setOnClickListener(this);
        // addContentView adds the label on top of the existing SDK content instead of replacing
        // it.
        addContentView(breakdown, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
