/*
 * Screen listing results for one bank id passed in the launch bundle. Companion.launch stores the
 * id under the bank-id key; onCreate reads it back, prepares a RecyclerView with an empty
 * SearchListAdapter, and then requests items for that id through SearchResultBankObserver. Item
 * clicks, the back icon and the constraint button are wired to separate listener classes that each
 * receive this activity. keyword, bankId and viewMode are exposed through getters and setters for
 * those collaborators; onCreate sets none of them from the intent.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.ui.adapter.SearchListAdapter;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.widget.NoDoubleClickKt;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchResultUI extends BaseActivity {
    /**
     * Key shared by Companion.launch and onCreate; both must use it for the id to arrive.
     */
    private static final String BUNDLE_KEY_BANK_ID = "bankid";
    public static final Companion Companion = new Companion(null);
    private SearchListAdapter adapter;
    private String bankId;
    private String keyword;
    /**
     * Defaults to 2 until setViewMode is called.
     */
    private Integer viewMode = 2;

    /**
     * Subscribes the by-bank-id request, passing this activity as both owner and net view with
     * both observer flags false.
     */
    private final void loadByBankId(String str) {
        XtmHttp.INSTANCE.toSubscribe(App.Companion.getXtmService().getByBankId(str), new SearchResultBankObserver(this, this, false, false), 0L);
    }

    public final Integer getViewMode() {
        return this.viewMode;
    }

    public final void setViewMode(Integer num) {
        this.viewMode = num;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final void setKeyword(String str) {
        this.keyword = str;
    }

    public final String getBankId() {
        return this.bankId;
    }

    public final void setBankId(String str) {
        this.bankId = str;
    }

    public final SearchListAdapter getAdapter() {
        return this.adapter;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null id is stored as-is; onCreate then reads null and starts neither the request nor
         * the listeners.
         */
        public final void launch(Context context, String str) {
            Bundle bundle = new Bundle();
            bundle.putString(SearchResultUI.BUNDLE_KEY_BANK_ID, str);
            ActivityNavigator.startActivity(context, SearchResultUI.class, false, bundle);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search_result_ui);
        hideTitleBar();
        Intent intent = getIntent();
        Bundle extras2 = intent.getExtras();
        // Stays null when the intent has no extras or no entry under the bank-id key.
        String str = null;
        if (extras2 != null) {
            str = extras2.getString(BUNDLE_KEY_BANK_ID);
        }
        StatusBarUtil.setTranslucentForImageView(this, 0, (Toolbar) findViewById(R.id.toolbar_product_detail));
        StatusBarUtil.setLightMode(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, so no rows show until the by-bank request
        // returns.
        ArrayList<MultiItemEntity> arrayList = new ArrayList<>();
        this.adapter = new SearchListAdapter(arrayList);
        RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.rv_view);
        recyclerView2.setAdapter(this.adapter);
        ((RecyclerView) findViewById(R.id.rv_view)).setHasFixedSize(true);
        RecyclerView recyclerView3 = (RecyclerView) findViewById(R.id.rv_view);
        recyclerView3.setNestedScrollingEnabled(false);
        // The request and all three listeners are set up only when an id was found.
        if (str != null) {
            loadByBankId(str);
            SearchListAdapter searchListAdapter = this.adapter;
            if (searchListAdapter != null) {
                searchListAdapter.setOnItemClickListener(new SearchResultItemClickListener(this));
            }
            ImageView imageView = (ImageView) findViewById(R.id.iv_back);
            // The back icon and the constraint button each get their own action object holding
            // this activity.
            NoDoubleClickKt.setNoDoubleClickListener(imageView, new SearchResultFinishAction(this));
            Button button = (Button) findViewById(R.id.bt_constraint);
            NoDoubleClickKt.setNoDoubleClickListener(button, new SearchResultProductDetailAction(this));
            return;
        }
        throw null;
    }

    /**
     * Static shortcut to Companion.launch for Java callers.
     */
    public static void launch(Context context, String bankId) {
        Companion.launch(context, bankId);
    }
}
