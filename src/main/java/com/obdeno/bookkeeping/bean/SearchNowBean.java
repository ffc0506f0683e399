/*
 * Groups two lists, bankInfo and product, that a caller fills through the setters; both start as
 * empty ArrayLists, so reading them before any set does not yield null. The nested BankInfoBean
 * and ProductBean implement MultiItemEntity and keep their item type in a mutable _itemType field,
 * starting at 1281 and 1282, so set_itemType can retype an object after it is built. Every String
 * and List setter rejects null through Intrinsics.checkParameterIsNotNull, and the constructors
 * give String fields "" instead of null.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SearchNowBean {
    private List<BankInfoBean> bankInfo;
    private List<ProductBean> product;

    public SearchNowBean() {
        product = new ArrayList();
        bankInfo = new ArrayList();
    }

    /**
     * Returns the stored list, not a copy, so items a caller adds through it land in this object.
     */
    public final List<ProductBean> getProduct() {
        return product;
    }

    /**
     * The check throws before the assignment, so a null argument leaves the previous list in
     * place.
     */
    public final void setProduct(List<ProductBean> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        product = list;
    }

    public final List<BankInfoBean> getBankInfo() {
        return bankInfo;
    }

    public final void setBankInfo(List<BankInfoBean> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        bankInfo = list;
    }

    public static final class BankInfoBean implements MultiItemEntity {
        private String Id;
        private String ProductName;
        /**
         * Starts at 1281 and is what getItemType returns; set_itemType can change it, so the type
         * an adapter sees follows the last value set.
         */
        private int _itemType;

        public BankInfoBean() {
            Id = "";
            ProductName = "";
            _itemType = 1281;
        }

        public final String getProductName() {
            return ProductName;
        }

        public final void setProductName(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            ProductName = str;
        }

        public final String getId() {
            return Id;
        }

        public final void setId(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            Id = str;
        }

        public final int get_itemType() {
            return _itemType;
        }

        public final void set_itemType(int i) {
            _itemType = i;
        }

        public int getItemType() {
            return _itemType;
        }
    }

    public static final class ProductBean implements MultiItemEntity {
        private String AnnualizedIncomeMax;
        private String AnnualizedIncomeMin;
        private String BankName;
        /**
         * BankType and IncomeType are ints here, while SearchResultBankBean's ProductBean and
         * MaxBean hold them as Strings, so values cannot move between them without conversion.
         */
        private int BankType;
        private String DetailsLink;
        private int DetailsType;
        private String Id;
        private String IncomeMax;
        private String IncomeSort;
        private int IncomeType;
        private String InvestmentDays;
        private String ProductName;
        private String ProductSort;
        private List<String> Trait;
        /**
         * isSelected, BankType and IncomeType are not set in the constructor, so a new product
         * starts unselected with both ints at 0.
         */
        private boolean isSelected;
        private int _itemType;

        public ProductBean() {
            ProductName = "";
            BankName = "";
            IncomeSort = "";
            IncomeMax = "";
            ProductSort = "";
            // DetailsType starts at 2, the same start as the product beans in
            // SearchResultBankBean; setDetailsType stores any int with no range check.
            DetailsType = 2;
            DetailsLink = "";
            Id = "";
            AnnualizedIncomeMin = "";
            AnnualizedIncomeMax = "";
            InvestmentDays = "";
            // Trait does not start empty: it is built by CollectionsKt.arrayListOf from three empty strings. This
            // differs from the two other beans with a Trait list.
            Trait = CollectionsKt.arrayListOf(new String[]{"", "", ""});
            // 1282 differs from BankInfoBean's 1281, so a mixed list of these two beans reports
            // two item types unless set_itemType changes one of them.
            _itemType = 1282;
        }

        /**
         * The bean keeps no other selection state; only setSelected changes this flag.
         */
        public final boolean isSelected() {
            return isSelected;
        }

        public final void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public final String getProductName() {
            return ProductName;
        }

        public final void setProductName(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            ProductName = str;
        }

        public final int getBankType() {
            return BankType;
        }

        public final void setBankType(int i) {
            BankType = i;
        }

        public final String getBankName() {
            return BankName;
        }

        public final void setBankName(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            BankName = str;
        }

        public final int getIncomeType() {
            return IncomeType;
        }

        public final void setIncomeType(int i) {
            IncomeType = i;
        }

        public final String getIncomeSort() {
            return IncomeSort;
        }

        public final void setIncomeSort(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            IncomeSort = str;
        }

        public final String getIncomeMax() {
            return IncomeMax;
        }

        public final void setIncomeMax(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            IncomeMax = str;
        }

        public final String getProductSort() {
            return ProductSort;
        }

        public final void setProductSort(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            ProductSort = str;
        }

        public final int getDetailsType() {
            return DetailsType;
        }

        public final void setDetailsType(int i) {
            DetailsType = i;
        }

        public final String getDetailsLink() {
            return DetailsLink;
        }

        public final void setDetailsLink(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            DetailsLink = str;
        }

        public final String getId() {
            return Id;
        }

        public final void setId(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            Id = str;
        }

        public final String getAnnualizedIncomeMin() {
            return AnnualizedIncomeMin;
        }

        public final void setAnnualizedIncomeMin(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            AnnualizedIncomeMin = str;
        }

        public final String getAnnualizedIncomeMax() {
            return AnnualizedIncomeMax;
        }

        public final void setAnnualizedIncomeMax(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            AnnualizedIncomeMax = str;
        }

        public final String getInvestmentDays() {
            return InvestmentDays;
        }

        public final void setInvestmentDays(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            InvestmentDays = str;
        }

        /**
         * Returns the stored list itself; a caller testing for "no traits" with isEmpty() gets
         * false on a fresh product.
         */
        public final List<String> getTrait() {
            return Trait;
        }

        /**
         * Accepts any List implementation, whereas the setTrait methods in SearchResultBankBean
         * require an ArrayList.
         */
        public final void setTrait(List<String> list) {
            Intrinsics.checkParameterIsNotNull(list, "<set-?>");
            Trait = list;
        }

        public final int get_itemType() {
            return _itemType;
        }

        public final void set_itemType(int i) {
            _itemType = i;
        }

        public int getItemType() {
            return _itemType;
        }
    }
}
