/*
 * Click handler for a search history tag that picks a screen by type: "1" opens the search result
 * screen for the id, "2" opens the product detail screen from the bean's id, detail type and
 * detail link, and any other type, null included, opens the vague search result screen for the tab
 * name. Each screen is started from the adapter's activity.
 */
package com.obdeno.bookkeeping.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.bean.AdHistoryBean;
import com.obdeno.bookkeeping.ui.activity.ProductDetailUI;
import com.obdeno.bookkeeping.ui.activity.SearchResultUI;
import com.obdeno.bookkeeping.ui.activity.VagueSearchResultUI;
import com.obdeno.bookkeeping.util.ScreenUtil;

import kotlin.jvm.internal.Intrinsics;

public final class SearchWealthClickListener implements View.OnClickListener {
    final String type;
    final String id;
    final AdHistoryBean.TabHistoryBean bean;
    final String tabName;
    final SearchWealthManagementAdapter adapter;
    final ScreenUtil helper;
    final ViewGroup.MarginLayoutParams layoutParams;
    
    SearchWealthClickListener(String type, String id, AdHistoryBean.TabHistoryBean bean, String tabName, SearchWealthManagementAdapter adapter, ScreenUtil helper, ViewGroup.MarginLayoutParams layoutParams) {
        this.type = type;
        this.id = id;
        this.bean = bean;
        this.tabName = tabName;
        this.adapter = adapter;
        this.helper = helper;
        this.layoutParams = layoutParams;
    }
    
    public void onClick(View view) {
        String clickType = this.type;
        if (clickType != null) {
            // The switch first matches on String.hashCode() and then confirms with equals:
            // "1".hashCode() is 49 and "2".hashCode() is 50, since a one-character string hashes
            // to its char code.
            int typeHash = clickType.hashCode();
            switch (typeHash) {
                case 49:
                    // A different string that also hashes to 49 fails equals and breaks out to the
                    // fallback below.
                    if (clickType.equals("1")) {
                        SearchResultUI.Companion searchCompanion = SearchResultUI.Companion;
                        BaseActivity searchActivity = SearchWealthManagementAdapter.getActivity(adapter);
                        String searchId = id;
                        Intrinsics.checkExpressionValueIsNotNull(searchId, "id");
                        searchCompanion.launch(searchActivity, searchId);
                        return;
                    }
                    break;
                case 50:
                    if (clickType.equals("2")) {
                        // Unlike the "1" branch, this one uses the bean's own id, not the id
                        // field.
                        ProductDetailUI.Companion companion = ProductDetailUI.companion;
                        BaseActivity activity = SearchWealthManagementAdapter.getActivity(adapter);
                        AdHistoryBean.TabHistoryBean it = bean;
                        String id = it.getId();
                        Intrinsics.checkExpressionValueIsNotNull(id, "it.id");
                        AdHistoryBean.TabHistoryBean tab = bean;
                        int type = tab.DetailsType;
                        String link = tab.DetailsLink;
                        // A null bean id or DetailsLink throws before the detail screen starts.
                        Intrinsics.checkExpressionValueIsNotNull(link, "it.DetailsLink");
                        companion.start(activity, id, type, link);
                        return;
                    }
            }
        }

        // Reached for null, unknown or hash-colliding types; a null tabName throws here.
        VagueSearchResultUI.Companion vagueCompanion = VagueSearchResultUI.companion;
        BaseActivity vagueActivity = SearchWealthManagementAdapter.getActivity(adapter);
        String name = tabName;
        Intrinsics.checkExpressionValueIsNotNull(name, "tabName");
        vagueCompanion.start(vagueActivity, name);
    }
}
