/*
 * Holds one search result for a bank: a single BankInfoBean, a MaxBean and a list of ProductBean,
 * each filled by a caller through setters. Only product is created by the constructor; bankInfo
 * and max stay null until set, and their setters accept null, while setProduct rejects it. The
 * nested beans give each String field "" at construction and DetailsType the value 2, and their
 * String and list setters refuse null through Intrinsics.checkParameterIsNotNull, so values stored
 * through those setters are not null. Only ProductBean implements MultiItemEntity, and it reports
 * the fixed item type 1281.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultBankBean {
    /**
     * bankInfo and max are left null by the constructor, so callers of getBankInfo and getMax must
     * handle null until the setters run.
     */
    private BankInfoBean bankInfo;
    private List<ProductBean> product;
    private MaxBean max;

    /**
     * Only product gets a default; an empty list means getProduct().size() is 0 for a result whose
     * products were never set.
     */
    public SearchResultBankBean() {
        this.product = new ArrayList();
    }

    /**
     * Returns the stored list itself, so items added through it become part of this result.
     */
    public final List<ProductBean> getProduct() {
        return this.product;
    }

    /**
     * A null list throws before the assignment, leaving the earlier list in place; the list passed
     * in is stored as is, not copied.
     */
    public final void setProduct(List<ProductBean> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.product = list;
    }

    /**
     * Returns null on a fresh object, since the constructor does not create a MaxBean.
     */
    public final MaxBean getMax() {
        return this.max;
    }

    /**
     * No null check, unlike setProduct: passing null puts the field back to its initial state.
     */
    public final void setMax(MaxBean maxBean) {
        this.max = maxBean;
    }

    /**
     * Null until setBankInfo is called with a bean.
     */
    public final BankInfoBean getBankInfo() {
        return this.bankInfo;
    }

    /**
     * Accepts null as setMax does, so bankInfo can be cleared this way.
     */
    public final void setBankInfo(BankInfoBean bankInfoBean) {
        this.bankInfo = bankInfoBean;
    }

    /**
     * Bank details kept entirely as Strings; it does not implement MultiItemEntity, so it is not
     * an adapter item by itself.
     */
    public static final class BankInfoBean {
        private String BankName;
        private String Contact;
        private String FinanceProductBalance;
        private String FinanceProductNum;
        private String Id;
        private String Intro;
        private String IsMarket;
        private String IsRecomend;
        private String Logo;
        /**
         * MarketValue, TotalAssets, FinanceProductNum, FinanceProductBalance and NplRatio are
         * text; with "" as the default, a caller parsing them as numbers must handle the empty
         * string, since Double.parseDouble("") throws NumberFormatException.
         */
        private String MarketValue;
        private String NplRatio;
        /**
         * Sorted is a String as well, so ordering banks by it compares text: "12" comes before "3"
         * unless parsed first.
         */
        private String Sorted;
        private String TotalAssets;

        /**
         * All thirteen fields get "" here, so a fresh BankInfoBean can be displayed without null
         * checks.
         */
        public BankInfoBean() {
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

        public final String getId() {
            return this.Id;
        }

        /**
         * The check throws on null before the assignment, so a failed call keeps the old value;
         * each String setter in this file that calls the check behaves the same way.
         */
        public final void setId(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.Id = str;
        }

        public final String getBankName() {
            return this.BankName;
        }

        public final void setBankName(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.BankName = str;
        }

        public final String getLogo() {
            return this.Logo;
        }

        /**
         * Logo is stored as given; nothing here checks that it is a valid link or path.
         */
        public final void setLogo(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.Logo = str;
        }

        public final String getIntro() {
            return this.Intro;
        }

        public final void setIntro(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.Intro = str;
        }

        public final String getContact() {
            return this.Contact;
        }

        public final void setContact(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.Contact = str;
        }

        public final String getIsMarket() {
            return this.IsMarket;
        }

        /**
         * IsMarket and IsRecomend are Strings, not booleans; a fresh bean holds "" in both, so an
         * equals test against any flag string is false until a setter runs.
         */
        public final void setIsMarket(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.IsMarket = str;
        }

        public final String getMarketValue() {
            return this.MarketValue;
        }

        public final void setMarketValue(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.MarketValue = str;
        }

        public final String getTotalAssets() {
            return this.TotalAssets;
        }

        public final void setTotalAssets(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.TotalAssets = str;
        }

        public final String getFinanceProductNum() {
            return this.FinanceProductNum;
        }

        public final void setFinanceProductNum(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.FinanceProductNum = str;
        }

        public final String getFinanceProductBalance() {
            return this.FinanceProductBalance;
        }

        public final void setFinanceProductBalance(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.FinanceProductBalance = str;
        }

        public final String getNplRatio() {
            return this.NplRatio;
        }

        public final void setNplRatio(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.NplRatio = str;
        }

        public final String getIsRecomend() {
            return this.IsRecomend;
        }

        public final void setIsRecomend(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.IsRecomend = str;
        }

        public final String getSorted() {
            return this.Sorted;
        }

        public final void setSorted(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.Sorted = str;
        }
    }

    /**
     * Describes one product in much more detail than ProductBean: thirty-one fields, all Strings
     * except the int DetailsType and the ArrayList Trait, and it is not a MultiItemEntity.
     */
    public static final class MaxBean {
        private String Attribute;
        private String BankId;
        private String BankName;
        /**
         * BankType and IncomeType are Strings here, as in this file's ProductBean, but ints in
         * SearchNowBean.ProductBean; moving values between them needs parsing.
         */
        private String BankType;
        private String BuyLink;
        private String BuyType;
        private String CreateTime;
        private String DataFrom;
        private String DetailsLink;
        private int DetailsType;
        private String DrawRule;
        private String Id;
        private String InsuranceGuarantee;
        private String InterestBearingDay;
        private String InterestRule;
        private String InvestmentDays;
        private String IsContinue;
        private String OtherRule;
        private String ProductName;
        private String ProductSort;
        private String ProductType;
        /**
         * PurchaseAmount and PurchaseAmountNew are separate fields with separate setters; nothing
         * here keeps them in step.
         */
        private String PurchaseAmount;
        private String PurchaseAmountNew;
        private String RedemptionDay;
        private String RiskType;
        private ArrayList<String> Trait;
        private String UpdateTime;
        /**
         * AnnualizedIncomeMin and AnnualizedIncomeMax are text, so a text comparison can misorder
         * them: "10.5" sorts before "9.2". Parse both before comparing or checking a range.
         */
        private String AnnualizedIncomeMax;
        private String AnnualizedIncomeMin;
        private String IncomeSort;
        private String IncomeType;

        /**
         * DetailsType gets 2 as in the other product beans; every other String field gets "" and
         * Trait an empty list, so no getter of a fresh MaxBean returns null.
         */
        public MaxBean() {
            this.Id = "";
            this.ProductName = "";
            this.BankName = "";
            this.BankType = "";
            this.PurchaseAmount = "";
            this.InvestmentDays = "";
            this.ProductType = "";
            this.RiskType = "";
            this.IncomeSort = "";
            this.AnnualizedIncomeMin = "";
            this.AnnualizedIncomeMax = "";
            this.IncomeType = "";
            this.CreateTime = "";
            this.UpdateTime = "";
            this.BankId = "";
            this.PurchaseAmountNew = "";
            this.ProductSort = "";
            this.InterestBearingDay = "";
            this.RedemptionDay = "";
            this.IsContinue = "";
            this.DetailsType = 2;
            this.DetailsLink = "";
            this.Attribute = "";
            this.InterestRule = "";
            this.DrawRule = "";
            this.InsuranceGuarantee = "";
            this.OtherRule = "";
            this.BuyType = "";
            this.BuyLink = "";
            this.DataFrom = "";
            // Trait starts as an empty list, not the list of three empty strings that
            // SearchNowBean.ProductBean starts with. Code that reads a fixed number of traits must
            // allow for zero here.
            this.Trait = new ArrayList();
        }

        public final String getId() {
            return this.Id;
        }

        public final void setId(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.Id = str;
        }

        public final String getProductName() {
            return this.ProductName;
        }

        public final void setProductName(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.ProductName = str;
        }

        public final String getBankName() {
            return this.BankName;
        }

        public final void setBankName(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.BankName = str;
        }

        /**
         * Returns text, so code that switches on a bank type compares strings here, not the ints
         * of SearchNowBean.ProductBean.getBankType.
         */
        public final String getBankType() {
            return this.BankType;
        }

        public final void setBankType(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.BankType = str;
        }

        public final String getPurchaseAmount() {
            return this.PurchaseAmount;
        }

        public final void setPurchaseAmount(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.PurchaseAmount = str;
        }

        /**
         * InvestmentDays is text; a count of days has to be parsed, and the "" of a fresh bean is
         * not a number.
         */
        public final String getInvestmentDays() {
            return this.InvestmentDays;
        }

        public final void setInvestmentDays(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.InvestmentDays = str;
        }

        public final String getProductType() {
            return this.ProductType;
        }

        public final void setProductType(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.ProductType = str;
        }

        public final String getRiskType() {
            return this.RiskType;
        }

        public final void setRiskType(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.RiskType = str;
        }

        public final String getIncomeSort() {
            return this.IncomeSort;
        }

        public final void setIncomeSort(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.IncomeSort = str;
        }

        public final String getAnnualizedIncomeMin() {
            return this.AnnualizedIncomeMin;
        }

        public final void setAnnualizedIncomeMin(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.AnnualizedIncomeMin = str;
        }

        public final String getAnnualizedIncomeMax() {
            return this.AnnualizedIncomeMax;
        }

        public final void setAnnualizedIncomeMax(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.AnnualizedIncomeMax = str;
        }

        public final String getIncomeType() {
            return this.IncomeType;
        }

        public final void setIncomeType(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.IncomeType = str;
        }

        /**
         * CreateTime and UpdateTime are unparsed text; no format is checked on set.
         */
        public final String getCreateTime() {
            return this.CreateTime;
        }

        public final void setCreateTime(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.CreateTime = str;
        }

        public final String getUpdateTime() {
            return this.UpdateTime;
        }

        public final void setUpdateTime(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.UpdateTime = str;
        }

        public final String getBankId() {
            return this.BankId;
        }

        public final void setBankId(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.BankId = str;
        }

        public final String getPurchaseAmountNew() {
            return this.PurchaseAmountNew;
        }

        public final void setPurchaseAmountNew(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.PurchaseAmountNew = str;
        }

        public final String getProductSort() {
            return this.ProductSort;
        }

        public final void setProductSort(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.ProductSort = str;
        }

        public final String getInterestBearingDay() {
            return this.InterestBearingDay;
        }

        public final void setInterestBearingDay(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.InterestBearingDay = str;
        }

        public final String getRedemptionDay() {
            return this.RedemptionDay;
        }

        public final void setRedemptionDay(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.RedemptionDay = str;
        }

        public final String getIsContinue() {
            // IsContinue is a String, not a boolean; a fresh bean holds "", so an equals test
            // against any flag string is false until it is set.
            return this.IsContinue;
        }

        public final void setIsContinue(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.IsContinue = str;
        }

        public final int getDetailsType() {
            return this.DetailsType;
        }

        /**
         * No range check: any int, negative included, replaces the default 2.
         */
        public final void setDetailsType(int i) {
            this.DetailsType = i;
        }

        public final String getDetailsLink() {
            return this.DetailsLink;
        }

        public final void setDetailsLink(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.DetailsLink = str;
        }

        public final String getAttribute() {
            return this.Attribute;
        }

        public final void setAttribute(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.Attribute = str;
        }

        public final String getInterestRule() {
            return this.InterestRule;
        }

        public final void setInterestRule(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.InterestRule = str;
        }

        public final String getDrawRule() {
            return this.DrawRule;
        }

        public final void setDrawRule(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.DrawRule = str;
        }

        public final String getInsuranceGuarantee() {
            return this.InsuranceGuarantee;
        }

        public final void setInsuranceGuarantee(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.InsuranceGuarantee = str;
        }

        public final String getOtherRule() {
            return this.OtherRule;
        }

        public final void setOtherRule(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.OtherRule = str;
        }

        public final String getBuyType() {
            return this.BuyType;
        }

        public final void setBuyType(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.BuyType = str;
        }

        /**
         * BuyLink and DetailsLink are separate fields; setting one leaves the other at its
         * previous value.
         */
        public final String getBuyLink() {
            return this.BuyLink;
        }

        public final void setBuyLink(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.BuyLink = str;
        }

        public final String getDataFrom() {
            return this.DataFrom;
        }

        public final void setDataFrom(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.DataFrom = str;
        }

        /**
         * Returns the stored ArrayList itself, so adds or removes through the result change this
         * bean.
         */
        public final ArrayList<String> getTrait() {
            return this.Trait;
        }

        /**
         * Takes ArrayList rather than List, so a caller holding another List type, such as the one
         * Arrays.asList returns, must copy it into an ArrayList first.
         */
        public final void setTrait(ArrayList<String> arrayList) {
            Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
            this.Trait = arrayList;
        }
    }

    /**
     * Lighter product record implementing MultiItemEntity; unlike SearchNowBean.ProductBean it has
     * no _itemType field and no selection flag, so its item type cannot be changed.
     */
    public static final class ProductBean implements MultiItemEntity {
        private String AnnualizedIncomeMax;
        private String AnnualizedIncomeMin;
        private String BankName;
        private String BankType;
        private String DetailsLink;
        private int DetailsType;
        private String Id;
        /**
         * IncomeMax sits beside AnnualizedIncomeMax and AnnualizedIncomeMin; the three are set
         * independently and nothing here relates them.
         */
        private String IncomeMax;
        private String IncomeSort;
        private String IncomeType;
        private String InvestmentDays;
        private String ProductName;
        private String ProductSort;
        private ArrayList<String> Trait;

        /**
         * Every field gets a value here (Strings "", DetailsType 2, Trait an empty list), so no
         * getter returns null on a fresh instance.
         */
        public ProductBean() {
            this.ProductName = "";
            this.BankName = "";
            this.BankType = "";
            this.IncomeSort = "";
            this.IncomeType = "";
            this.ProductSort = "";
            this.Id = "";
            this.AnnualizedIncomeMin = "";
            this.AnnualizedIncomeMax = "";
            this.IncomeMax = "";
            this.DetailsType = 2;
            this.DetailsLink = "";
            this.InvestmentDays = "";
            this.Trait = new ArrayList();
        }

        public final String getProductName() {
            return this.ProductName;
        }

        public final void setProductName(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.ProductName = str;
        }

        public final String getBankName() {
            return this.BankName;
        }

        public final void setBankName(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.BankName = str;
        }

        public final String getBankType() {
            return this.BankType;
        }

        public final void setBankType(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.BankType = str;
        }

        public final String getIncomeSort() {
            return this.IncomeSort;
        }

        public final void setIncomeSort(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.IncomeSort = str;
        }

        public final String getIncomeType() {
            return this.IncomeType;
        }

        public final void setIncomeType(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.IncomeType = str;
        }

        /**
         * ProductSort is a String, so sorting products by it as it stands is a text sort.
         */
        public final String getProductSort() {
            return this.ProductSort;
        }

        public final void setProductSort(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.ProductSort = str;
        }

        public final String getId() {
            return this.Id;
        }

        public final void setId(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.Id = str;
        }

        public final String getAnnualizedIncomeMin() {
            return this.AnnualizedIncomeMin;
        }

        public final void setAnnualizedIncomeMin(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.AnnualizedIncomeMin = str;
        }

        public final String getAnnualizedIncomeMax() {
            return this.AnnualizedIncomeMax;
        }

        public final void setAnnualizedIncomeMax(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.AnnualizedIncomeMax = str;
        }

        public final String getIncomeMax() {
            return this.IncomeMax;
        }

        public final void setIncomeMax(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.IncomeMax = str;
        }

        public final int getDetailsType() {
            return this.DetailsType;
        }

        /**
         * No range check: any int replaces the default 2.
         */
        public final void setDetailsType(int i) {
            this.DetailsType = i;
        }

        public final String getDetailsLink() {
            return this.DetailsLink;
        }

        /**
         * DetailsLink is stored as given and may stay "" when only DetailsType is set; the two are
         * independent.
         */
        public final void setDetailsLink(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.DetailsLink = str;
        }

        public final String getInvestmentDays() {
            return this.InvestmentDays;
        }

        public final void setInvestmentDays(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.InvestmentDays = str;
        }

        /**
         * Returns the stored ArrayList, so changes made through it show in this bean.
         */
        public final ArrayList<String> getTrait() {
            return this.Trait;
        }

        /**
         * Requires an ArrayList, as MaxBean.setTrait does, whereas
         * SearchNowBean.ProductBean.setTrait accepts any List.
         */
        public final void setTrait(ArrayList<String> arrayList) {
            Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
            this.Trait = arrayList;
        }

        /**
         * Always 1281, the same value SearchNowBean.BankInfoBean starts with, so an adapter keyed
         * only on item type treats both alike unless that bean's type is changed.
         */
        public int getItemType() {
            return 1281;
        }
    }
}
