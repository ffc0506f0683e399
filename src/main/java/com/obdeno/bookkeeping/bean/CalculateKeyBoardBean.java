/*
 * Holds cash and deposit strings, both starting empty. deposit has no accessors in this class and
 * is reached through its public field.
 */
package com.obdeno.bookkeeping.bean;

public class CalculateKeyBoardBean {

    public String cash = "";
    public String deposit = "";

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }
}
