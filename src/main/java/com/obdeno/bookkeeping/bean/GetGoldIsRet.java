/*
 * Wraps one InfoBean of coin and cash figures: totalCoin, todayCoin, alreadyCash, balanceCoin and
 * withdrawCash. It has plain accessors and does no arithmetic among the figures.
 */
package com.obdeno.bookkeeping.bean;

public class GetGoldIsRet {

    /**
     * Stays null until setInfo runs, so chained getInfo() calls need a null check.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        private String totalCoin;
        /**
         * Typed Object rather than String, so it holds whatever value the setter receives. Callers
         * must check its runtime type before turning it into a number or text.
         */
        private Object todayCoin;
        private String alreadyCash;
        private String balanceCoin;
        private String withdrawCash;

        public String getTotalCoin() {
            return totalCoin;
        }

        public void setTotalCoin(String totalCoin) {
            this.totalCoin = totalCoin;
        }

        public Object getTodayCoin() {
            return todayCoin;
        }

        public void setTodayCoin(Object todayCoin) {
            this.todayCoin = todayCoin;
        }

        public String getAlreadyCash() {
            return alreadyCash;
        }

        public void setAlreadyCash(String alreadyCash) {
            this.alreadyCash = alreadyCash;
        }

        public String getBalanceCoin() {
            return balanceCoin;
        }

        public void setBalanceCoin(String balanceCoin) {
            this.balanceCoin = balanceCoin;
        }

        public String getWithdrawCash() {
            return withdrawCash;
        }

        public void setWithdrawCash(String withdrawCash) {
            this.withdrawCash = withdrawCash;
        }
    }
}
