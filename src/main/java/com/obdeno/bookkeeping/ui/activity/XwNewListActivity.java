package com.obdeno.bookkeeping.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.xianwan.sdklibrary.view.AdListActivity;

/**
 * Clicks routed here are ignored; list behaviour comes from AdListActivity.
 */
public class XwNewListActivity extends AdListActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
