/*
 * Screen listing fuzzy search results for one bank id. Companion.start stores the id under
 * "bankid", and onCreate reads it back. onCreate sets up a translucent toolbar and a back button,
 * builds an empty item list shown by VagueSearchListAdapter in a pull-to-refresh layout with
 * pulling disabled, and then requests results. getResultList exposes that same list instance to
 * other classes.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jaeger.library.StatusBarUtil;
import com.obdeno.bookkeeping.App;
import com.obdeno.bookkeeping.BaseActivity;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.customview.refreshLayout.PullToRefreshLayout;
import com.obdeno.bookkeeping.network.XtmHttp;
import com.obdeno.bookkeeping.ui.adapter.VagueSearchListAdapter;
import com.obdeno.bookkeeping.util.ActivityNavigator;

import java.util.ArrayList;

public final class VagueSearchResultUI extends BaseActivity {
   /**
    * Single instance through which callers reach start without creating the activity themselves.
    */
   public static final VagueSearchResultUI.Companion companion = new VagueSearchResultUI.Companion();
   private VagueSearchListAdapter adapter;
   private ArrayList<MultiItemEntity> items;

   private final void loadSearchResults(String bankId) {
      // Every search sends the fixed value "1" alongside the bank id. The reply goes to
      // VagueSearchObserver, which receives this activity as both its target and its network view.
      XtmHttp.INSTANCE.toSubscribe(App.Companion.getXtmService().financeVagueSeach(bankId, "1"), new VagueSearchObserver(this, this, false, false), 0L);
   }

   /**
    * Returns the live list, not a copy. It is null until onCreate has run.
    */
   public final ArrayList<MultiItemEntity> getResultList() {
      return this.items;
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout._activity_vague_search_result_list);
      this.hideTitleBar();
      Intent intent = this.getIntent();
      Bundle extras = intent.getExtras();
      String bankId;
      // Without extras the id stays null, and onCreate throws further down.
      if (extras != null) {
         bankId = extras.getString("bankid");
      } else {
         bankId = null;
      }

      StatusBarUtil.setTranslucentForImageView(this, 0, (Toolbar)this.findViewById(R.id.toolbar_product_detail));
      StatusBarUtil.setLightMode(this);
      ((ImageView)this.findViewById(R.id.iv_back)).setOnClickListener(new SearchBackListener(this));
      this.items = new ArrayList<>();
      // The adapter and getResultList share this one list instance.
      ArrayList<MultiItemEntity> itemList = this.items;

      this.adapter = new VagueSearchListAdapter(itemList);
      PullToRefreshLayout layout = (PullToRefreshLayout)this.findViewById(R.id.ptrLayout);
      layout.setAdapter(this, this.adapter);
      layout = (PullToRefreshLayout)this.findViewById(R.id.ptrLayout);
      layout.setLoadMoreEndViewGone(true);
      layout = (PullToRefreshLayout)this.findViewById(R.id.ptrLayout);
      layout.disableShowButton();
      layout = (PullToRefreshLayout)this.findViewById(R.id.ptrLayout);
      layout.setEnabled(false);
      // A missing id throws after the views are set up but before any request is sent.
      if (bankId == null) {
         throw new NullPointerException();
      }

      this.loadSearchResults(bankId);
      // The click listener is attached only after the request has been started.
      BaseQuickAdapter searchAdapter = this.adapter;
      if (searchAdapter != null) {
         searchAdapter.setOnItemClickListener(new VagueSearchResultItemClickListener(this));
      }

   }

   public static final class Companion {
      private Companion() {
      }

      public final void start(Context context, String bankId) {
         Bundle bundle = new Bundle();
         bundle.putString("bankid", bankId);
         ActivityNavigator.startActivity(context, VagueSearchResultUI.class, false, bundle);
      }
   }
}
