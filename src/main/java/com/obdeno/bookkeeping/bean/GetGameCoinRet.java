package com.obdeno.bookkeeping.bean;

/** Coins granted for the seconds played in a game. */
public class GetGameCoinRet {
    private int count;

    public int getCount() { return count; }
}
