/*
 * Holds one budget setting: a month as a Long, the budget target as a string, a top-level category
 * name, a delete flag and a parent id. It is a plain value holder with getters and setters that
 * pass values through unchanged. BooksScene.getChildrenBeanList loads lists of these through
 * BudgetDataDao, passing the scene's Id.
 */
package com.obdeno.bookkeeping.db.moudle;

/**
 * 预算设置表
 */
public class BudgetData {
    /**
     * id
     */
    private Long id;
    /**
     * 时间
     */
    private Long month;
    /**
     * 预算
     */
    private String target;
    /**
     * 一级名字
     */
    private String category;
    /**
     * 删除
     */
    private boolean isDelete;
    /**
     * 父id
     */
    private Long parentId;
    /**
     * Leaves every object field null and isDelete false.
     */
    public BudgetData(){

    }

    /**
     * Sets all six fields. No argument is checked, so null month or parentId values are stored as
     * given.
     */
    public BudgetData(Long id, Long month, String target, String category, boolean isDelete, Long parentId) {
        this.id = id;
        this.month = month;
        this.target = target;
        this.category = category;
        this.isDelete = isDelete;
        this.parentId = parentId;
    }


    public String getCategory() {
        return this.category;
    }

    public Long getId() {
        return this.id;
    }

    public boolean getIsDelete() {
        return this.isDelete;
    }

    public Long getMonth() {
        return this.month;
    }

    public Long getParentId() {
        return this.parentId;
    }

    public String getTarget() {
        return this.target;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setMonth(Long month) {
        this.month = month;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * Kept as text; any numeric comparison against spending must parse it first.
     */
    public void setTarget(String target) {
        this.target = target;
    }
}
