/*
 * Holds the response to a coin request: an int id, an int coinCount and an ErrorMsg string, each
 * with plain accessors.
 */
package com.obdeno.bookkeeping.bean;

public class GoldCOINSRet {

    private int id;
    private int coinCount;
    /**
     * Stays null unless set, while the two ints default to 0.
     */
    private String ErrorMsg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }
}
