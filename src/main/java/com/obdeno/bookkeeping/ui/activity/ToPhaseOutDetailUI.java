/*
 * Screen showing the detail of one past ranking period. start puts the activity date into the
 * extras, and onCreate reads it back. onCreate then creates an empty item list and wires it into
 * the pull-to-refresh layout with pulling disabled. Finally it requests the detail from the
 * server, and ToPhaseOutDetailObserver receives the reply with this activity as both target and
 * network view.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.content.Context;
import android.os.Bundle;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.ui.adapter.ToPhaseOutDetailAdapter;
import com.obdeno.bookkeeping.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class ToPhaseOutDetailUI extends BaseActivity {
   /**
    * The adapter built in initView receives this same list instance.
    */
   List<MultiItemEntity> items;
   PullToRefreshLayout refreshLayout;

   public static void start(Context context, String activityDate) {
      Bundle bundle = new Bundle();
      // This key must match the one read in onCreate character for character, including its
      // spelling.
      bundle.putString("activitieDate", activityDate);
      ActivityNavigator.startActivity(context, ToPhaseOutDetailUI.class, false, bundle);
   }

   private void initView() {
      this.refreshLayout = (PullToRefreshLayout)this.findViewById(R.id.ptrLayout);
      ToPhaseOutDetailAdapter adapter = new ToPhaseOutDetailAdapter(this.items);
      // The layout is given this activity together with the adapter. Load-more end view, pulling
      // and the show button are then switched off, leaving a static list.
      this.refreshLayout.setAdapter(this, adapter);
      this.refreshLayout.setLoadMoreEndViewGone(true);
      this.refreshLayout.setEnabled(false);
      this.refreshLayout.disableShowButton();
   }

   private void loadDetail(String activityDate) {
      XtmHttp.INSTANCE.toSubscribe(App.xtmService.previousRankingCatalogueDetail(activityDate), new ToPhaseOutDetailObserver(this, this, false, true), 0L);
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout._to_phase_out_detail);
      StatusBarUtil.setColor(this, this.getResources().getColor(R.color.Blue));
      StatusBarUtil.setLightMode(this);
      this.setCashOutTitleTheme(R.color.Blue);
      // The date is read from the extras written by start. Opening the screen any other way leaves
      // no bundle to read.
      String activityDate = this.getIntent().getExtras().getString("activitieDate");
      // The list must exist before initView, which builds the adapter around it. The request comes
      // last, once the layout is wired.
      this.items = new ArrayList<>();
      this.initView();
      this.loadDetail(activityDate);
   }
}
