package com.obdeno.bookkeeping.bean;

/** Result of one turn of the prize wheel. */
public class ClickTurntableRet {
    private InfoBean info;

    public InfoBean getInfo() { return info; }

    /** gifId names the prize slot ("coin1".."gift4"), coin the coins won. */
    public static class InfoBean {
        private String gifId;
        private int coin;

        public String getGifId() { return gifId; }

        public int getCoin() { return coin; }
    }
}
