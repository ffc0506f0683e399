/*
 * Holds a list of ListBean records. Each record carries an id, create and update times, status,
 * name, date, count, bonus pool, coin number and app type as strings, plus one nested UserBean
 * with rank and rewardCoin. Every value is a string behind plain accessors, so numbers such as
 * Count or BonusPool must be parsed by callers, and any unset field reads as null.
 */
package com.obdeno.bookkeeping.bean;

import java.util.List;

public class ToPhaseOutBean {


    /**
     * The list starts null rather than empty, so iterating getList() before setList has run throws
     * a NullPointerException.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String Id;
        private String CreateTime;
        private String UpdateTime;
        private String Status;
        private String Name;
        private String Date;
        private String Count;
        private String BonusPool;
        private String NumberCoin;
        private String AppType;
        /**
         * Lower-case user, unlike the capitalised fields beside it; one UserBean per record, null
         * until set.
         */
        private UserBean user;


        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public String getCount() {
            return Count;
        }

        public void setCount(String Count) {
            this.Count = Count;
        }

        public String getBonusPool() {
            return BonusPool;
        }

        public void setBonusPool(String BonusPool) {
            this.BonusPool = BonusPool;
        }

        public String getNumberCoin() {
            return NumberCoin;
        }

        public void setNumberCoin(String NumberCoin) {
            this.NumberCoin = NumberCoin;
        }

        public String getAppType() {
            return AppType;
        }

        public void setAppType(String AppType) {
            this.AppType = AppType;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Two string fields only; as text the rank "10" orders before "9", so parse before sorting
         * by rank.
         */
        public static class UserBean {

            private String rank;
            private String rewardCoin;

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getRewardCoin() {
                return rewardCoin;
            }

            public void setRewardCoin(String rewardCoin) {
                this.rewardCoin = rewardCoin;
            }
        }
    }
}
