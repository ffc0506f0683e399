/*
 * Holds two ints, last and coin, each starting at 0 and read or written through plain accessors.
 */
package com.obdeno.bookkeeping.bean;

public class AnswerSubmitBean {

    private int last;
    private int coin;

    public int getCoin() {
        return coin;
    }

    public int getLast() {
        return last;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setLast(int last) {
        this.last = last;
    }
}
