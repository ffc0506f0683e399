/*
 * Wraps a list of ProductListChildBean entries for a multi-item adapter. Each child's item type
 * defaults to whatever ProductChildAdapter.Companion.getProductItemType() returns, and keeps that
 * type until setItemType changes it. Unlike ProductComparisonResultBean.ListBean, this class
 * stores BankType and IncomeType as ints, so copying between the two classes needs a String-to-int
 * conversion.
 */
package com.obdeno.bookkeeping.bean;

import com.common.base.bean.format.MoneyFormatter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obdeno.bookkeeping.ui.adapter.ProductChildAdapter;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class ProductListBean extends MoneyFormatter {
    /**
     * Starts as an empty ArrayList. getProduct returns it directly, so callers can append entries
     * in place.
     */
    private List<ProductListBean.ProductListChildBean> product = new ArrayList<>();

    public final List<ProductListBean.ProductListChildBean> getProduct() {
        return this.product;
    }

    public final void setProduct(List<ProductListBean.ProductListChildBean> product) {
        this.product = product;
    }

    public static final class ProductListChildBean extends MoneyFormatter implements MultiItemEntity {
        private String ProductName = "";
        private String BankName = "";
        /**
         * The int fields read 0 when never set, while the String fields read "".
         */
        private int BankType;
        private int IncomeType;
        private String IncomeSort = "";
        private String ProductSort = "";
        private String Id = "";
        private String AnnualizedIncomeMin = "";
        private String AnnualizedIncomeMax = "";
        private String InvestmentDays = "";
        private String IncomeMax = "";
        /**
         * Holds three empty strings by default, so reading index 0, 1 or 2 on a fresh bean
         * succeeds. After setTrait with a shorter list, for example one element, get(2) throws
         * IndexOutOfBoundsException.
         */
        private List<String> Trait = CollectionsKt.arrayListOf(new String[]{"", "", ""});
        /**
         * Evaluated once for each instance at construction, so every new child asks the adapter
         * class for its default.
         */
        private int itemType = ProductChildAdapter.Companion.getProductItemType();

        public final String getProductName() {
            return this.ProductName;
        }

        public final void setProductName(String productName) {
            this.ProductName = productName;
        }

        public final String getBankName() {
            return this.BankName;
        }

        public final void setBankName(String bankName) {
            this.BankName = bankName;
        }

        public final int getBankType() {
            return this.BankType;
        }

        public final void setBankType(int bankType) {
            this.BankType = bankType;
        }

        public final int getIncomeType() {
            return this.IncomeType;
        }

        public final void setIncomeType(int incomeType) {
            this.IncomeType = incomeType;
        }

        public final String getIncomeSort() {
            return this.IncomeSort;
        }

        public final void setIncomeSort(String incomeSort) {
            this.IncomeSort = incomeSort;
        }

        public final String getProductSort() {
            return this.ProductSort;
        }

        public final void setProductSort(String productSort) {
            this.ProductSort = productSort;
        }

        public final String getId() {
            return this.Id;
        }

        public final void setId(String id) {
            this.Id = id;
        }

        public final String getAnnualizedIncomeMin() {
            return this.AnnualizedIncomeMin;
        }

        public final void setAnnualizedIncomeMin(String annualizedIncomeMin) {
            this.AnnualizedIncomeMin = annualizedIncomeMin;
        }

        public final String getAnnualizedIncomeMax() {
            return this.AnnualizedIncomeMax;
        }

        public final void setAnnualizedIncomeMax(String annualizedIncomeMax) {
            this.AnnualizedIncomeMax = annualizedIncomeMax;
        }

        public final String getInvestmentDays() {
            return this.InvestmentDays;
        }

        public final void setInvestmentDays(String investmentDays) {
            this.InvestmentDays = investmentDays;
        }

        public final String getIncomeMax() {
            return this.IncomeMax;
        }

        public final void setIncomeMax(String incomeMax) {
            this.IncomeMax = incomeMax;
        }

        public final List<String> getTrait() {
            return this.Trait;
        }

        public final void setTrait(List<String> trait) {
            this.Trait = trait;
        }

        /**
         * Returns the stored itemType, so the adapter picks the layout from either the
         * construction default or the last setItemType call.
         */
        @Override
        public int getItemType() {
            return this.itemType;
        }

        public final void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
