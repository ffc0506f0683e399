/*
 * Holds a product comparison result in four parts: a CoreBean of five SummaryBean lists, plus
 * lists of product rows (ListBean), banks (BankBean) and products that carry a Status
 * (CommonkBean). Each nested row class implements MultiItemEntity and returns its _itemType field
 * from getItemType, so the same data class can get different view types depending on what the
 * caller stores with set_itemType. Collections start as empty ArrayLists and String fields as "",
 * so a fresh bean yields no nulls from those getters until a setter stores null. The only logic
 * beyond storage is Status.Companion.randomStatus, which picks one enum constant at random.
 */
package com.obdeno.bookkeeping.bean;

import com.common.base.bean.format.MoneyFormatter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class ProductComparisonResultBean extends MoneyFormatter {
    /**
     * Null until setCore is called. Unlike the lists, it has no default.
     */
    private CoreBean core;
    /**
     * Starts empty rather than null. getList returns this same ArrayList, so adding to it changes
     * the bean, and setList(null) ends the empty-list default.
     */
    private ArrayList<ListBean> list = new ArrayList<>();
    private ArrayList<BankBean> bank = new ArrayList<>();
    private ArrayList<CommonkBean> common = new ArrayList<>();

    public final CoreBean getCore() {
        return this.core;
    }

    public final ArrayList<ListBean> getList() {
        return this.list;
    }

    public final ArrayList<BankBean> getBank() {
        return this.bank;
    }

    public final void setBank(ArrayList<BankBean> bank) {
        this.bank = bank;
    }

    public final ArrayList<CommonkBean> getCommon() {
        return this.common;
    }

    public final void setCommon(ArrayList<CommonkBean> common) {
        this.common = common;
    }

    public final void setCore(CoreBean core) {
        this.core = core;
    }

    public final void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    /**
     * Bank row in which every String field defaults to "", so an unset value reads as empty text
     * rather than null.
     */
    public static final class BankBean extends MoneyFormatter implements MultiItemEntity {
        private String Id = "";
        private String BankName = "";
        private String TotalAssets = "";
        private String FinanceProductNum = "";
        /**
         * Defaults to 0 until set_itemType is called. getItemType and get_itemType both return it,
         * so the view type has one source.
         */
        private int _itemType;

        public final String getId() {
            return this.Id;
        }

        public final void setId(String id) {
            this.Id = id;
        }

        public final String getBankName() {
            return this.BankName;
        }

        public final void setBankName(String bankName) {
            this.BankName = bankName;
        }

        public final String getTotalAssets() {
            return this.TotalAssets;
        }

        public final void setTotalAssets(String totalAssets) {
            this.TotalAssets = totalAssets;
        }

        public final String getFinanceProductNum() {
            return this.FinanceProductNum;
        }

        public final void setFinanceProductNum(String financeProductNum) {
            this.FinanceProductNum = financeProductNum;
        }

        /**
         * The multi-item adapter calls this to choose the row's layout. It returns whatever
         * set_itemType last stored, or 0 if it was never called.
         */
        @Override
        public int getItemType() {
            return this._itemType;
        }

        public final int get_itemType() {
            return this._itemType;
        }

        public final void set_itemType(int itemType) {
            this._itemType = itemType;
        }
    }

    /**
     * Product row that carries an int IsContinue and a Status besides its String fields.
     */
    public static final class CommonkBean extends MoneyFormatter implements MultiItemEntity {
        private String Id = "";
        private String AnnualizedIncomeMin = "";
        private String InterestBearingDay = "";
        private String InvestmentDays = "";
        private String ProductName = "";
        private String PurchaseAmountNew = "";
        private String RedemptionDay = "";
        private String RiskType = "";
        private String guestName = "";
        /**
         * Every new instance starts as CHECK_IN. To start with a random value, a caller must pass
         * Status.Companion.randomStatus() to setStatus.
         */
        private ProductComparisonResultBean.CommonkBean.Status status = ProductComparisonResultBean.CommonkBean.Status.CHECK_IN;
        /**
         * An int, so an unset value reads 0.
         */
        private int IsContinue;
        private int _itemType;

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

        public final String getInterestBearingDay() {
            return this.InterestBearingDay;
        }

        public final void setInterestBearingDay(String interestBearingDay) {
            this.InterestBearingDay = interestBearingDay;
        }

        public final String getInvestmentDays() {
            return this.InvestmentDays;
        }

        public final void setInvestmentDays(String investmentDays) {
            this.InvestmentDays = investmentDays;
        }

        public final String getProductName() {
            return this.ProductName;
        }

        public final void setProductName(String productName) {
            this.ProductName = productName;
        }

        public final String getPurchaseAmountNew() {
            return this.PurchaseAmountNew;
        }

        public final void setPurchaseAmountNew(String purchaseAmountNew) {
            this.PurchaseAmountNew = purchaseAmountNew;
        }

        public final String getRedemptionDay() {
            return this.RedemptionDay;
        }

        public final void setRedemptionDay(String redemptionDay) {
            this.RedemptionDay = redemptionDay;
        }

        public final String getRiskType() {
            return this.RiskType;
        }

        public final void setRiskType(String riskType) {
            this.RiskType = riskType;
        }

        public final int getIsContinue() {
            return this.IsContinue;
        }

        public final void setIsContinue(int isContinue) {
            this.IsContinue = isContinue;
        }

        public final String getGuestName() {
            return this.guestName;
        }

        public final void setGuestName(String guestName) {
            this.guestName = guestName;
        }

        public final ProductComparisonResultBean.CommonkBean.Status getStatus() {
            return this.status;
        }

        public final void setStatus(ProductComparisonResultBean.CommonkBean.Status status) {
            this.status = status;
        }

        @Override
        public int getItemType() {
            return this._itemType;
        }

        public final int get_itemType() {
            return this._itemType;
        }

        public final void set_itemType(int itemType) {
            this._itemType = itemType;
        }

        /**
         * Three constants in the order CHECK_IN, REVERSE, BLANK. Their positions 0, 1 and 2 are
         * the indexes randomStatus draws from VALUES.
         */
        public static enum Status {
            CHECK_IN,
            REVERSE,
            BLANK;

            /**
             * A read-only list built from values() once, so randomStatus copies nothing per call.
             * It comes before the static block, and Java runs static initializers in textual
             * order, so SIZE reads a filled list.
             */
            private static final List<com.obdeno.bookkeeping.bean.ProductComparisonResultBean.CommonkBean.Status> VALUES = Collections.unmodifiableList(Arrays.asList(values()));
            /**
             * Set in the static block from VALUES.size(), which is 3 with the current constants.
             */
            private static final int SIZE;
            /**
             * One generator shared by all calls, created once when the enum class initializes.
             */
            private static final Random RANDOM;
            /**
             * The single Companion instance. Its constructor is private, so randomStatus can only
             * be reached through this field.
             */
            public static final ProductComparisonResultBean.CommonkBean.Status.Companion Companion = new ProductComparisonResultBean.CommonkBean.Status.Companion();

            static {
                SIZE = VALUES.size();
                RANDOM = new Random();
            }

            public static final class Companion {
                public final ProductComparisonResultBean.CommonkBean.Status randomStatus() {
                    // nextInt(SIZE) returns an index from 0 to SIZE - 1 with equal chance, so with
                    // three constants a draw of 1 gives REVERSE and 2 gives BLANK. A constant
                    // added to the enum widens the range on its own, because SIZE follows VALUES.
                    return VALUES.get(ProductComparisonResultBean.CommonkBean.Status.RANDOM.nextInt(ProductComparisonResultBean.CommonkBean.Status.SIZE));
                }

                private Companion() {
                }
            }
        }
    }

    /**
     * Groups five SummaryBean lists: summary, expect, risk, bearingday and effective. Each starts
     * empty and is replaced whole by its setter.
     */
    public static final class CoreBean extends MoneyFormatter {
        private ArrayList<SummaryBean> summary = new ArrayList<>();
        private ArrayList<SummaryBean> expect = new ArrayList<>();
        private ArrayList<SummaryBean> risk = new ArrayList<>();
        private ArrayList<SummaryBean> bearingday = new ArrayList<>();
        private ArrayList<SummaryBean> effective = new ArrayList<>();

        public final ArrayList<SummaryBean> getSummary() {
            return this.summary;
        }

        public final void setSummary(ArrayList<SummaryBean> summary) {
            this.summary = summary;
        }

        public final ArrayList<SummaryBean> getExpect() {
            return this.expect;
        }

        public final void setExpect(ArrayList<SummaryBean> expect) {
            this.expect = expect;
        }

        public final ArrayList<SummaryBean> getRisk() {
            return this.risk;
        }

        public final void setRisk(ArrayList<SummaryBean> risk) {
            this.risk = risk;
        }

        public final ArrayList<SummaryBean> getBearingday() {
            return this.bearingday;
        }

        public final void setBearingday(ArrayList<SummaryBean> bearingday) {
            this.bearingday = bearingday;
        }

        public final ArrayList<SummaryBean> getEffective() {
            return this.effective;
        }

        public final void setEffective(ArrayList<SummaryBean> effective) {
            this.effective = effective;
        }

        /**
         * Entry in one of the CoreBean lists, with Id, Name and grade as Strings plus an int
         * speed. Like the other rows, its view type is whatever _itemType holds, 0 by default.
         */
        public static final class SummaryBean extends MoneyFormatter implements MultiItemEntity {
            private String Id = "";
            private String Name = "";
            private String grade = "";
            private int speed;
            private int _itemType;

            public final String getId() {
                return this.Id;
            }

            public final void setId(String id) {
                this.Id = id;
            }

            public final String getName() {
                return this.Name;
            }

            public final void setName(String name) {
                this.Name = name;
            }

            public final String getGrade() {
                return this.grade;
            }

            public final void setGrade(String grade) {
                this.grade = grade;
            }

            public final int getSpeed() {
                return this.speed;
            }

            public final void setSpeed(int speed) {
                this.speed = speed;
            }

            @Override
            public int getItemType() {
                return this._itemType;
            }

            public final int get_itemType() {
                return this._itemType;
            }

            public final void set_itemType(int itemType) {
                this._itemType = itemType;
            }
        }
    }

    /**
     * Product row in which most values are Strings defaulting to "". IsWin and _itemType are ints
     * and isSelected is a boolean, starting at 0 and false.
     */
    public static final class ListBean extends MoneyFormatter implements MultiItemEntity {
        private String Id = "";
        private String BankName = "";
        private String BankType = "";
        private String ProductName = "";
        private String ProductSort = "";
        private String Income = "";
        private String IncomeSort = "";
        private String IncomeType = "";
        /**
         * Starts as an empty list. getTrait returns this same list, so callers that add traits
         * change the bean.
         */
        private List<String> Trait = new ArrayList<>();
        private String AnnualizedIncomeMin = "";
        private String AnnualizedIncomeMax = "";
        private String IncomeMax = "";
        private String InvestmentDays = "";
        private int IsWin;
        private int _itemType;
        /**
         * Starts false. Within this class only setSelected changes it.
         */
        private boolean isSelected;

        public final String getId() {
            return this.Id;
        }

        public final void setId(String id) {
            this.Id = id;
        }

        public final String getBankName() {
            return this.BankName;
        }

        public final void setBankName(String bankName) {
            this.BankName = bankName;
        }

        public final String getBankType() {
            return this.BankType;
        }

        public final void setBankType(String bankType) {
            this.BankType = bankType;
        }

        public final String getProductName() {
            return this.ProductName;
        }

        public final void setProductName(String productName) {
            this.ProductName = productName;
        }

        public final String getProductSort() {
            return this.ProductSort;
        }

        public final void setProductSort(String productSort) {
            this.ProductSort = productSort;
        }

        public final String getIncome() {
            return this.Income;
        }

        public final void setIncome(String income) {
            this.Income = income;
        }

        public final String getIncomeSort() {
            return this.IncomeSort;
        }

        public final void setIncomeSort(String incomeSort) {
            this.IncomeSort = incomeSort;
        }

        public final String getIncomeType() {
            return this.IncomeType;
        }

        public final void setIncomeType(String incomeType) {
            this.IncomeType = incomeType;
        }

        public final List<String> getTrait() {
            return this.Trait;
        }

        public final void setTrait(List<String> trait) {
            this.Trait = trait;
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

        public final String getIncomeMax() {
            return this.IncomeMax;
        }

        public final void setIncomeMax(String incomeMax) {
            this.IncomeMax = incomeMax;
        }

        public final String getInvestmentDays() {
            return this.InvestmentDays;
        }

        public final void setInvestmentDays(String investmentDays) {
            this.InvestmentDays = investmentDays;
        }

        public final int getIsWin() {
            return this.IsWin;
        }

        public final void setIsWin(int isWin) {
            this.IsWin = isWin;
        }

        @Override
        public int getItemType() {
            return this._itemType;
        }

        public final int get_itemType() {
            return this._itemType;
        }

        public final void set_itemType(int itemType) {
            this._itemType = itemType;
        }

        public final boolean isSelected() {
            return this.isSelected;
        }

        public final void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }
    }
}
