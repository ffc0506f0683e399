/*
 * Bundles a DepositBean with one product of type AddProductComparisonBean.ListBean. DepositBean
 * holds amount and time text plus four RegularBean slots (fixed, oneself, current and yuebao),
 * each a rate and Income pair. Strings default to "", but the object references stay null until
 * set. Callers must null-check product, deposit and each slot before reading rate or Income.
 */
package com.obdeno.bookkeeping.bean;

import com.common.base.bean.format.MoneyFormatter;

public final class ProductDetailBean extends MoneyFormatter {
    private DepositBean deposit;
    /**
     * Typed to AddProductComparisonBean's nested ListBean, not
     * ProductComparisonResultBean.ListBean, so rows from the comparison result cannot be assigned
     * here directly.
     */
    private AddProductComparisonBean.ListBean product;

    public final DepositBean getDeposit() {
        return this.deposit;
    }

    public final void setDeposit(DepositBean deposit) {
        this.deposit = deposit;
    }

    public final AddProductComparisonBean.ListBean getProduct() {
        return this.product;
    }

    public final void setProduct(AddProductComparisonBean.ListBean product) {
        this.product = product;
    }

    public static final class DepositBean extends MoneyFormatter {
        private String amount = "";
        /**
         * The four slots share the RegularBean type and differ only in which field holds them.
         * None has a default.
         */
        private ProductDetailBean.DepositBean.RegularBean fixed;
        private ProductDetailBean.DepositBean.RegularBean oneself;
        private String time = "";
        private ProductDetailBean.DepositBean.RegularBean current;
        private ProductDetailBean.DepositBean.RegularBean yuebao;

        public final String getAmount() {
            return this.amount;
        }

        public final void setAmount(String amount) {
            this.amount = amount;
        }

        public final ProductDetailBean.DepositBean.RegularBean getFixed() {
            return this.fixed;
        }

        public final void setFixed(ProductDetailBean.DepositBean.RegularBean fixed) {
            this.fixed = fixed;
        }

        public final ProductDetailBean.DepositBean.RegularBean getOneself() {
            return this.oneself;
        }

        public final void setOneself(ProductDetailBean.DepositBean.RegularBean oneself) {
            this.oneself = oneself;
        }

        public final String getTime() {
            return this.time;
        }

        public final void setTime(String time) {
            this.time = time;
        }

        public final ProductDetailBean.DepositBean.RegularBean getCurrent() {
            return this.current;
        }

        public final void setCurrent(ProductDetailBean.DepositBean.RegularBean current) {
            this.current = current;
        }

        public final ProductDetailBean.DepositBean.RegularBean getYuebao() {
            return this.yuebao;
        }

        public final void setYuebao(ProductDetailBean.DepositBean.RegularBean yuebao) {
            this.yuebao = yuebao;
        }

        /**
         * Holds one rate and one Income as Strings defaulting to "", so a fresh slot reads empty
         * text rather than null.
         */
        public static final class RegularBean extends MoneyFormatter {
            private String rate = "";
            private String Income = "";

            public final String getRate() {
                return this.rate;
            }

            public final void setRate(String rate) {
                this.rate = rate;
            }

            public final String getIncome() {
                return this.Income;
            }

            public final void setIncome(String income) {
                this.Income = income;
            }
        }
    }
}
