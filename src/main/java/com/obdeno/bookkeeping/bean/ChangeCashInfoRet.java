/*
 * Carries the result of a coin-to-cash exchange request: an int exchange value, the remaining
 * balanceCoin, withdrawCash and an ErrorMsg, all set and read through plain accessors.
 */
package com.obdeno.bookkeeping.bean;

/**
 * 兑换现金
 */
public class ChangeCashInfoRet {

    /**
     * This is an int, so it reads as 0 when never set, while the String fields stay null.
     */
    private int exchange;
    private String balanceCoin;
    private String ErrorMsg;
    private String withdrawCash;

    public int getExchange() {
        return exchange;
    }

    public void setExchange(int exchange) {
        this.exchange = exchange;
    }

    public String getBalanceCoin() {
        return balanceCoin;
    }

    public void setBalanceCoin(String balanceCoin) {
        this.balanceCoin = balanceCoin;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public String getWithdrawCash() {
        return withdrawCash;
    }

    public void setWithdrawCash(String withdrawCash) {
        this.withdrawCash = withdrawCash;
    }
}
