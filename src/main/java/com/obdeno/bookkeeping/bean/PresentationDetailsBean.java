/*
 * Pairs a count value with a list of DataBean records, each holding create time, status, cash and
 * user id as plain Strings. Nothing ties count to data. count is stored text rather than
 * data.size(), so the two can disagree and callers choose which to use.
 */
package com.obdeno.bookkeeping.bean;

import java.util.List;

public class PresentationDetailsBean {

    private String count;
    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * No value here is parsed, so times and amounts stay in whatever text format was stored.
     */
    public static class DataBean {

        private String CreateTime;
        private String Status;
        private String Cash;
        private String UserId;


        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getCash() {
            return Cash;
        }

        public void setCash(String Cash) {
            this.Cash = Cash;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }
    }
}
