/*
 * Holds two result lists, bank records and product records, whose nested types also serve as list
 * items with fixed item types. All reference fields start non-null: the lists start empty and the
 * strings start as "". Every setter that takes an object rejects null through
 * Intrinsics.checkParameterIsNotNull, so each getter returns a non-null value. The three nested
 * types report item types 1281, 1282 and 1283, which keeps them distinct from one another when
 * mixed in a single multi-type list.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared final, as are its accessors, so neither can be subclassed or overridden.
 */
public final class VagueSearchNowBean {


    /**
     * Both lists start empty rather than null, and the setters below reject null, so getBankInfo
     * and getProduct never return null.
     */
    private List<BankInfoBean> bankInfo = new ArrayList<>();
    private List<ProductBean> product = new ArrayList<>();

    /**
     * Returns the stored list itself; adding to it changes this object's contents directly.
     */
    public final List<BankInfoBean> getBankInfo() {
        return bankInfo;
    }

    public final void setBankInfo(List<BankInfoBean> bankInfo) {
        // checkParameterIsNotNull throws at once on a null argument, before the assignment, so on
        // failure the previous list stays in place.
        Intrinsics.checkParameterIsNotNull(bankInfo, "<set-?>");
        this.bankInfo = bankInfo;
    }

    public final List<ProductBean> getProduct() {
        return this.product;
    }

    public final void setProduct(List<ProductBean> product) {
        Intrinsics.checkParameterIsNotNull(product, "<set-?>");
        this.product = product;
    }


    /**
     * Thirteen string fields, each defaulting to "" and each paired with a setter that rejects
     * null, so every getter returns a non-null string even when the value was never set.
     */
    public static final class BankInfoBean implements MultiItemEntity {

        private String Id = "";
        private String BankName = "";
        private String Logo = "";
        private String Intro = "";
        private String Contact = "";
        private String IsMarket = "";
        private String MarketValue = "";
        /**
         * MarketValue, TotalAssets, FinanceProductNum, FinanceProductBalance and NplRatio are
         * numeric-looking but stored as text; parse before comparing or summing.
         */
        private String TotalAssets = "";
        private String FinanceProductNum = "";
        private String FinanceProductBalance = "";
        private String NplRatio = "";
        /**
         * IsRecomend keeps this spelling in the field, getter and setter alike, so any code
         * looking it up by name must use it exactly.
         */
        private String IsRecomend = "";
        /**
         * Sorted is a string, so ordering by it as text puts "10" before "2"; parse it to order
         * numerically.
         */
        private String Sorted = "";



        public final String getBankName() {
            return this.BankName;
        }

        public final void setBankName(String bankName) {
            Intrinsics.checkParameterIsNotNull(bankName, "<set-?>");
            this.BankName = bankName;
        }

        public final String getContact() {
            return this.Contact;
        }

        public final void setContact(String contact) {
            Intrinsics.checkParameterIsNotNull(contact, "<set-?>");
            this.Contact = contact;
        }

        public final String getFinanceProductBalance() {
            return this.FinanceProductBalance;
        }

        public final void setFinanceProductBalance(String financeProductBalance) {
            Intrinsics.checkParameterIsNotNull(financeProductBalance, "<set-?>");
            this.FinanceProductBalance = financeProductBalance;
        }

        public final String getFinanceProductNum() {
            return this.FinanceProductNum;
        }

        public final void setFinanceProductNum(String financeProductNum) {
            Intrinsics.checkParameterIsNotNull(financeProductNum, "<set-?>");
            this.FinanceProductNum = financeProductNum;
        }

        public final String getId() {
            return this.Id;
        }

        public final void setId(String id) {
            Intrinsics.checkParameterIsNotNull(id, "<set-?>");
            this.Id = id;
        }

        public final String getIntro() {
            return this.Intro;
        }

        public final void setIntro(String intro) {
            Intrinsics.checkParameterIsNotNull(intro, "<set-?>");
            this.Intro = intro;
        }

        public final String getIsMarket() {
            return this.IsMarket;
        }

        public final void setIsMarket(String isMarket) {
            Intrinsics.checkParameterIsNotNull(isMarket, "<set-?>");
            this.IsMarket = isMarket;
        }

        public final String getIsRecomend() {
            return this.IsRecomend;
        }

        public final void setIsRecomend(String isRecomend) {
            Intrinsics.checkParameterIsNotNull(isRecomend, "<set-?>");
            this.IsRecomend = isRecomend;
        }

        public final String getLogo() {
            return this.Logo;
        }

        public final void setLogo(String logo) {
            Intrinsics.checkParameterIsNotNull(logo, "<set-?>");
            this.Logo = logo;
        }

        public final String getMarketValue() {
            return this.MarketValue;
        }

        public final void setMarketValue(String marketValue) {
            Intrinsics.checkParameterIsNotNull(marketValue, "<set-?>");
            this.MarketValue = marketValue;
        }

        public final String getNplRatio() {
            return this.NplRatio;
        }

        public final void setNplRatio(String nplRatio) {
            Intrinsics.checkParameterIsNotNull(nplRatio, "<set-?>");
            this.NplRatio = nplRatio;
        }

        public final String getSorted() {
            return this.Sorted;
        }

        public final void setSorted(String sorted) {
            Intrinsics.checkParameterIsNotNull(sorted, "<set-?>");
            this.Sorted = sorted;
        }

        public final String getTotalAssets() {
            return this.TotalAssets;
        }

        public final void setTotalAssets(String totalAssets) {
            Intrinsics.checkParameterIsNotNull(totalAssets, "<set-?>");
            this.TotalAssets = totalAssets;
        }

        @Override
        public int getItemType() {
            // 1281 differs from the 1282 and 1283 of the other nested types, which is what lets a
            // multi-type list tell bank rows apart from the others.
            return 1281;
        }
    }

    /**
     * Holds only a name string, "" by default and never null through its setter, and reports item
     * type 1282.
     */
    public static final class TeseBean implements MultiItemEntity {
        private String name = "";

        public final String getName() {
            return this.name;
        }

        public final void setName(String name) {
            Intrinsics.checkParameterIsNotNull(name, "<set-?>");
            this.name = name;
        }

        @Override
        public int getItemType() {
            return 1282;
        }
    }

    /**
     * Thirteen string fields defaulting to "", an int DetailsType starting at 2, and a Trait list
     * starting empty; every object-typed setter rejects null.
     */
    public static final class ProductBean implements MultiItemEntity {

        private String ProductName = "";
        private String BankName = "";
        private String BankType = "";
        private String IncomeSort = "";
        private String IncomeType = "";
        private String ProductSort = "";
        private String Id = "";
        /**
         * DetailsType is the only primitive field; it starts at 2 rather than 0, and its setter
         * has no null check because an int cannot be null.
         */
        private int DetailsType = 2;
        private String DetailsLink = "";
        /**
         * The min and max are strings, so checking that min does not exceed max needs a parse; as
         * text "10.5" compares below "9.0" because '1' sorts before '9'.
         */
        private String AnnualizedIncomeMin = "";
        private String AnnualizedIncomeMax = "";
        private String IncomeMax = "";
        /**
         * InvestmentDays is text as well; convert it before any date or duration arithmetic.
         */
        private String InvestmentDays = "";
        /**
         * Starts as an empty ArrayList; getTrait returns this same list, so callers can add traits
         * in place without calling setTrait.
         */
        private ArrayList<String> Trait = new ArrayList<String>();

        public final String getAnnualizedIncomeMax() {
            return this.AnnualizedIncomeMax;
        }

        public final void setAnnualizedIncomeMax(String annualizedIncomeMax) {
            Intrinsics.checkParameterIsNotNull(annualizedIncomeMax, "<set-?>");
            this.AnnualizedIncomeMax = annualizedIncomeMax;
        }

        public final String getAnnualizedIncomeMin() {
            return this.AnnualizedIncomeMin;
        }

        public final void setAnnualizedIncomeMin(String annualizedIncomeMin) {
            Intrinsics.checkParameterIsNotNull(annualizedIncomeMin, "<set-?>");
            this.AnnualizedIncomeMin = annualizedIncomeMin;
        }

        public final String getBankName() {
            return this.BankName;
        }

        public final void setBankName(String bankName) {
            Intrinsics.checkParameterIsNotNull(bankName, "<set-?>");
            this.BankName = bankName;
        }

        public final String getBankType() {
            return this.BankType;
        }

        public final void setBankType(String bankType) {
            Intrinsics.checkParameterIsNotNull(bankType, "<set-?>");
            this.BankType = bankType;
        }

        public final String getDetailsLink() {
            return this.DetailsLink;
        }

        public final void setDetailsLink(String detailsLink) {
            Intrinsics.checkParameterIsNotNull(detailsLink, "<set-?>");
            this.DetailsLink = detailsLink;
        }

        public final int getDetailsType() {
            return this.DetailsType;
        }

        /**
         * Accepts any int, negatives included; nothing here limits the range.
         */
        public final void setDetailsType(int detailsType) {
            this.DetailsType = detailsType;
        }

        public final String getId() {
            return this.Id;
        }

        public final void setId(String id) {
            Intrinsics.checkParameterIsNotNull(id, "<set-?>");
            this.Id = id;
        }

        public final String getIncomeMax() {
            return this.IncomeMax;
        }

        public final void setIncomeMax(String incomeMax) {
            Intrinsics.checkParameterIsNotNull(incomeMax, "<set-?>");
            this.IncomeMax = incomeMax;
        }

        public final String getIncomeSort() {
            return this.IncomeSort;
        }

        public final void setIncomeSort(String incomeSort) {
            Intrinsics.checkParameterIsNotNull(incomeSort, "<set-?>");
            this.IncomeSort = incomeSort;
        }

        public final String getIncomeType() {
            return this.IncomeType;
        }

        public final void setIncomeType(String incomeType) {
            Intrinsics.checkParameterIsNotNull(incomeType, "<set-?>");
            this.IncomeType = incomeType;
        }

        public final String getInvestmentDays() {
            return this.InvestmentDays;
        }

        public final void setInvestmentDays(String investmentDays) {
            Intrinsics.checkParameterIsNotNull(investmentDays, "<set-?>");
            this.InvestmentDays = investmentDays;
        }

        public final String getProductName() {
            return this.ProductName;
        }

        public final void setProductName(String productName) {
            Intrinsics.checkParameterIsNotNull(productName, "<set-?>");
            this.ProductName = productName;
        }

        public final String getProductSort() {
            return this.ProductSort;
        }

        public final void setProductSort(String productSort) {
            Intrinsics.checkParameterIsNotNull(productSort, "<set-?>");
            this.ProductSort = productSort;
        }

        public final ArrayList<String> getTrait() {
            return this.Trait;
        }

        public final void setTrait(ArrayList<String> trait) {
            Intrinsics.checkParameterIsNotNull(trait, "<set-?>");
            this.Trait = trait;
        }

        @Override
        public int getItemType() {
            // 1283 is distinct from the bank item's 1281, so a multi-type list can show bank and
            // product rows side by side and route each to its own layout.
            return 1283;
        }
    }
}
