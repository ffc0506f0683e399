/*
 * Middle row type of the list family, holding a time value and a balance kept as text. getItemType
 * always returns 1538.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class WaitingAccountTwoBean implements MultiItemEntity {

    private long time;

    private String balance;//结余金额

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int getItemType() {
        return 1538;
    }
}
