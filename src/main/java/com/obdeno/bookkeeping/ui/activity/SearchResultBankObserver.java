/*
 * Fills the bank search result screen from a SearchResultBankBean reply. Bank info sets the title,
 * the recommended bank labels, the logo and the intro. The max product fills the product card and
 * stores its id, details type and details link on the UI. The product list goes to the UI's
 * adapter. Missing parts hide views instead, and a non-200 status or null Result leaves the screen
 * untouched.
 */
package com.obdeno.bookkeeping.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obdeno.bookkeeping.R;
import com.obdeno.bookkeeping.bean.SearchResultBankBean;
import com.obdeno.bookkeeping.network.IBaseNetView;
import com.obdeno.bookkeeping.network.Response;
import com.obdeno.bookkeeping.network.XtmObserver;

public final class SearchResultBankObserver extends XtmObserver<SearchResultBankBean> {

   final SearchResultUI ui;

   SearchResultBankObserver(SearchResultUI ui, IBaseNetView baseView, boolean isShowToast, boolean isShowDialog) {
      super(baseView, isShowToast, isShowDialog);
      this.ui = ui;
   }

   @Override
   public void onError(Throwable e) {
      super.onError(e);
   }

   @Override
   public void onNext(Response<SearchResultBankBean> t) {
      super.onNext(t);
      if (t.Status == 200 && t.Result != null) {
         SearchResultBankBean.BankInfoBean bankInfo;
         if (t.Result.getBankInfo() != null) {
            TextView textView = (TextView)this.ui.findViewById(R.id.tv_title);
            bankInfo = t.Result.getBankInfo();

            // The same bank name is written to both the page title and the recommended bank name
            // label.
            textView.setText(bankInfo.getBankName());
            textView = (TextView)this.ui.findViewById(R.id.tv_recommend_bank_name);
            bankInfo = t.Result.getBankInfo();

            textView.setText(bankInfo.getBankName());
            textView = (TextView)this.ui.findViewById(R.id.tv_recommend_product_name);
            bankInfo = t.Result.getBankInfo();

            // The label with the recommended product name id shows the bank's contact value.
            textView.setText(bankInfo.getContact());
            SimpleDraweeView logoView = (SimpleDraweeView)this.ui.findViewById(R.id.sdv_bank_logo);
            bankInfo = t.Result.getBankInfo();

            logoView.setImageURI(bankInfo.getLogo());
            textView = (TextView)this.ui.findViewById(R.id.tv_recommend_describe);
            bankInfo = t.Result.getBankInfo();

            textView.setText(bankInfo.getIntro());
         }

         SearchResultBankBean.MaxBean max;
         if (t.Result.getMax() != null) {
            max = t.Result.getMax();

            // A null or empty product name is treated like a missing max, so the whole
            // constraint_layout is hidden in both cases.
            if (!TextUtils.isEmpty(max.getProductName())) {
               TextView textView = (TextView)this.ui.findViewById(R.id.tv_product_name);
               max = t.Result.getMax();

               textView.setText(max.getProductName());
               textView = (TextView)this.ui.findViewById(R.id.tv_rate);
               max = t.Result.getMax();

               textView.setText(max.getAnnualizedIncomeMin());
               textView = (TextView)this.ui.findViewById(R.id.tv_time);
               StringBuilder builder = new StringBuilder();
               max = t.Result.getMax();

               // The time label is the income sort value followed by a fixed suffix, e.g. 7
               // becomes 7 followed by that suffix.
               textView.setText(builder.append(max.getIncomeSort()).append("日年化").toString());
               // max was already checked non-null on this path; setBankId gets the max product's
               // id, setViewMode its details type and setKeyword its details link.
               ui.setBankId( (t.Result.getMax() != null ? t.Result.getMax().getId() : null));
               ui.setViewMode((Integer)(t.Result.getMax() != null ? t.Result.getMax().getDetailsType() : null));
               ui.setKeyword( (t.Result.getMax() != null ? t.Result.getMax().getDetailsLink() : null));
            } else {
               ConstraintLayout layout = (ConstraintLayout)this.ui.findViewById(R.id.constraint_layout);
               layout.setVisibility(View.GONE);
            }
         } else {
            ConstraintLayout layout = (ConstraintLayout)this.ui.findViewById(R.id.constraint_layout);
            layout.setVisibility(View.GONE);
         }

         // getProduct must be non-null here; a non-empty list replaces the adapter's data only
         // when an adapter exists, and an empty list hides the information label without touching
         // the adapter.
         if (!t.Result.getProduct().isEmpty()) {
            BaseQuickAdapter adapter = this.ui.getAdapter();
            if (adapter != null) {
               adapter.setNewData(t.Result.getProduct());
            }
         } else {
            TextView informationView = (TextView)this.ui.findViewById(R.id.tv_information);
            informationView.setVisibility(View.GONE);
         }
      }

   }
}
