/*
 * Holds the data for a finance page: a list of BankBean banks and a ProductBean that groups ABean
 * products into four lists named a, b, c and d. The constructors give every list and string field
 * an empty value, so the @NotNull getters return non-null data on a freshly built bean. product
 * has no such default and stays null until setProduct runs. BankBean and ABean both implement
 * MultiItemEntity, so both can feed one multi-type adapter. BankBean takes its item type from
 * HotBankAdapter's companion, and ABean returns a fixed number. Setters store references as given,
 * so the bean shares lists with whoever passed them in.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obdeno.bookkeeping.ui.adapter.HotBankAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class FinancePageBean {
    @NotNull
    private List<BankBean> bank;
    /**
     * Unlike bank, this field is neither annotated nor initialized, so callers must handle a null
     * product.
     */
    private ProductBean product;

    public FinancePageBean() {
        // Starts empty, so getBank can be iterated before any data is set.
        this.bank = new ArrayList();
    }

    @NotNull
    public final List<BankBean> getBank() {
        // Returns the stored list itself, so changes the caller makes to it change this bean's
        // data.
        return this.bank;
    }

    public final ProductBean getProduct() {
        return this.product;
    }

    public final void setBank(@NotNull List<BankBean> bank) {
        this.bank = bank;
    }

    public final void setProduct(ProductBean product) {
        this.product = product;
    }

    /**
     * Groups products into four independent lists. No field ties an ABean to a particular list, so
     * whoever fills the bean decides which list each product goes in.
     */
    public static final class ProductBean {
        @NotNull
        private List<ABean> a;
        @NotNull
        private List<ABean> d;
        @NotNull
        private List<ABean> b;
        @NotNull
        private List<ABean> c;

        public ProductBean() {
            // All four lists start empty, so any of them can be read before data is set.
            this.a = new ArrayList();
            this.b = new ArrayList();
            this.c = new ArrayList();
            this.d = new ArrayList();
        }

        @NotNull
        public final List<ABean> getA() {
            return this.a;
        }

        @NotNull
        public final List<ABean> getB() {
            return this.b;
        }

        @NotNull
        public final List<ABean> getC() {
            return this.c;
        }

        @NotNull
        public final List<ABean> getD() {
            return this.d;
        }

        public final void setA(@NotNull List<ABean> a) {
            this.a = a;
        }

        public final void setB(@NotNull List<ABean> b) {
            this.b = b;
        }

        public final void setC(@NotNull List<ABean> c) {
            this.c = c;
        }

        public final void setD(@NotNull List<ABean> d) {
            this.d = d;
        }

        public static final class ABean implements MultiItemEntity {
            /**
             * The income figures, AnnualizedIncomeMax, AnnualizedIncomeMin and IncomeMax, are
             * Strings, so building ranges or sorting by value needs parsing first.
             */
            @NotNull
            private String AnnualizedIncomeMax;
            /**
             * 年化(最小)利率
             */
            @NotNull
            private String AnnualizedIncomeMin;
            /**
             * 银行名称
             */
            @NotNull
            private String BankName;
            /**
             * 银行类型
             */
            @NotNull
            private String BankType;
            /**
             * 详情连接
             */
            @NotNull
            private String DetailsLink;
            /**
             * 详情类型
             */
            private int DetailsType;
            @NotNull
            private String Id;
            /**
             * 最高收益价格
             */
            @NotNull
            private String IncomeMax;
            /**
             * 收益排序
             */
            @NotNull
            private String IncomeSort;
            /**
             * 收益类型
             */
            @NotNull
            private String IncomeType;
            /**
             * 产品名称
             */
            @NotNull
            private String ProductName;
            /**
             * 产品排序
             */
            @NotNull
            private String ProductSort;

            @NotNull
            private String Trait;

            public ABean() {
                this.ProductName = "";
                this.BankName = "";
                this.BankType = "";
                this.IncomeSort = "";
                this.IncomeType = "";
                this.ProductSort = "";
                this.Id = "";
                // This is the only non-empty default. The class gives 2 no meaning, so code that
                // branches on getDetailsType sees 2 for any product whose type was never set.
                this.DetailsType = 2;
                this.DetailsLink = "";
                this.AnnualizedIncomeMin = "";
                this.AnnualizedIncomeMax = "";
                this.IncomeMax = "";
                this.Trait = "";
            }

            @NotNull
            public final String getAnnualizedIncomeMax() {
                return this.AnnualizedIncomeMax;
            }

            @NotNull
            public final String getAnnualizedIncomeMin() {
                return this.AnnualizedIncomeMin;
            }

            @NotNull
            public final String getBankName() {
                return this.BankName;
            }

            @NotNull
            public final String getBankType() {
                return this.BankType;
            }

            @NotNull
            public final String getDetailsLink() {
                return this.DetailsLink;
            }

            public final int getDetailsType() {
                return this.DetailsType;
            }

            @NotNull
            public final String getId() {
                return this.Id;
            }

            @NotNull
            public final String getIncomeMax() {
                return this.IncomeMax;
            }

            @NotNull
            public final String getIncomeSort() {
                return this.IncomeSort;
            }

            @NotNull
            public final String getIncomeType() {
                return this.IncomeType;
            }

            /**
             * Returns a fixed item type, which a multi-type adapter compares with BankBean's type
             * to choose the row layout. If the adapter registers layouts by item type, any change
             * to this number must be matched there.
             */
            @Override
            public int getItemType() {
                return 1281;
            }

            @NotNull
            public final String getProductName() {
                return this.ProductName;
            }

            @NotNull
            public final String getProductSort() {
                return this.ProductSort;
            }

            @NotNull
            public final String getTrait() {
                return this.Trait;
            }

            public final void setAnnualizedIncomeMax(@NotNull String value) {
                this.AnnualizedIncomeMax = value;
            }

            public final void setAnnualizedIncomeMin(@NotNull String value) {
                this.AnnualizedIncomeMin = value;
            }

            public final void setBankName(@NotNull String value) {
                this.BankName = value;
            }

            public final void setBankType(@NotNull String value) {
                this.BankType = value;
            }

            public final void setDetailsLink(@NotNull String value) {
                this.DetailsLink = value;
            }

            public final void setDetailsType(int value) {
                this.DetailsType = value;
            }

            public final void setId(@NotNull String value) {
                this.Id = value;
            }

            public final void setIncomeMax(@NotNull String value) {
                this.IncomeMax = value;
            }

            public final void setIncomeSort(@NotNull String value) {
                this.IncomeSort = value;
            }

            public final void setIncomeType(@NotNull String value) {
                this.IncomeType = value;
            }

            public final void setProductName(@NotNull String value) {
                this.ProductName = value;
            }

            public final void setProductSort(@NotNull String value) {
                this.ProductSort = value;
            }

            public final void setTrait(@NotNull String value) {
                this.Trait = value;
            }
        }
    }

    /**
     * One bank entry. Every field is a String that the constructor sets to "", including
     * numeric-looking ones such as TotalAssets, NplRatio and Sorted, so sorting or arithmetic
     * needs parsing first.
     */
    public static final class BankBean implements MultiItemEntity {
        @NotNull
        private String BankName;
        @NotNull
        private String Contact;
        @NotNull
        private String FinanceProductBalance;
        @NotNull
        private String FinanceProductNum;
        @NotNull
        private String Id;
        @NotNull
        private String Intro;
        /**
         * IsMarket and IsRecomend are Strings, not booleans, and this class does not define which
         * values mean yes.
         */
        @NotNull
        private String IsMarket;
        @NotNull
        private String IsRecomend;
        @NotNull
        private String Logo;
        @NotNull
        private String MarketValue;
        @NotNull
        private String NplRatio;
        @NotNull
        private String Sorted;
        @NotNull
        private String TotalAssets;

        public BankBean() {
            this.Id = "";
            this.BankName = "";
            this.Logo = "";
            this.Intro = "";
            this.Contact = "";
            this.IsMarket = "";
            this.MarketValue = "";
            this.TotalAssets = "";
            this.FinanceProductNum = "";
            this.FinanceProductBalance = "";
            this.NplRatio = "";
            this.IsRecomend = "";
            this.Sorted = "";
        }

        @NotNull
        public final String getBankName() {
            return this.BankName;
        }

        @NotNull
        public final String getContact() {
            return this.Contact;
        }

        @NotNull
        public final String getFinanceProductBalance() {
            return this.FinanceProductBalance;
        }

        @NotNull
        public final String getFinanceProductNum() {
            return this.FinanceProductNum;
        }

        @NotNull
        public final String getId() {
            return this.Id;
        }

        @NotNull
        public final String getIntro() {
            return this.Intro;
        }

        @NotNull
        public final String getIsMarket() {
            return this.IsMarket;
        }

        @NotNull
        public final String getIsRecomend() {
            return this.IsRecomend;
        }

        /**
         * Delegates to HotBankAdapter's companion, so the bank row type is defined in the adapter
         * class and looked up on every call rather than cached here.
         */
        @Override
        public int getItemType() {
            return HotBankAdapter.Companion.getBankItemType();
        }

        @NotNull
        public final String getLogo() {
            return this.Logo;
        }

        @NotNull
        public final String getMarketValue() {
            return this.MarketValue;
        }

        @NotNull
        public final String getNplRatio() {
            return this.NplRatio;
        }

        @NotNull
        public final String getSorted() {
            return this.Sorted;
        }

        @NotNull
        public final String getTotalAssets() {
            return this.TotalAssets;
        }

        public final void setBankName(@NotNull String value) {
            this.BankName = value;
        }

        public final void setContact(@NotNull String value) {
            this.Contact = value;
        }

        public final void setFinanceProductBalance(@NotNull String value) {
            this.FinanceProductBalance = value;
        }

        public final void setFinanceProductNum(@NotNull String value) {
            this.FinanceProductNum = value;
        }

        public final void setId(@NotNull String value) {
            this.Id = value;
        }

        public final void setIntro(@NotNull String value) {
            this.Intro = value;
        }

        public final void setIsMarket(@NotNull String value) {
            this.IsMarket = value;
        }

        public final void setIsRecomend(@NotNull String value) {
            this.IsRecomend = value;
        }

        public final void setLogo(@NotNull String value) {
            this.Logo = value;
        }

        public final void setMarketValue(@NotNull String value) {
            this.MarketValue = value;
        }

        public final void setNplRatio(@NotNull String value) {
            this.NplRatio = value;
        }

        public final void setSorted(@NotNull String value) {
            this.Sorted = value;
        }

        public final void setTotalAssets(@NotNull String value) {
            this.TotalAssets = value;
        }
    }
}
