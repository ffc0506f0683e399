/*
 * Holds the data for a product-comparison screen. It is one container with an optional default
 * amount and time, a list of search results, and two lists of full product records: one for all
 * products and one for those chosen. Product records implement MultiItemEntity and Parcelable, so
 * a list adapter can read each row's view type from getItemType, and a record can travel through a
 * Parcel. writeToParcel and the Parcel constructor share one field order, and CREATOR ties them
 * together. Every String and List field starts non-null and its setter throws on null; only the
 * default block and a product's bank record may be null.
 */
package com.obdeno.bookkeeping.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.base.bean.format.MoneyFormatter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obdeno.bookkeeping.ui.adapter.AddEarmingsAdapter;
import com.obdeno.bookkeeping.ui.adapter.AddProductComparisonAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the four parts of the comparison data. The three lists start as empty ArrayLists, so a
 * fresh instance returns empty lists rather than null.
 */
public final class AddProductComparisonBean extends MoneyFormatter {
    /**
     * Search results, each a SeachBean row with its own view type.
     */
    private List<SeachBean> seach = new ArrayList();
    /**
     * The underscore is needed because default is a Java keyword; the accessors are still
     * getDefault and setDefault. It has no initializer and setDefault accepts null, so getDefault
     * can return null and callers must check.
     */
    private DefaultBean default_;
    /**
     * Full product list. Each ListBean carries its own isSelected flag and view type.
     */
    private List<ListBean> product = new ArrayList();
    /**
     * Chosen products, of the same ListBean type as product. Nothing in this class keeps the two
     * lists in step, so any link between an entry here and one in product is up to the caller.
     */
    private List<ListBean> select = new ArrayList();

    /**
     * May return null; see the field.
     */
    public final DefaultBean getDefault() {
        return this.default_;
    }

    public final List<ListBean> getProduct() {
        return this.product;
    }

    public final List<ListBean> getSelect() {
        return this.select;
    }

    public final List<SeachBean> getSeach() {
        return this.seach;
    }

    public final void setDefault(DefaultBean defaultBean) {
        this.default_ = defaultBean;
    }

    /**
     * Stores the given list reference instead of copying it, so later changes to the passed list
     * show through getProduct. A null argument throws.
     */
    public final void setProduct(List<ListBean> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.product = list;
    }

    /**
     * Same rule as setProduct: the reference is kept as given, and null throws.
     */
    public final void setSeach(List<SeachBean> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.seach = list;
    }

    /**
     * Same rule as setProduct: the reference is kept as given, and null throws.
     */
    public final void setSelect(List<ListBean> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.select = list;
    }

    /**
     * One product record that serves both as a list row and as a Parcel payload. Its row type is
     * held in _itemType, and isSelected marks whether it is chosen. All String fields start as
     * empty strings, so an empty string, not null, means no value.
     */
    public static final class ListBean extends MoneyFormatter implements MultiItemEntity, Parcelable {
        /**
         * Android looks up a Parcelable factory through a public static field named CREATOR. The
         * null argument only picks the public constructor of the nested class.
         */
        public static final CREATOR CREATOR = new CREATOR(null);
        /**
         * Id
         */
        private String Id = "";
        /**
         * 产品名称
         */
        private String ProductName = "";
        /**
         * 银行名称
         */
        private String BankName = "";
        /**
         * Stored as an int here, while SeachBean keeps BankType as a String. It is parcelled with
         * writeInt between BankName and PurchaseAmount.
         */
        private int BankType;
        /**
         * 起购金额
         */
        private String PurchaseAmount = "";
        /**
         * 起购金额
         */
        private String PurchaseAmountNew = "";
        /**
         * 投资日期
         */
        private String InvestmentDays = "";

        /**
         * Plain String with no extra handling. It is parcelled right after InvestmentDays and
         * before RiskType.
         */
        private String ProductType = "";
        /**
         * 风险等级
         */

        private String RiskType = "";
        /**
         * 预计年华最小收益
         */
        private String AnnualizedIncomeMin = "";
        /**
         * 预计年华最大收益
         */
        private String AnnualizedIncomeMax = "";
        /**
         * 是否为固定收益
         */
        private int IncomeType;
        /**
         * 收益日期排序
         */
        private String IncomeSort = "";
        /**
         * 起息日期
         */
        private String InterestBearingDay = "";
        /**
         * 是否为可连续
         */
        private String IsContinue = "";
        /**
         * 付息日规则
         */
        private String InterestRule = "";
        /**
         * 是否有保本保息
         */
        private String InsuranceGuarantee = "";
        /**
         * 创建时间
         */
        private String CreateTime = "";
        /**
         * 修改时间
         */
        private String UpdateTime = "";
        /**
         * 银行id
         */
        private String BankId = "";
        /**
         * 到期日
         */
        private String RedemptionDay = "";
        /**
         * Starts at 2 rather than 0. A record built from a Parcel takes the written value instead,
         * so this default only holds for instances made with the no-argument constructor.
         */
        private int DetailsType = 2;
        /**
         * 详情地址
         */
        private String DetailsLink = "";
        /**
         * Starts at 1 on new instances and is parcelled with writeInt between DetailsLink and
         * DrawRule.
         */
        private int Attribute = 1;
        /**
         * 提款规则
         */
        private String DrawRule = "";
        /**
         * 其他事项规则
         */
        private String OtherRule = "";
        /**
         * Starts at 2 on new instances and is parcelled with writeInt between OtherRule and
         * BuyLink.
         */
        private int BuyType = 2;
        /**
         * 购买地址
         */
        private String BuyLink = "";
        /**
         * 数据来源
         */
        private String DataFrom = "";
        /**
         * 产品日期排序
         */
        private String ProductSort = "";
        /**
         * 预期收益
         */
        private String Income = "";
        /**
         * 预期收益
         */
        private String IncomeMax = "";
        /**
         * 标签
         */
        private List<String> Trait = new ArrayList();
        /**
         * Nested bank details. There is no initializer and setBankInfo accepts null, so
         * getBankInfo can return null.
         */
        private BankInfoBean BankInfo;
        /**
         * View type returned by getItemType. It starts as the content type of
         * AddProductComparisonAdapter and is parcelled last, so a record read back from a Parcel
         * keeps the type it had when written, not the initializer value.
         */
        private int _itemType = AddProductComparisonAdapter.Companion.getTypeContent();
        /**
         * Selection flag, parcelled as a single byte: 1 for true, 0 for false.
         */
        private boolean isSelected;

        /**
         * Called by the Parcel constructor through this(), so every field initializer runs first
         * and the values read from the Parcel then overwrite them.
         */
        public ListBean() {
        }

        // Reads the fields in the same order writeToParcel writes them.
        public ListBean(Parcel parcel) {
            this();
            // Throws before any read if no Parcel is given.
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            String readString = parcel.readString();
            // readString returns null when a null string was written. This check then throws
            // instead of storing null, which keeps the non-null field rule; every later string
            // read uses the same check.
            Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
            this.Id = readString;
            String readString2 = parcel.readString();
            Intrinsics.checkExpressionValueIsNotNull(readString2, "parcel.readString()");
            this.ProductName = readString2;
            String readString3 = parcel.readString();
            Intrinsics.checkExpressionValueIsNotNull(readString3, "parcel.readString()");
            this.BankName = readString3;
            // Ints are read in place between the strings, so the mix of int and string reads must
            // match writeToParcel exactly. Swapping even one pair shifts every later field onto
            // the wrong bytes.
            this.BankType = parcel.readInt();
            String readString4 = parcel.readString();
            Intrinsics.checkExpressionValueIsNotNull(readString4, "parcel.readString()");
            this.PurchaseAmount = readString4;
            String readString5 = parcel.readString();
            Intrinsics.checkExpressionValueIsNotNull(readString5, "parcel.readString()");
            this.PurchaseAmountNew = readString5;
            String readString6 = parcel.readString();
            Intrinsics.checkExpressionValueIsNotNull(readString6, "parcel.readString()");
            this.InvestmentDays = readString6;
            String readString7 = parcel.readString();
            Intrinsics.checkExpressionValueIsNotNull(readString7, "parcel.readString()");
            this.ProductType = readString7;
            String readString8 = parcel.readString();
            Intrinsics.checkExpressionValueIsNotNull(readString8, "parcel.readString()");
            this.RiskType = readString8;
            String readString9 = parcel.readString();
            Intrinsics.checkExpressionValueIsNotNull(readString9, "parcel.readString()");
            this.AnnualizedIncomeMin = readString9;
            String readString10 = parcel.readString();
            Intrinsics.checkExpressionValueIsNotNull(readString10, "parcel.readString()");
            this.AnnualizedIncomeMax = readString10;
            this.IncomeType = parcel.readInt();
            String readString11 = parcel.readString();
            Intrinsics.checkExpressionValueIsNotNull(readString11, "parcel.readString()");
            this.IncomeSort = readString11;
            String readString12 = parcel.readString();
            Intrinsics.checkExpressionValueIsNotNull(readString12, "parcel.readString()");
            this.InterestBearingDay = readString12;
            String readString13 = parcel.readString();
            Intrinsics.checkExpressionValueIsNotNull(readString13, "parcel.readString()");
            this.IsContinue = readString13;
            String readString14 = parcel.readString();
            Intrinsics.checkExpressionValueIsNotNull(readString14, "parcel.readString()");
            this.InterestRule = readString14;
            String readString15 = parcel.readString();
            Intrinsics.checkExpressionValueIsNotNull(readString15, "parcel.readString()");
            this.InsuranceGuarantee = readString15;
            String readString16 = parcel.readString();
            Intrinsics.checkExpressionValueIsNotNull(readString16, "parcel.readString()");
            this.CreateTime = readString16;
            String readString17 = parcel.readString();
            Intrinsics.checkExpressionValueIsNotNull(readString17, "parcel.readString()");
            this.UpdateTime = readString17;
            String readString18 = parcel.readString();
            Intrinsics.checkExpressionValueIsNotNull(readString18, "parcel.readString()");
            this.BankId = readString18;
            String readString19 = parcel.readString();
            Intrinsics.checkExpressionValueIsNotNull(readString19, "parcel.readString()");
            this.RedemptionDay = readString19;
            // The Parcel value replaces the default of 2 set by the field initializer.
            this.DetailsType = parcel.readInt();
            String readString20 = parcel.readString();
            Intrinsics.checkExpressionValueIsNotNull(readString20, "parcel.readString()");
            this.DetailsLink = readString20;
            // The Parcel value replaces the default of 1 set by the field initializer.
            this.Attribute = parcel.readInt();
            String readString21 = parcel.readString();
            Intrinsics.checkExpressionValueIsNotNull(readString21, "parcel.readString()");
            this.DrawRule = readString21;
            String readString22 = parcel.readString();
            Intrinsics.checkExpressionValueIsNotNull(readString22, "parcel.readString()");
            this.OtherRule = readString22;
            // The Parcel value replaces the default of 2 set by the field initializer.
            this.BuyType = parcel.readInt();
            String readString23 = parcel.readString();
            Intrinsics.checkExpressionValueIsNotNull(readString23, "parcel.readString()");
            this.BuyLink = readString23;
            String readString24 = parcel.readString();
            Intrinsics.checkExpressionValueIsNotNull(readString24, "parcel.readString()");
            this.DataFrom = readString24;
            String readString25 = parcel.readString();
            Intrinsics.checkExpressionValueIsNotNull(readString25, "parcel.readString()");
            this.Income = readString25;
            String readString26 = parcel.readString();
            Intrinsics.checkExpressionValueIsNotNull(readString26, "parcel.readString()");
            this.IncomeMax = readString26;
            // Rebuilds the list that writeStringList stored, as a new ArrayList. The check throws
            // if a null list had been written.
            ArrayList<String> createStringArrayList = parcel.createStringArrayList();
            Intrinsics.checkExpressionValueIsNotNull(createStringArrayList, "parcel.createStringArrayList()");
            this.Trait = createStringArrayList;
            // Any non-zero byte counts as true, though writeToParcel only writes 0 or 1.
            this.isSelected = parcel.readByte() != ((byte) 0);
            // Read last because writeToParcel writes it last.
            this._itemType = parcel.readInt();
        }

        public final String getId() {
            return this.Id;
        }

        /**
         * Every String setter in this record throws on null, so callers clearing a value must pass
         * an empty string.
         */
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

        public final int getBankType() {
            return this.BankType;
        }

        /**
         * Int setters do no range check, so any int is stored as given.
         */
        public final void setBankType(int i) {
            this.BankType = i;
        }

        public final String getPurchaseAmount() {
            return this.PurchaseAmount;
        }

        public final void setPurchaseAmount(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.PurchaseAmount = str;
        }

        public final String getPurchaseAmountNew() {
            return this.PurchaseAmountNew;
        }

        public final void setPurchaseAmountNew(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.PurchaseAmountNew = str;
        }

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

        public final int getIncomeType() {
            return this.IncomeType;
        }

        public final void setIncomeType(int i) {
            this.IncomeType = i;
        }

        public final String getIncomeSort() {
            return this.IncomeSort;
        }

        public final void setIncomeSort(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.IncomeSort = str;
        }

        public final String getInterestBearingDay() {
            return this.InterestBearingDay;
        }

        public final void setInterestBearingDay(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.InterestBearingDay = str;
        }

        public final String getIsContinue() {
            return this.IsContinue;
        }

        public final void setIsContinue(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.IsContinue = str;
        }

        public final String getInterestRule() {
            return this.InterestRule;
        }

        public final void setInterestRule(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.InterestRule = str;
        }

        public final String getInsuranceGuarantee() {
            return this.InsuranceGuarantee;
        }

        public final void setInsuranceGuarantee(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.InsuranceGuarantee = str;
        }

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

        public final String getRedemptionDay() {
            return this.RedemptionDay;
        }

        public final void setRedemptionDay(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.RedemptionDay = str;
        }

        public final int getDetailsType() {
            return this.DetailsType;
        }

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

        public final int getAttribute() {
            return this.Attribute;
        }

        public final void setAttribute(int i) {
            this.Attribute = i;
        }

        public final String getDrawRule() {
            return this.DrawRule;
        }

        public final void setDrawRule(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.DrawRule = str;
        }

        public final String getOtherRule() {
            return this.OtherRule;
        }

        public final void setOtherRule(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.OtherRule = str;
        }

        public final int getBuyType() {
            return this.BuyType;
        }

        public final void setBuyType(int i) {
            this.BuyType = i;
        }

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

        public final String getProductSort() {
            return this.ProductSort;
        }

        public final void setProductSort(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.ProductSort = str;
        }

        public final String getIncome() {
            return this.Income;
        }

        public final void setIncome(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.Income = str;
        }

        public final String getIncomeMax() {
            return this.IncomeMax;
        }

        public final void setIncomeMax(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.IncomeMax = str;
        }

        public final List<String> getTrait() {
            return this.Trait;
        }

        public final void setTrait(List<String> list) {
            Intrinsics.checkParameterIsNotNull(list, "<set-?>");
            this.Trait = list;
        }

        public final BankInfoBean getBankInfo() {
            return this.BankInfo;
        }

        public final void setBankInfo(BankInfoBean bankInfoBean) {
            this.BankInfo = bankInfoBean;
        }

        /**
         * Only this flag and the item type are changed by the record itself; nothing here updates
         * the outer select list when it flips.
         */
        public final boolean isSelected() {
            return this.isSelected;
        }

        public final void setSelected(boolean z) {
            this.isSelected = z;
        }

        /**
         * Returns _itemType, which setItemType and set_itemType both write. Through
         * MultiItemEntity, the adapter uses this value to pick the row layout.
         */
        @Override
        public int getItemType() {
            return this._itemType;
        }

        /**
         * Has the same effect as set_itemType; the two names write one field.
         */
        public final void setItemType(int i) {
            this._itemType = i;
        }

        /**
         * Same value as getItemType.
         */
        public final int get_itemType() {
            return this._itemType;
        }

        public final void set_itemType(int i) {
            this._itemType = i;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Throws if no Parcel is given, before anything is written.
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            parcel.writeString(this.Id);
            parcel.writeString(this.ProductName);
            parcel.writeString(this.BankName);
            parcel.writeInt(this.BankType);
            parcel.writeString(this.PurchaseAmount);
            parcel.writeString(this.PurchaseAmountNew);
            parcel.writeString(this.InvestmentDays);
            parcel.writeString(this.ProductType);
            parcel.writeString(this.RiskType);
            parcel.writeString(this.AnnualizedIncomeMin);
            parcel.writeString(this.AnnualizedIncomeMax);
            parcel.writeInt(this.IncomeType);
            parcel.writeString(this.IncomeSort);
            parcel.writeString(this.InterestBearingDay);
            parcel.writeString(this.IsContinue);
            parcel.writeString(this.InterestRule);
            parcel.writeString(this.InsuranceGuarantee);
            parcel.writeString(this.CreateTime);
            parcel.writeString(this.UpdateTime);
            parcel.writeString(this.BankId);
            parcel.writeString(this.RedemptionDay);
            parcel.writeInt(this.DetailsType);
            parcel.writeString(this.DetailsLink);
            parcel.writeInt(this.Attribute);
            parcel.writeString(this.DrawRule);
            parcel.writeString(this.OtherRule);
            parcel.writeInt(this.BuyType);
            parcel.writeString(this.BuyLink);
            parcel.writeString(this.DataFrom);
            parcel.writeString(this.Income);
            parcel.writeString(this.IncomeMax);
            // writeStringList stores the list size and then each string; createStringArrayList in
            // the reader reverses this.
            parcel.writeStringList(this.Trait);
            // The boolean goes in as one byte, matching the readByte comparison in the reader.
            parcel.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
            // Written last, so the reader must read it last too.
            parcel.writeInt(this._itemType);
        }

        /**
         * Factory Android calls to rebuild ListBean records from a Parcel and to size arrays of
         * them.
         */
        public static final class CREATOR implements Parcelable.Creator<ListBean> {
            /**
             * Private so that only the marker constructor below creates the single instance held
             * in CREATOR.
             */
            private CREATOR() {
            }

            /**
             * Marker-taking constructor used by the static CREATOR field; the argument is ignored.
             */
            public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            @Override
            public ListBean createFromParcel(Parcel parcel) {
                Intrinsics.checkParameterIsNotNull(parcel, "parcel");
                // Passes the Parcel to the ListBean constructor, which reads every field in
                // writeToParcel order.
                return new ListBean(parcel);
            }

            @Override
            public ListBean[] newArray(int i) {
                // Returns an array of i null slots for the framework to fill.
                return new ListBean[i];
            }
        }

        /**
         * Bank details attached to a product. Every field is a String, including counts, sizes and
         * ratios, so any arithmetic on them needs parsing by the caller. All fields start empty
         * and their setters throw on null.
         */
        public static final class BankInfoBean extends MoneyFormatter {
            /**
             * Id
             */
            private String Id = "";
            /**
             * 银行名称
             */
            private String BankName = "";
            /**
             * logo
             */
            private String Logo = "";
            /**
             * 简介
             */
            private String Intro = "";
            /**
             * 联系方式
             */
            private String Contact = "";
            /**
             * 是否上市
             */
            private String IsMarket = "";
            /**
             * Plain String like the other figures here, starting empty.
             */
            private String MarketValue = "";

            /**
             * 总资产
             */
            private String TotalAssets = "";
            /**
             * 理财产品在售数量
             */
            private String FinanceProductNum = "";
            /**
             * 理财产品在售规模
             */
            private String FinanceProductBalance = "";
            /**
             * 不良贷款率
             */
            private String NplRatio = "";
            /**
             * 是否推荐使用
             */
            private String IsRecomend = "";
            /**
             * 排序方式
             */
            private String Sorted = "";

            public final String getId() {
                return this.Id;
            }

            /**
             * As in the outer record, each setter here throws on null.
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
    }

    /**
     * Lighter search-result row. Unlike ListBean it is not Parcelable, and its default view type
     * comes from AddEarmingsAdapter rather than AddProductComparisonAdapter. IncomeType is a
     * String here but an int in ListBean, so values moved between the two need conversion.
     */
    public static final class SeachBean extends MoneyFormatter implements MultiItemEntity {
        /**
         * Id
         */
        private String Id = "";
        /**
         * 银行名称
         */
        private String BankName = "";
        /**
         * 产品名称
         */
        private String ProductName = "";
        /**
         * 产品日期排序
         */
        private String ProductSort = "";
        /**
         * A String here, unlike the int BankType of ListBean, so the two cannot be copied across
         * without converting.
         */
        private String BankType = "";
        /**
         * 预期收益
         */
        private String Income = "";
        /**
         * 收益排序
         */
        private String IncomeSort = "";
        /**
         * 是否为固定收益
         */
        private String IncomeType = "";
        /**
         * 预计年化最小收益
         */
        private String AnnualizedIncomeMin = "";
        /**
         * 预计年化最大收益
         */
        private String AnnualizedIncomeMax = "";
        /**
         * 标签
         */
        private List<String> Trait = new ArrayList();
        /**
         * Default row type is the content type of AddEarmingsAdapter; setItemType can replace it
         * for other row kinds.
         */
        private int itemType = AddEarmingsAdapter.Companion.getTypeContent();

        public final String getId() {
            return this.Id;
        }

        /**
         * Each String and List setter in this row throws on null.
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

        public final String getProductName() {
            return this.ProductName;
        }

        public final void setProductName(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.ProductName = str;
        }

        public final String getProductSort() {
            return this.ProductSort;
        }

        public final void setProductSort(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.ProductSort = str;
        }

        public final String getBankType() {
            return this.BankType;
        }

        public final void setBankType(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.BankType = str;
        }

        public final String getIncome() {
            return this.Income;
        }

        public final void setIncome(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.Income = str;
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

        public final List<String> getTrait() {
            return this.Trait;
        }

        public final void setTrait(List<String> list) {
            Intrinsics.checkParameterIsNotNull(list, "<set-?>");
            this.Trait = list;
        }

        @Override
        public int getItemType() {
            // Returns itemType, which the adapter reads through MultiItemEntity to choose the row
            // layout.
            return this.itemType;
        }

        public final void setItemType(int i) {
            this.itemType = i;
        }
    }

    /**
     * Holds a default amount and time, both as Strings starting empty. Unlike the product records
     * it has no row type and is not Parcelable.
     */
    public static final class DefaultBean extends MoneyFormatter {
        private String amount = "";
        private String time = "";

        public final String getAmount() {
            return this.amount;
        }

        public final String getTime() {
            return this.time;
        }

        /**
         * Throws on null, so an unset amount is the empty string.
         */
        public final void setAmount(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.amount = str;
        }

        public final void setTime(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.time = str;
        }
    }
}
