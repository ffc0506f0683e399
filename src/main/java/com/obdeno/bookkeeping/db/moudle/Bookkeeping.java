/*
 * Stores one bookkeeping entry: the amount as a double, an int type, a classification and its
 * parent, a target time, a remark, a picture path, timestamps, the account id, and the balance
 * after the entry as a string. Getters and setters pass values through unchanged, and getItemType
 * returns a fixed 1 for a multi-item list adapter. booksType is public, so it can be read or
 * written directly without the accessors. toString prints most fields but leaves out accountId,
 * waterType and afterMoney.
 */
package com.obdeno.bookkeeping.db.moudle;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 记账表
 */
public class Bookkeeping implements MultiItemEntity {
    /**
     * Capitalised field; the constructor assigns it without "this." because its parameter is the
     * lowercase id.
     */
    private Long Id;
    //   金额
    private double money;
    //   类型
    private int type;
    //   分类
    private String classify;
    //   上级分类
    private String classifyParent;
    /**
     * Boxed Long with no default; it stays null unless set.
     */
    private Long targetTime;
    //   备注
    private String remark;
    //   图片地址
    private String pic;
    //   更新时间
    private Long UpdateTime;
    //   创建时间
    private Long CreateTime;
    private boolean isDelete;
    /**
     * Public, so code outside this class can change it without going through setBooksType.
     */
    public long booksType;
    //账户id
    private String accountId;
    /**
     * Stored and returned as given; no method here checks its value.
     */
    private String waterType;
    //余额
    private String afterMoney;

    /**
     * Leaves money at 0.0, type at 0, booksType at 0, isDelete false and all object fields null.
     */
    public Bookkeeping( ){
    }

    /**
     * The lowercase parameters id, updateTime and createTime differ from the capitalised fields,
     * so plain assignments such as "Id = id" reach the fields without "this.".
     */
    public Bookkeeping(Long id, double money, int type, String classify, String classifyParent, Long targetTime, String remark, String pic, Long updateTime, Long createTime, boolean isDelete, long booksType, String accountId, String waterType, String afterMoney) {
        Id = id;
        this.money = money;
        this.type = type;
        this.classify = classify;
        this.classifyParent = classifyParent;
        this.targetTime = targetTime;
        this.remark = remark;
        this.pic = pic;
        UpdateTime = updateTime;
        CreateTime = createTime;
        this.isDelete = isDelete;
        this.booksType = booksType;
        this.accountId = accountId;
        this.waterType = waterType;
        this.afterMoney = afterMoney;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public String getAfterMoney() {
        return this.afterMoney;
    }

    public long getBooksType() {
        return this.booksType;
    }

    public String getClassify() {
        return this.classify;
    }

    public String getClassifyParent() {
        return this.classifyParent;
    }

    public Long getCreateTime() {
        return this.CreateTime;
    }

    public Long getId() {
        return this.Id;
    }

    public boolean getIsDelete() {
        return this.isDelete;
    }

    /**
     * Always 1, which differs from the 1538 of AccountManagement and the 0 of
     * ClassifiedInfomation.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public double getMoney() {
        return this.money;
    }

    public String getPic() {
        return this.pic;
    }

    public String getRemark() {
        return this.remark;
    }

    public Long getTargetTime() {
        return this.targetTime;
    }

    public int getType() {
        return this.type;
    }

    public Long getUpdateTime() {
        return this.UpdateTime;
    }

    public String getWaterType() {
        return this.waterType;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAfterMoney(String afterMoney) {
        this.afterMoney = afterMoney;
    }

    public void setBooksType(long booksType) {
        this.booksType = booksType;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setClassifyParent(String classifyParent) {
        this.classifyParent = classifyParent;
    }

    public void setCreateTime(Long CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTargetTime(Long targetTime) {
        this.targetTime = targetTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(Long UpdateTime) {
        this.UpdateTime = UpdateTime;
    }

    public void setWaterType(String waterType) {
        this.waterType = waterType;
    }

    /**
     * Omits accountId, waterType and afterMoney, so log output does not show which account an
     * entry touched or the balance afterwards.
     */
    @Override
    public String toString() {
        return "Bookkeeping{" + "Id=" + Id + ", money=" + money + ", type=" + type + ", classify='" + classify + '\'' + ", classifyParent='" + classifyParent + '\'' + ", targetTime=" + targetTime + ", remark='" + remark + '\'' + ", pic='" + pic + '\'' + ", UpdateTime=" + UpdateTime + ", CreateTime=" + CreateTime + ", isDelete=" + isDelete  + ", booksType=" + booksType +'}';
    }
}
