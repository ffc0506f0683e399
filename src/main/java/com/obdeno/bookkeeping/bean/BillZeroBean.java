/*
 * A list item that reports view type 0 and carries a long time plus income and expenditure
 * strings.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BillZeroBean implements MultiItemEntity {

    /**
     * time defaults to 0. income and expenditure are Strings, so totals must be parsed before any
     * arithmetic.
     */
    private long time;
    private String income;
    private String expenditure;

    public String getExpenditure() {
        return expenditure;
    }

    public String getIncome() {
        return income;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public long getTime() {
        return time;
    }

    public void setExpenditure(String expenditure) {
        this.expenditure = expenditure;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
