/*
 * Shows a fixed list of account kinds to choose from when adding an account. onCreate inflates the
 * layout and calls initViews. initViews creates the items list, binds an AddAccountAdapter over it
 * to the PullToRefreshLayout and sets up that layout. It then has populateList fill the list from
 * the AppConfig category names, split under two section headers. Row taps go to
 * AccountTypeItemClickListener, and the back row finishes the activity through CloseTypeListener.
 */
package com.obdeno.bookkeeping.ui.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.AddAccountOneBean;
import com.obdeno.bookkeeping.bean.AddAccountTwoBean;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.ui.adapter.AddAccountAdapter;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.AppConfig;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddAccountTypeUI extends BaseActivity {
    /**
     * Section headers and category entries in display order. It stays null until initViews creates
     * it, and every use throws NullPointerException if that order is broken.
     */
    private ArrayList<MultiItemEntity> items;

    /**
     * Builds the rows: the first header, then one AddAccountTwoBean per category name, with the
     * second header inserted right after index 4. With seven names the list becomes header,
     * entries 0-4, header, entries 5-6, nine rows in all; with five or fewer names the second
     * header is never added.
     */
    private final void populateList() {
        ArrayList<MultiItemEntity> arrayList = this.items;
        if (arrayList == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        arrayList.add(new AddAccountOneBean("资金账户"));
        int size = AppConfig.INSTANCE.getCategoryNames().size();
        for (int i = 0; i < size; i = i + 1) {
            ArrayList<MultiItemEntity> arrayList2 = this.items;
            if (arrayList2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The index fills the first argument and, as text, the third. -1 sits where
            // ConfirmAccountListener passes an existing account id, and the last field is left
            // empty.
            arrayList2.add(new AddAccountTwoBean(i, AppConfig.INSTANCE.getCategoryNames().get(i), String.valueOf(i), -1L, ""));
            // Second section header follows the fifth entry
            if (i == 4) {
                ArrayList<MultiItemEntity> arrayList3 = this.items;
                if (arrayList3 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                arrayList3.add(new AddAccountOneBean("金融账户"));
            }
        }
        PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.ptrLayout);
        if (pullToRefreshLayout != null) {
            pullToRefreshLayout.setResultData(this, this.items, 100);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    private final void initViews() {
        ((LinearLayout) findViewById(R.id.ll_back)).setOnClickListener(new CloseTypeListener(this));
        // The list must exist before the adapter is built on it; populateList later adds to this
        // same field.
        this.items = new ArrayList<>();
        ArrayList<MultiItemEntity> arrayList = this.items;
        if (arrayList == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        BaseQuickAdapter<MultiItemEntity, BaseViewHolder> mAdapter = new AddAccountAdapter(arrayList, this);
        PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.ptrLayout);
        if (pullToRefreshLayout == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        pullToRefreshLayout.setAdapter(this, mAdapter);
        PullToRefreshLayout pullToRefreshLayout2 = (PullToRefreshLayout) findViewById(R.id.ptrLayout);
        if (pullToRefreshLayout2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        pullToRefreshLayout2.setLoadMoreEndViewGone(true);
        PullToRefreshLayout pullToRefreshLayout3 = (PullToRefreshLayout) findViewById(R.id.ptrLayout);
        if (pullToRefreshLayout3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        pullToRefreshLayout3.disableShowButton();
        PullToRefreshLayout pullToRefreshLayout4 = (PullToRefreshLayout) findViewById(R.id.ptrLayout);
        if (pullToRefreshLayout4 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        pullToRefreshLayout4.setEnabled(false);
        // Rows are added only after the adapter and layout settings are in place, and are then
        // handed over through setResultData.
        populateList();
        // The item click listener is attached last, after the rows exist.
        mAdapter.setOnItemClickListener(new AccountTypeItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427359);
        hideTitleBar();
        StatusBarUtil.setTranslucentForImageView(this, 0, (Toolbar) findViewById(R.id.toolbar_product_detail));
        StatusBarUtil.setLightMode(this);
        // initViews must run after setContentView, because every view it touches is looked up with
        // findViewById.
        initViews();
    }

    /**
     * Holder for start, built once through the DefaultConstructorMarker constructor into the
     * static launcher field.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Opens the activity with no extras; nothing in this class reads the intent.
            ActivityNavigator.startActivity(context, AddAccountTypeUI.class, false, null);
        }
    }

    /**
     * Shared instance, so callers write AddAccountTypeUI.launcher.start(context).
     */
    public static final Launcher launcher = new Launcher(null);
}
