/*
 * Holds a list of bank rows for a multi-type list. ListBean is one bank entry that reports view
 * type 1282 minus one (1281), and DataInfoBean is a name-only entry that reports 1282, so an
 * adapter switching on getItemType can tell the two apart. The outer list starts as an empty
 * ArrayList. ListBean's constructor sets every String field to an empty string and Ranking to 1,
 * so a new row returns no nulls until a setter stores one.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public final class BankListBean {

    /**
     * Starts non-null and empty; setList replaces the reference and will accept null.
     */
    private List<ListBean> list = new ArrayList<>();

    public final List<ListBean> getList() {
        return list;
    }

    public final void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A name-only entry; name is null until setName runs.
     */
    public static final class DataInfoBean implements MultiItemEntity {

        private String name;

        @Override
        public int getItemType() {
            // The constant 1282 differs from ListBean's 1281, which keeps the two classes on
            // separate view types.
            return 1282;
        }

        public final String getName() {
            return name;
        }

        public final void setName(String name) {
            this.name = name;
        }
    }

    public static final class ListBean implements MultiItemEntity {

        /**
         * Figures such as MarketValue, TotalAssets, NplRatio and FinanceProductBalance are stored
         * as Strings, so any comparison or sum needs parsing first.
         */
        private String BankName;
        private String Contact;
        private String FinanceProductBalance;
        private String FinanceProductNum;
        private String Id;
        private String Intro;
        private String IsMarket;
        private String IsRecomend;
        private String Logo;
        private String MarketValue;
        private String NplRatio;
        /**
         * Ranking is the only numeric field in the row.
         */
        private int Ranking;
        /**
         * sort and Sorted are separate fields despite their names: getSort and setSort touch sort,
         * while getSorted and setSorted touch Sorted.
         */
        private String Sorted;
        private String TotalAssets;
        private String sort;

        /**
         * Filling every String with "" means a getter called before any setter returns an empty
         * string instead of null.
         */
        public ListBean() {
            sort = "";
            Id = "";
            BankName = "";
            Logo = "";
            Intro = "";
            Contact = "";
            IsMarket = "";
            MarketValue = "";
            TotalAssets = "";
            FinanceProductNum = "";
            FinanceProductBalance = "";
            NplRatio = "";
            IsRecomend = "";
            Sorted = "";
            // Ranking starts at 1 rather than Java's default of 0.
            Ranking = 1;
        }

        public final String getBankName() {
            return BankName;
        }

        public final String getContact() {
            return Contact;
        }

        public final String getFinanceProductBalance() {
            return FinanceProductBalance;
        }

        public final String getFinanceProductNum() {
            return FinanceProductNum;
        }

        public final String getId() {
            return Id;
        }

        public final String getIntro() {
            return Intro;
        }

        public final String getIsMarket() {
            return IsMarket;
        }

        public final String getIsRecomend() {
            return IsRecomend;
        }

        @Override
        public int getItemType() {
            // A fixed 1281, matching the default view type of AppInfoChildBean.
            return 1281;
        }

        public final String getLogo() {
            return Logo;
        }

        public final String getMarketValue() {
            return MarketValue;
        }

        public final String getNplRatio() {
            return NplRatio;
        }

        public final int getRanking() {
            return Ranking;
        }

        public final String getSort() {
            return sort;
        }

        public final String getSorted() {
            return Sorted;
        }

        public final String getTotalAssets() {
            return TotalAssets;
        }

        public final void setBankName(String bankName) {
            BankName = bankName;
        }

        public final void setContact(String contact) {
            Contact = contact;
        }

        public final void setFinanceProductBalance(String financeProductBalance) {
            FinanceProductBalance = financeProductBalance;
        }

        public final void setFinanceProductNum(String financeProductNum) {
            FinanceProductNum = financeProductNum;
        }

        public final void setId(String id) {
            Id = id;
        }

        public final void setIntro(String intro) {
            Intro = intro;
        }

        public final void setIsMarket(String isMarket) {
            IsMarket = isMarket;
        }

        public final void setIsRecomend(String isRecomend) {
            IsRecomend = isRecomend;
        }

        public final void setLogo(String logo) {
            Logo = logo;
        }

        public final void setMarketValue(String marketValue) {
            MarketValue = marketValue;
        }

        public final void setNplRatio(String nplRatio) {
            NplRatio = nplRatio;
        }

        public final void setRanking(int ranking) {
            Ranking = ranking;
        }

        public final void setSort(String sort) {
            this.sort = sort;
        }

        public final void setSorted(String sorted) {
            Sorted = sorted;
        }

        public final void setTotalAssets(String totalAssets) {
            TotalAssets = totalAssets;
        }
    }
}
