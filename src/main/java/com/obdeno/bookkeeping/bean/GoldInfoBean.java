/*
 * Holds the wallet's coin and cash figures as server-sent text inside one info object. Item type 0
 * lets a multi-type list adapter draw it as the header row.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** Coin and cash balances; the header row (item type 0) of the wallet list. */
public class GoldInfoBean implements MultiItemEntity {
    private InfoBean info;

    public InfoBean getInfo() { return info; }

    @Override
    public int getItemType() { return 0; }

    /**
     * The amounts stay strings, so callers must parse them before doing any arithmetic.
     */
    public static class InfoBean {
        private String balanceCoin;
        private String todayCoin;
        private String withdrawCash;
        private String useCash;

        public String getBalanceCoin() { return balanceCoin; }

        public String getTodayCoin() { return todayCoin; }

        public String getWithdrawCash() { return withdrawCash; }

        public String getUseCash() { return useCash; }
    }
}
