/*
 * Screen listing past PK ranking periods. onCreate sets the title and blue status bar and creates
 * the list of ListBean entries. It hands that list to a ToPhaseOutAdapter in a pull-to-refresh
 * layout with pulling disabled, attaches an item click listener and loads the "GoldPkBanner"
 * banner. Last, it requests the catalogue from the server through ToPhaseOutObserver.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.content.Context;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.ad.view.AdBannerLayout;
import com.obdeno.bookkeeping.bean.ToPhaseOutBean;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.ui.adapter.ToPhaseOutAdapter;
import com.obdeno.bookkeeping.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class ToPhaseOutUI extends BaseActivity {
   /**
    * Shared by reference with the ToPhaseOutAdapter created in initView.
    */
   List<ToPhaseOutBean.ListBean> items;
   PullToRefreshLayout refreshLayout;

   public static void start(Context context) {
      // The screen needs no extras, so no bundle is passed.
      ActivityNavigator.startActivity(context, ToPhaseOutUI.class, false, (Bundle)null);
   }

   private void initView() {
      this.refreshLayout = (PullToRefreshLayout)this.findViewById(R.id.ptrLayout);
      BaseQuickAdapter<ToPhaseOutBean.ListBean, BaseViewHolder> adapter = new ToPhaseOutAdapter(R.layout.to_phase_out_item, this.items);
      this.refreshLayout.setAdapter(this, adapter);
      this.refreshLayout.setLoadMoreEndViewGone(true);
      this.refreshLayout.setEnabled(false);
      this.refreshLayout.disableShowButton();
      // Item clicks go to ToPhaseOutItemClickListener, which keeps a reference to this activity.
      adapter.setOnItemClickListener(new ToPhaseOutItemClickListener(this));
      ((AdBannerLayout)this.findViewById(R.id.abl_banner)).loadBanner(this, "GoldPkBanner", 330, 220, null);
   }

   private void loadData() {
      XtmHttp.INSTANCE.toSubscribe(App.xtmService.previousRankingCatalogue(), new ToPhaseOutObserver(this, this, false, true), 0L);
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout._to_phase_out);
      this.setTitle("往期PK排行榜");
      StatusBarUtil.setColor(this, this.getResources().getColor(R.color.Blue));
      StatusBarUtil.setLightMode(this);
      this.setCashOutTitleTheme(R.color.Blue);
      // The list must be created before initView passes it to the adapter. The catalogue request
      // is made only after the layout and the click listener are in place.
      this.items = new ArrayList<>();
      this.initView();
      this.loadData();
   }
}
