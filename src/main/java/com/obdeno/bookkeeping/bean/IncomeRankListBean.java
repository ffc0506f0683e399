package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** Income ranking of the tracked products for an amount and period. */
public class IncomeRankListBean {
    private List<ProductBean> product;
    private DefaultBean default_;

    public List<ProductBean> getProduct() { return product; }

    public DefaultBean getDefault() { return default_; }

    /** A ranked product, item type 1281 (EarningsBankAdapter's product row). */
    public static class ProductBean implements MultiItemEntity {
        private String Id;
        private int DetailsType;
        private String DetailsLink;
        private String BankName;
        private String ProductName;
        private String Income;

        public String getId() { return Id; }

        public int getDetailsType() { return DetailsType; }

        public String getDetailsLink() { return DetailsLink; }

        public String getBankName() { return BankName; }

        public String getProductName() { return ProductName; }

        public String getIncome() { return Income; }

        @Override
        public int getItemType() { return 1281; }
    }

    /** The amount and period code the ranking was computed for. */
    public static class DefaultBean {
        private String amount;
        private String time;

        public String getAmount() { return amount; }

        public String getTime() { return time; }
    }
}
