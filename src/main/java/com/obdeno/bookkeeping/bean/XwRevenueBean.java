/*
 * Response model with four summary figures, all kept as Strings, and a list of per-entry records.
 * Each ListBean holds a creation time and an amount as text, a name, and an int status.
 */
package com.obdeno.bookkeeping.bean;

import java.util.List;

public class XwRevenueBean {

    /**
     * The sums and the count are Strings, so adding or comparing them needs parsing first; no
     * numeric form is kept.
     */
    private String allSum;
    private String count;
    private String todaySum;
    private String withdrawSum;
    /**
     * Null until setList is called; setList stores the given list itself.
     */
    private List<ListBean> list;

    public String getAllSum() {
        return allSum;
    }

    public void setAllSum(String allSum) {
        this.allSum = allSum;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTodaySum() {
        return todaySum;
    }

    public void setTodaySum(String todaySum) {
        this.todaySum = todaySum;
    }

    public String getWithdrawSum() {
        return withdrawSum;
    }

    public void setWithdrawSum(String withdrawSum) {
        this.withdrawSum = withdrawSum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * Capitalised field names, as in WelfareInfoRet.ListBean, while the accessors use
         * camelCase.
         */
        private String CreateTime;
        private String Adname;
        /**
         * Raw int starting at 0; no meaning for its values is fixed here.
         */
        private int Status;
        private String Money;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getAdname() {
            return Adname;
        }

        public void setAdname(String adname) {
            Adname = adname;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public String getMoney() {
            return Money;
        }

        public void setMoney(String money) {
            Money = money;
        }
    }
}
