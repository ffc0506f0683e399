/*
 * Carries a coin count as a String alongside int id and seconds values, which read 0 when never
 * set; all three use plain accessors.
 */
package com.obdeno.bookkeeping.bean;

public class AddCoinRet {
    private String coinCount;
    private int id;
    private int seconds;

    public String getCoinCount() {
        return coinCount;
    }

    public int getId() {
        return id;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setCoinCount(String coinCount) {
        this.coinCount = coinCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
}
