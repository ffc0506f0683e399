package com.obdeno.bookkeeping.bean;

import java.util.List;

/** The day's idiom-quiz counters and its reward boxes. */
public class IdiomInfoBean {
    private int today_coin;
    private int last_count;
    private int right_count;
    private List<ExtraBean> extra;

    public int getToday_coin() { return today_coin; }

    public int getLast_count() { return last_count; }

    public int getRight_count() { return right_count; }

    public List<ExtraBean> getExtra() { return extra; }

    /** A reward box: right answers needed, coins, and status 1 once claimed. */
    public static class ExtraBean {
        private int count;
        private int coin;
        private int status;

        public int getCount() { return count; }

        public int getCoin() { return coin; }

        public int getStatus() { return status; }
    }
}
