/*
 * Holds one account that belongs to a book through booksId, and offers it to a multi-item list
 * adapter with a fixed view type. Balance, credit, billing and repayment values are all kept as
 * strings, and every getter returns the stored value unchanged, so a caller that needs numbers or
 * dates must parse them itself. Values arrive through the full constructor or the setters.
 * whetherHide is not a constructor parameter, so it starts as false and changes only through
 * setWhetherHide.
 */
package com.obdeno.bookkeeping.db.moudle;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AccountManagement implements MultiItemEntity {
    /**
     * Boxed, so it stays null until the constructor or setId supplies a value; the no-arg
     * constructor leaves it null.
     */
    private Long id;
//关联账本
    private String booksId;
   //账户名称
    private String accountName;
//    账户描述
    private String cardIssuers;
//    调整前余额
    private String beforeChangeBalanceOf;
//    调整后余额
    private String modifiedBalanceOf;
//    可用
    private String arrearsNum;
//    已欠
    private String arrearsNumAfter;
//    额度
    private String lineCredit;
//    账单日
    private String billingDate;
//    还款日
    private String repaymentDate;
//    剩余还款
    private String reimbursementMeans;
   //本月使用
    private String reimbursementAmount;
//    账户图标
    private int accountIcon;
//    账户类型
    private String accountType;

    /**
     * Not filled in automatically: createTime and updateTime hold whatever Long the caller passes,
     * and stay null after the no-arg constructor.
     */
    private Long createTime;

    private Long updateTime;
    //    隐藏账户
    private boolean whetherHide;
    /**
     * Only a flag; nothing in this class reads it or changes other fields because of it.
     */
    private boolean isDelete;

    /**
     * Leaves every reference field null, accountIcon at 0 and both boolean flags false.
     */
    public AccountManagement(){}

    /**
     * Copies each argument into the field of the same name. whetherHide is not among them, so an
     * object built here is never hidden until setWhetherHide(true) is called.
     */
    public AccountManagement(Long id, String booksId, String accountName, String cardIssuers, String beforeChangeBalanceOf, String modifiedBalanceOf, String arrearsNum, String arrearsNumAfter, String lineCredit, String billingDate, String repaymentDate, String reimbursementMeans, String reimbursementAmount, int accountIcon, String accountType, Long createTime, Long updateTime, boolean isDelete) {
        this.id = id;
        this.booksId = booksId;
        this.accountName = accountName;
        this.cardIssuers = cardIssuers;
        this.beforeChangeBalanceOf = beforeChangeBalanceOf;
        this.modifiedBalanceOf = modifiedBalanceOf;
        this.arrearsNum = arrearsNum;
        this.arrearsNumAfter = arrearsNumAfter;
        this.lineCredit = lineCredit;
        this.billingDate = billingDate;
        this.repaymentDate = repaymentDate;
        this.reimbursementMeans = reimbursementMeans;
        this.reimbursementAmount = reimbursementAmount;
        this.accountIcon = accountIcon;
        this.accountType = accountType;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.isDelete = isDelete;
    }

    public int getAccountIcon() {
        return this.accountIcon;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public String getAccountType() {
        return this.accountType;
    }

    public String getArrearsNum() {
        return this.arrearsNum;
    }

    public String getArrearsNumAfter() {
        return this.arrearsNumAfter;
    }

    public String getBeforeChangeBalanceOf() {
        return this.beforeChangeBalanceOf;
    }

    public String getBillingDate() {
        return this.billingDate;
    }

    public String getBooksId() {
        return this.booksId;
    }

    public String getCardIssuers() {
        return this.cardIssuers;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public Long getId() {
        return this.id;
    }

    public boolean getIsDelete() {
        return this.isDelete;
    }

    /**
     * Always 1538. Bookkeeping returns 1 and ClassifiedInfomation returns 0, so if these types
     * share one multi-item adapter, each type's rows can be matched to their own layout.
     */
    @Override
    public int getItemType() {
        return 1538;
    }

    public String getLineCredit() {
        return this.lineCredit;
    }

    public String getModifiedBalanceOf() {
        return this.modifiedBalanceOf;
    }

    public String getReimbursementAmount() {
        return this.reimbursementAmount;
    }

    public String getReimbursementMeans() {
        return this.reimbursementMeans;
    }

    public String getRepaymentDate() {
        return this.repaymentDate;
    }

    public Long getUpdateTime() {
        return this.updateTime;
    }

    /**
     * Reads the only field that neither constructor sets; it is false unless setWhetherHide
     * changed it.
     */
    public boolean isWhetherHide() {
        return whetherHide;
    }

    public void setAccountIcon(int accountIcon) {
        this.accountIcon = accountIcon;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setArrearsNum(String arrearsNum) {
        this.arrearsNum = arrearsNum;
    }

    public void setArrearsNumAfter(String arrearsNumAfter) {
        this.arrearsNumAfter = arrearsNumAfter;
    }

    public void setBeforeChangeBalanceOf(String beforeChangeBalanceOf) {
        this.beforeChangeBalanceOf = beforeChangeBalanceOf;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public void setBooksId(String booksId) {
        this.booksId = booksId;
    }

    public void setCardIssuers(String cardIssuers) {
        this.cardIssuers = cardIssuers;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setLineCredit(String lineCredit) {
        this.lineCredit = lineCredit;
    }

    public void setModifiedBalanceOf(String modifiedBalanceOf) {
        this.modifiedBalanceOf = modifiedBalanceOf;
    }

    public void setReimbursementAmount(String reimbursementAmount) {
        this.reimbursementAmount = reimbursementAmount;
    }

    public void setReimbursementMeans(String reimbursementMeans) {
        this.reimbursementMeans = reimbursementMeans;
    }

    public void setRepaymentDate(String repaymentDate) {
        this.repaymentDate = repaymentDate;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Sole way to set the hidden flag after construction.
     */
    public void setWhetherHide(boolean whetherHide) {
        this.whetherHide = whetherHide;
    }
}
