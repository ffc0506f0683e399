/*
 * Detail row of the same list family as WaitingAccountOneBean and WaitingAccountTwoBean. It holds
 * one entry's category, icon, amount, creation time and linked account-book id, plus per-row
 * hidden and chosen flags. getItemType always returns 1539.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class WaitingAccountThreeBean implements MultiItemEntity {

    private String id;

    private String iconId;//分类icon

    private String classify;//分类类型

    private long createTime;//创建明细时间

    /**
     * The amount is kept as text rather than as a number, so any arithmetic or comparison needs
     * parsing first.
     */
    private String figure;//记账金额

    /**
     * Boxed Long, so it is null until setBookkeepId is called, unlike the primitive fields, which
     * start at 0 or false.
     */
    private Long bookkeepId;//关联账本id

    private String waterType;

    private int type;

    /**
     * Both flags start false, so a new row is not hidden and not chosen until the setters change
     * it.
     */
    private boolean hidden;//是否为隐藏item

    private boolean choose;//是否选中该item

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getIconId() {
        return iconId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public String getWaterType() {
        return waterType;
    }

    public void setWaterType(String waterType) {
        this.waterType = waterType;
    }

    public String getFigure() {
        return figure;
    }

    public void setFigure(String figure) {
        this.figure = figure;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getBookkeepId() {
        return bookkeepId;
    }

    public void setBookkeepId(Long bookkeepId) {
        this.bookkeepId = bookkeepId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int getItemType() {
        return 1539;
    }

}
