/*
 * Search screen for wealth-management products that shows either saved search history or an empty
 * placeholder before a keyword is searched. initViews loads the history from UserSettings,
 * attaches a SearchWealthManagementAdapter over itemList to the PullToRefreshLayout, and connects
 * the cancel button, editor action, text watcher and item clicks to helper listener classes. Those
 * helpers reach back through the static refreshList and searchKeyword bridges and the getters,
 * because populateList and requestSearch are private. itemList is the one list both the adapter
 * and the layout use, so populateList clears and refills it in place instead of replacing it.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.AdHistoryBean;
import com.obdeno.bookkeeping.bean.NoDataBean;
import com.obdeno.bookkeeping.bean.SearchHistoryBean;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.ui.adapter.SearchWealthManagementAdapter;
import com.obdeno.bookkeeping.util.ActivityNavigator;
import com.obdeno.bookkeeping.util.UserSettings;
import com.obdeno.bookkeeping.widget.ClickToClearEditText;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchWealthManagementUI extends BaseActivity {

    public static final Companion Companion = new Companion(null);
    private SearchWealthManagementAdapter adapter;
    private ArrayList<AdHistoryBean.TabHistoryBean> historyList;
    private ArrayList<MultiItemEntity> itemList;
    private String keyword = "";

    /**
     * Rebuilds itemList to hold exactly one entry, a SearchHistoryBean wrapping historyList when
     * it has items and otherwise a NoDataBean, then pushes it to the layout with 100 as the last
     * argument. For example a null or empty history yields a single placeholder row.
     */
    private final void populateList() {
        ArrayList<MultiItemEntity> arrayList = this.itemList;
        if (arrayList != null) {
            // Clearing first keeps repeated calls from stacking entries.
            arrayList.clear();
        }
        ArrayList<AdHistoryBean.TabHistoryBean> arrayList2 = this.historyList;
        // show the search history when there is one, otherwise the empty placeholder
        MultiItemEntity multiItemEntity;
        if (arrayList2 != null && arrayList2.size() > 0) {
            SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
            searchHistoryBean.setListData(this.historyList);
            multiItemEntity = searchHistoryBean;
        } else {
            multiItemEntity = new NoDataBean();
        }
        ArrayList<MultiItemEntity> arrayList3 = this.itemList;
        if (arrayList3 != null) {
            arrayList3.add(multiItemEntity);
        }
        ((PullToRefreshLayout) findViewById(R.id.ptrLayout)).setResultData(this, this.itemList, 100);
    }

    private final void initViews() {
        // itemList must exist before the adapter is built, since the adapter is given this same
        // list.
        this.itemList = new ArrayList<>();
        // History is read only here; refreshList rebuilds from this field and does not reload it
        // from UserSettings.
        this.historyList = (ArrayList<AdHistoryBean.TabHistoryBean>) UserSettings.getSearchHistory();
        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(new SearchWealthManagementBackClickListener(this));
        ArrayList<MultiItemEntity> arrayList3 = this.itemList;
        if (arrayList3 == null) {
            throw null;
        }
        SearchWealthManagementUI searchWealthManagementUI = this;
        this.adapter = new SearchWealthManagementAdapter(arrayList3, searchWealthManagementUI);
        ((PullToRefreshLayout) findViewById(R.id.ptrLayout)).setAdapter(searchWealthManagementUI, this.adapter);
        ((PullToRefreshLayout) findViewById(R.id.ptrLayout)).setLoadMoreEndViewGone(true);
        ((PullToRefreshLayout) findViewById(R.id.ptrLayout)).disableShowButton();
        ((PullToRefreshLayout) findViewById(R.id.ptrLayout)).setEnabled(false);
        ((PullToRefreshLayout) findViewById(R.id.ptrLayout)).setPtrListener(new SearchWealthManagementPtrListener(this));
        // The first fill runs after the adapter and layout settings are in place, so the history
        // or placeholder shows at once.
        populateList();
        ClickToClearEditText clickToClearEditText = (ClickToClearEditText) findViewById(R.id.ed_top_edittext);
        // Focusing the search field and forcing the soft keyboard visible lets the user type
        // straight away.
        focusEditText(clickToClearEditText);
        ((ClickToClearEditText) findViewById(R.id.ed_top_edittext)).setOnEditorActionListener(new SearchWealthManagementEditorActionListener(this));
        BaseQuickAdapter baseQuickAdapter = this.adapter;
        if (baseQuickAdapter == null) {
            throw null;
        }
        // Taps on a row and taps on child views inside a row go to separate listeners.
        baseQuickAdapter.setOnItemClickListener(new WealthSearchItemClickListener(this));
        BaseQuickAdapter baseQuickAdapter2 = this.adapter;
        if (baseQuickAdapter2 != null) {
            baseQuickAdapter2.setOnItemChildClickListener(new SearchWealthItemChildClickListener(this));
        }
        ((ClickToClearEditText) findViewById(R.id.ed_top_edittext)).addTextChangedListener(new SearchWealthTextWatcher(this));
    }

    public final void focusEditText(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Applies to the whole window, so the keyboard is shown whenever this window gains input
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final void setKeyword(String str) {
        this.keyword = str;
    }

    public final ArrayList<MultiItemEntity> getItemList() {
        return this.itemList;
    }

    public final ArrayList<AdHistoryBean.TabHistoryBean> getHistoryList() {
        return this.historyList;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search_wealth_management_ui);
        hideTitleBar();
        StatusBarUtil.setTranslucentForImageView(this, 0, (Toolbar) findViewById(R.id.toolbar_product_list));
        StatusBarUtil.setLightMode(this);
        initViews();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void launch(Context context) {
            ActivityNavigator.startActivity(context, SearchWealthManagementUI.class, false, null);
        }
    }

    /**
     * Static bridge so the helper classes can trigger the private populateList.
     */
    public static final void refreshList(SearchWealthManagementUI wealthManagementUI) {
        wealthManagementUI.populateList();
    }

    /**
     * Static bridge to the private requestSearch.
     */
    public static final void searchKeyword(SearchWealthManagementUI wealthManagementUI, String str) {
        wealthManagementUI.requestSearch(str);
    }

    private final void requestSearch(String str) {
        // Sends the keyword with a fixed second argument "2"; the reply goes to
        // SearchWealthManagementObserver with both flags false.
        XtmHttp.INSTANCE.toSubscribe(App.Companion.getXtmService().financeSeach(str, "2"), new SearchWealthManagementObserver(this, this, false, false), 0L);
    }
}
