/*
 * Holds a parsed cash-change listing: a list of ListBean records plus a Total string, exposed
 * through plain getters and setters with no checks or derived values. Both fields stay null until
 * a setter runs, so callers must check getList before iterating it.
 */
package com.obdeno.bookkeeping.bean;

import java.util.List;

public class ChangeCashBean {
    /**
     * The field is named List, like the java.util.List type it holds. In type positions such as
     * List<ListBean>, Java still resolves the name to the imported interface.
     */
    private List<ListBean> List;
    /**
     * Total is kept as text, so summing or comparing it needs parsing first.
     */
    private String Total;

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String Total) {
        this.Total = Total;
    }

    /**
     * One record of the listing. Every field, including Cash, Coin and CreateTime, is a String
     * stored exactly as it was set.
     */
    public static class ListBean {
        private String Id;
        private String UserId;
        private String Type;
        private String Cash;
        private String Coin;
        private String AppType;
        private String CreateTime;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getCash() {
            return Cash;
        }

        public void setCash(String Cash) {
            this.Cash = Cash;
        }

        public String getCoin() {
            return Coin;
        }

        public void setCoin(String Coin) {
            this.Coin = Coin;
        }

        public String getAppType() {
            return AppType;
        }

        public void setAppType(String AppType) {
            this.AppType = AppType;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
