/*
 * Holds one detail result as plain mutable state: an optional CounterBean summary, two lists of
 * product rows (DepositBean and FinancialBean) and two strings. The nested row types implement
 * MultiItemEntity from BaseRecyclerViewAdapterHelper, so a multi-type RecyclerView adapter can mix
 * TextTypeBean, DepositBean and FinancialBean items in one list and pick each item's layout from
 * its getItemType code (1281, 1282 or 1283). Nothing here checks or converts data: each getter
 * returns the stored reference, each setter replaces it, and getItemType returns a constant.
 * Callers therefore decide what counts as complete or valid.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The outer holder implements neither Serializable nor MultiItemEntity. It cannot be written with
 * Java serialization, which would throw NotSerializableException, and it cannot be added to a
 * multi-type adapter as an item itself; only its nested types can.
 */
public final class NoopsycheDetailsBean {

    /**
     * Starts null and stays null until setCounter runs, so code reading getCounter must handle
     * null. The other four fields start non-null.
     */
    private CounterBean counter;
    /**
     * Starts as an empty, mutable ArrayList, so getDeposit is non-null and safe to iterate before
     * any setter runs. setDeposit can still replace it with null.
     */
    private List<DepositBean> deposit = new ArrayList<>();
    /**
     * Same defaults and null rule as deposit. Its rows report item type 1283 instead of the 1282
     * that deposit rows report.
     */
    private List<FinancialBean> financial = new ArrayList<>();
    /**
     * Both strings start as "" rather than null, so reading them before a setter runs gives an
     * empty string. A null passed to the setter replaces this default.
     */
    private String income = "";
    private String risk = "";

    /**
     * Returns the stored reference unchanged, which may be null if setCounter was never called or
     * was given null.
     */
    public final CounterBean getCounter() {
        return this.counter;
    }

    /**
     * Returns the live list, not a copy. Adding, removing or reordering rows through it changes
     * this bean and anything else holding the same list object.
     */
    public final List<DepositBean> getDeposit() {
        return this.deposit;
    }

    /**
     * Same live-list rule as getDeposit: edits through the returned list change this bean's
     * financial rows.
     */
    public final List<FinancialBean> getFinancial() {
        return this.financial;
    }

    /**
     * Returns "" until setIncome runs. The value is kept as text, so a caller needing a number
     * must parse it and handle bad input.
     */
    public final String getIncome() {
        return this.income;
    }

    /**
     * Returns "" until setRisk runs. No mapping or check is applied to the stored text.
     */
    public final String getRisk() {
        return this.risk;
    }

    /**
     * Stores the argument with no null check, so passing null puts getCounter back in its initial
     * state.
     */
    public final void setCounter(CounterBean counterBean) {
        this.counter = counterBean;
    }

    /**
     * Keeps the caller's list object itself rather than copying it, so later changes the caller
     * makes to that list show through getDeposit. null is accepted and overwrites the empty
     * default.
     */
    public final void setDeposit(List<DepositBean> list) {
        this.deposit = list;
    }

    /**
     * Same aliasing and null rule as setDeposit.
     */
    public final void setFinancial(List<FinancialBean> list) {
        this.financial = list;
    }

    /**
     * No null check: a null here replaces the "" default, after which getIncome returns null.
     */
    public final void setIncome(String str) {
        this.income = str;
    }

    /**
     * Same rule as setIncome: null is stored as is.
     */
    public final void setRisk(String str) {
        this.risk = str;
    }

    /**
     * Summary record of five strings that can be written with Java serialization. No
     * serialVersionUID is declared, so the JVM derives the stream id from the class's shape.
     * Adding, removing or renaming a field or method changes that id and makes copies serialized
     * earlier fail to read back.
     */
    public static final class CounterBean implements Serializable {
        /**
         * All five fields start as "" and are stored as text. Nothing here parses or validates
         * them, so callers needing numbers or times must convert and handle malformed values
         * themselves.
         */
        private String total = "";
        private String deposit = "";
        private String financial = "";
        private String time = "";
        private String income = "";

        /**
         * These getters return the stored strings unchanged: "" until the matching setter runs, or
         * null if null was set.
         */
        public final String getDeposit() {
            return this.deposit;
        }

        public final String getFinancial() {
            return this.financial;
        }

        public final String getIncome() {
            return this.income;
        }

        public final String getTime() {
            return this.time;
        }

        public final String getTotal() {
            return this.total;
        }

        /**
         * These setters store the argument with no null or format check.
         */
        public final void setDeposit(String str) {
            this.deposit = str;
        }

        public final void setFinancial(String str) {
            this.financial = str;
        }

        public final void setIncome(String str) {
            this.income = str;
        }

        public final void setTime(String str) {
            this.time = str;
        }

        public final void setTotal(String str) {
            this.total = str;
        }
    }

    /**
     * One deposit row for a multi-type list. Its fields and their defaults match FinancialBean's
     * field for field; the two classes differ only in the item type they report.
     */
    public static final class DepositBean implements MultiItemEntity {
        /**
         * Every String field defaults to "" and Trait to an empty list, so a freshly built row has
         * no null member until a setter stores null.
         */
        private String AnnualizedIncomeMax = "";
        private String AnnualizedIncomeMin = "";
        private String Attribute = "";
        private String BankId = "";
        private String BankName = "";
        private String BankType = "";
        private String BuyLink = "";
        private String BuyType = "";
        private String CreateTime = "";
        private String DataFrom = "";
        private String DetailsLink = "";
        /**
         * The only int field. It starts at 2 rather than 0, so a row whose setDetailsType is never
         * called reports 2.
         */
        private int DetailsType = 2;
        private String DrawRule = "";
        private String Id = "";
        private String IncomeMax = "";
        private String IncomeSort = "";
        private String IncomeType = "";
        private String InsuranceGuarantee = "";
        private String InterestBearingDay = "";
        private String InterestRule = "";
        private String InvestmentDays = "";
        private String IsContinue = "";
        private String OtherRule = "";
        private String ProductName = "";
        private String ProductSort = "";
        private String ProductType = "";
        private String PurchaseAmount = "";
        private String PurchaseAmountNew = "";
        private String RedemptionDay = "";
        private String RiskType = "";
        /**
         * Mutable list handed out by getTrait without copying. setTrait keeps the caller's list by
         * reference.
         */
        private List<String> Trait = new ArrayList<>();
        private String UpdateTime = "";

        /**
         * Each getter here returns its field as stored. None trims, parses or substitutes a value,
         * so "" means either unset or explicitly empty.
         */
        public final String getAnnualizedIncomeMax() {
            return this.AnnualizedIncomeMax;
        }

        public final String getAnnualizedIncomeMin() {
            return this.AnnualizedIncomeMin;
        }

        public final String getAttribute() {
            return this.Attribute;
        }

        public final String getBankId() {
            return this.BankId;
        }

        public final String getBankName() {
            return this.BankName;
        }

        public final String getBankType() {
            return this.BankType;
        }

        public final String getBuyLink() {
            return this.BuyLink;
        }

        public final String getBuyType() {
            return this.BuyType;
        }

        public final String getCreateTime() {
            return this.CreateTime;
        }

        public final String getDataFrom() {
            return this.DataFrom;
        }

        public final String getDetailsLink() {
            return this.DetailsLink;
        }

        /**
         * Returns 2 unless setDetailsType stored another value.
         */
        public final int getDetailsType() {
            return this.DetailsType;
        }

        public final String getDrawRule() {
            return this.DrawRule;
        }

        public final String getId() {
            return this.Id;
        }

        public final String getIncomeMax() {
            return this.IncomeMax;
        }

        public final String getIncomeSort() {
            return this.IncomeSort;
        }

        public final String getIncomeType() {
            return this.IncomeType;
        }

        public final String getInsuranceGuarantee() {
            return this.InsuranceGuarantee;
        }

        public final String getInterestBearingDay() {
            return this.InterestBearingDay;
        }

        public final String getInterestRule() {
            return this.InterestRule;
        }

        public final String getInvestmentDays() {
            return this.InvestmentDays;
        }

        public final String getIsContinue() {
            return this.IsContinue;
        }

        /**
         * Fixed view-type code that a BaseRecyclerViewAdapterHelper multi-type adapter maps to a
         * layout. It is 1282 here, next to TextTypeBean's 1281 and FinancialBean's 1283. If it
         * matched either of those, both kinds of row would get the same layout.
         */
        @Override
        public int getItemType() {
            return 1282;
        }

        public final String getOtherRule() {
            return this.OtherRule;
        }

        public final String getProductName() {
            return this.ProductName;
        }

        public final String getProductSort() {
            return this.ProductSort;
        }

        public final String getProductType() {
            return this.ProductType;
        }

        public final String getPurchaseAmount() {
            return this.PurchaseAmount;
        }

        public final String getPurchaseAmountNew() {
            return this.PurchaseAmountNew;
        }

        public final String getRedemptionDay() {
            return this.RedemptionDay;
        }

        public final String getRiskType() {
            return this.RiskType;
        }

        /**
         * Returns the same list object held in Trait, so edits through it change this row.
         */
        public final List<String> getTrait() {
            return this.Trait;
        }

        public final String getUpdateTime() {
            return this.UpdateTime;
        }

        /**
         * Each setter assigns its argument directly. Passing null replaces the "" default, and
         * later getters then return null.
         */
        public final void setAnnualizedIncomeMax(String str) {
            this.AnnualizedIncomeMax = str;
        }

        public final void setAnnualizedIncomeMin(String str) {
            this.AnnualizedIncomeMin = str;
        }

        public final void setAttribute(String str) {
            this.Attribute = str;
        }

        public final void setBankId(String str) {
            this.BankId = str;
        }

        public final void setBankName(String str) {
            this.BankName = str;
        }

        public final void setBankType(String str) {
            this.BankType = str;
        }

        public final void setBuyLink(String str) {
            this.BuyLink = str;
        }

        public final void setBuyType(String str) {
            this.BuyType = str;
        }

        public final void setCreateTime(String str) {
            this.CreateTime = str;
        }

        public final void setDataFrom(String str) {
            this.DataFrom = str;
        }

        public final void setDetailsLink(String str) {
            this.DetailsLink = str;
        }

        /**
         * Accepts any int with no range check, so any value passes through unchanged to whatever
         * reads getDetailsType.
         */
        public final void setDetailsType(int i) {
            this.DetailsType = i;
        }

        public final void setDrawRule(String str) {
            this.DrawRule = str;
        }

        public final void setId(String str) {
            this.Id = str;
        }

        public final void setIncomeMax(String str) {
            this.IncomeMax = str;
        }

        public final void setIncomeSort(String str) {
            this.IncomeSort = str;
        }

        public final void setIncomeType(String str) {
            this.IncomeType = str;
        }

        public final void setInsuranceGuarantee(String str) {
            this.InsuranceGuarantee = str;
        }

        public final void setInterestBearingDay(String str) {
            this.InterestBearingDay = str;
        }

        public final void setInterestRule(String str) {
            this.InterestRule = str;
        }

        public final void setInvestmentDays(String str) {
            this.InvestmentDays = str;
        }

        public final void setIsContinue(String str) {
            this.IsContinue = str;
        }

        public final void setOtherRule(String str) {
            this.OtherRule = str;
        }

        public final void setProductName(String str) {
            this.ProductName = str;
        }

        public final void setProductSort(String str) {
            this.ProductSort = str;
        }

        public final void setProductType(String str) {
            this.ProductType = str;
        }

        public final void setPurchaseAmount(String str) {
            this.PurchaseAmount = str;
        }

        public final void setPurchaseAmountNew(String str) {
            this.PurchaseAmountNew = str;
        }

        public final void setRedemptionDay(String str) {
            this.RedemptionDay = str;
        }

        public final void setRiskType(String str) {
            this.RiskType = str;
        }

        /**
         * Stores the caller's list itself, or null. After a null, getTrait returns null and
         * iterating it throws NullPointerException.
         */
        public final void setTrait(List<String> list) {
            this.Trait = list;
        }

        public final void setUpdateTime(String str) {
            this.UpdateTime = str;
        }
    }

    /**
     * Financial row with the same fields and defaults as DepositBean, so code handling one can be
     * mirrored for the other field by field. Only getItemType differs.
     */
    public static final class FinancialBean implements MultiItemEntity {
        private String AnnualizedIncomeMax = "";
        private String AnnualizedIncomeMin = "";
        private String Attribute = "";
        private String BankId = "";
        private String BankName = "";
        private String BankType = "";
        private String BuyLink = "";
        private String BuyType = "";
        private String CreateTime = "";
        private String DataFrom = "";
        private String DetailsLink = "";
        /**
         * Defaults to 2, as in DepositBean.
         */
        private int DetailsType = 2;
        private String DrawRule = "";
        private String Id = "";
        private String IncomeMax = "";
        private String IncomeSort = "";
        private String IncomeType = "";
        private String InsuranceGuarantee = "";
        private String InterestBearingDay = "";
        private String InterestRule = "";
        private String InvestmentDays = "";
        private String IsContinue = "";
        private String OtherRule = "";
        private String ProductName = "";
        private String ProductSort = "";
        private String ProductType = "";
        private String PurchaseAmount = "";
        private String PurchaseAmountNew = "";
        private String RedemptionDay = "";
        private String RiskType = "";
        private List<String> Trait = new ArrayList<>();
        private String UpdateTime = "";

        public final String getAnnualizedIncomeMax() {
            return this.AnnualizedIncomeMax;
        }

        public final String getAnnualizedIncomeMin() {
            return this.AnnualizedIncomeMin;
        }

        public final String getAttribute() {
            return this.Attribute;
        }

        public final String getBankId() {
            return this.BankId;
        }

        public final String getBankName() {
            return this.BankName;
        }

        public final String getBankType() {
            return this.BankType;
        }

        public final String getBuyLink() {
            return this.BuyLink;
        }

        public final String getBuyType() {
            return this.BuyType;
        }

        public final String getCreateTime() {
            return this.CreateTime;
        }

        public final String getDataFrom() {
            return this.DataFrom;
        }

        public final String getDetailsLink() {
            return this.DetailsLink;
        }

        public final int getDetailsType() {
            return this.DetailsType;
        }

        public final String getDrawRule() {
            return this.DrawRule;
        }

        public final String getId() {
            return this.Id;
        }

        public final String getIncomeMax() {
            return this.IncomeMax;
        }

        public final String getIncomeSort() {
            return this.IncomeSort;
        }

        public final String getIncomeType() {
            return this.IncomeType;
        }

        public final String getInsuranceGuarantee() {
            return this.InsuranceGuarantee;
        }

        public final String getInterestBearingDay() {
            return this.InterestBearingDay;
        }

        public final String getInterestRule() {
            return this.InterestRule;
        }

        public final String getInvestmentDays() {
            return this.InvestmentDays;
        }

        public final String getIsContinue() {
            return this.IsContinue;
        }

        /**
         * Reports 1283, one above DepositBean's 1282, so an adapter registering both codes gives
         * deposit and financial rows separate layouts.
         */
        @Override
        public int getItemType() {
            return 1283;
        }

        public final String getOtherRule() {
            return this.OtherRule;
        }

        public final String getProductName() {
            return this.ProductName;
        }

        public final String getProductSort() {
            return this.ProductSort;
        }

        public final String getProductType() {
            return this.ProductType;
        }

        public final String getPurchaseAmount() {
            return this.PurchaseAmount;
        }

        public final String getPurchaseAmountNew() {
            return this.PurchaseAmountNew;
        }

        public final String getRedemptionDay() {
            return this.RedemptionDay;
        }

        public final String getRiskType() {
            return this.RiskType;
        }

        /**
         * Live list, not a copy, as in DepositBean.getTrait.
         */
        public final List<String> getTrait() {
            return this.Trait;
        }

        public final String getUpdateTime() {
            return this.UpdateTime;
        }

        public final void setAnnualizedIncomeMax(String str) {
            this.AnnualizedIncomeMax = str;
        }

        public final void setAnnualizedIncomeMin(String str) {
            this.AnnualizedIncomeMin = str;
        }

        public final void setAttribute(String str) {
            this.Attribute = str;
        }

        public final void setBankId(String str) {
            this.BankId = str;
        }

        public final void setBankName(String str) {
            this.BankName = str;
        }

        public final void setBankType(String str) {
            this.BankType = str;
        }

        public final void setBuyLink(String str) {
            this.BuyLink = str;
        }

        public final void setBuyType(String str) {
            this.BuyType = str;
        }

        public final void setCreateTime(String str) {
            this.CreateTime = str;
        }

        public final void setDataFrom(String str) {
            this.DataFrom = str;
        }

        public final void setDetailsLink(String str) {
            this.DetailsLink = str;
        }

        /**
         * No range check on the stored int.
         */
        public final void setDetailsType(int i) {
            this.DetailsType = i;
        }

        public final void setDrawRule(String str) {
            this.DrawRule = str;
        }

        public final void setId(String str) {
            this.Id = str;
        }

        public final void setIncomeMax(String str) {
            this.IncomeMax = str;
        }

        public final void setIncomeSort(String str) {
            this.IncomeSort = str;
        }

        public final void setIncomeType(String str) {
            this.IncomeType = str;
        }

        public final void setInsuranceGuarantee(String str) {
            this.InsuranceGuarantee = str;
        }

        public final void setInterestBearingDay(String str) {
            this.InterestBearingDay = str;
        }

        public final void setInterestRule(String str) {
            this.InterestRule = str;
        }

        public final void setInvestmentDays(String str) {
            this.InvestmentDays = str;
        }

        public final void setIsContinue(String str) {
            this.IsContinue = str;
        }

        public final void setOtherRule(String str) {
            this.OtherRule = str;
        }

        public final void setProductName(String str) {
            this.ProductName = str;
        }

        public final void setProductSort(String str) {
            this.ProductSort = str;
        }

        public final void setProductType(String str) {
            this.ProductType = str;
        }

        public final void setPurchaseAmount(String str) {
            this.PurchaseAmount = str;
        }

        public final void setPurchaseAmountNew(String str) {
            this.PurchaseAmountNew = str;
        }

        public final void setRedemptionDay(String str) {
            this.RedemptionDay = str;
        }

        public final void setRiskType(String str) {
            this.RiskType = str;
        }

        /**
         * Keeps the caller's list by reference; null is accepted.
         */
        public final void setTrait(List<String> list) {
            this.Trait = list;
        }

        public final void setUpdateTime(String str) {
            this.UpdateTime = str;
        }
    }

    /**
     * Item holding a single string, with code 1281, that can sit in the same multi-type list as
     * deposit and financial rows. The outer bean has no field of this type, so it is never filled
     * from that bean's lists.
     */
    public static final class TextTypeBean implements MultiItemEntity {
        /**
         * Starts as ""; setText can replace it with null.
         */
        private String Text = "";

        @Override
        public int getItemType() {
            return 1281;
        }

        public final String getText() {
            return this.Text;
        }

        public final void setText(String str) {
            this.Text = str;
        }
    }
}
