/*
 * A list item that reports view type 0 for one book. It carries name, income, expenditure and
 * stroke count as strings, a long id, an int array of colours, and the showManage and select
 * flags.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BooksTypeItemBean implements MultiItemEntity {

    private String income;
    private String expenditure;
    private String strokeCount;
    private String booksName;
    private long id;

    /**
     * Null until setColors runs. The setter keeps the caller's array itself, so later writes to
     * that array show through getColors.
     */
    private int[] colors;
    /**
     * Both showManage and select start false.
     */
    private boolean showManage;
    private boolean select;

    public String getBooksName() {
        return booksName;
    }

    public int[] getColors() {
        return colors;
    }

    public String getExpenditure() {
        return expenditure;
    }

    public long getId() {
        return id;
    }

    public String getIncome() {
        return income;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public String getStrokeCount() {
        return strokeCount;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isShowManage() {
        return showManage;
    }

    public void setBooksName(String booksName) {
        this.booksName = booksName;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setExpenditure(String expenditure) {
        this.expenditure = expenditure;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShowManage(boolean showManage) {
        this.showManage = showManage;
    }

    public void setStrokeCount(String strokeCount) {
        this.strokeCount = strokeCount;
    }
}
