/*
 * A top-level expandable group row. It takes its child-list handling from AbstractExpandableItem
 * with BillingEntriesBean children, reports item type 0 and level 0, and holds a date string plus
 * balance, outOf and inflows values.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TimeEntryBean extends AbstractExpandableItem<BillingEntriesBean> implements MultiItemEntity {


    private String dataTime;

    /**
     * All three amounts are Strings, so any sum or comparison of them needs parsing first.
     */
    private String balance;
    private String outOf;
    private String inflows;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDataTime() {
        return dataTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public String getOutOf() {
        return outOf;
    }

    public void setOutOf(String outOf) {
        this.outOf = outOf;
    }

    public String getInflows() {
        return inflows;
    }

    public void setInflows(String inflows) {
        this.inflows = inflows;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
