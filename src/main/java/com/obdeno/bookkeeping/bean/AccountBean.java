/*
 * Pairs a count, kept as a String, with a list of AccountManagement records; both start null and
 * are set and read through plain accessors.
 */
package com.obdeno.bookkeeping.bean;

import com.obdeno.bookkeeping.db.moudle.AccountManagement;

import java.util.List;

public class AccountBean {

    private String Count;
    private List<AccountManagement> List;

    public String getCount() {
        return Count;
    }

    public void setCount(String Count) {
        this.Count = Count;
    }

    public List<AccountManagement> getList() {
        return List;
    }

    public void setList(List<AccountManagement> List) {
        this.List = List;
    }

}
