/*
 * Carries one screen's data in three parts: an activity header (ActivitieInfoBean), the viewing
 * user's own figures (UserBean) and a list of per-user rows (ListBean). These classes only store
 * and return values. Nothing is parsed, validated or computed. Almost every value is a String,
 * with endTime the one int, so callers must turn text into numbers themselves. Fields that are
 * never set stay null, list included, so callers must check before iterating.
 */
package com.obdeno.bookkeeping.bean;

import java.util.List;

public class PKListFragmentBean {

    private ActivitieInfoBean activitieInfo;
    private UserBean user;
    /**
     * Null until setList is called. getList hands back this same list, so changes made through it
     * show up here.
     */
    private List<ListBean> list;

    public ActivitieInfoBean getActivitieInfo() {
        return activitieInfo;
    }

    public void setActivitieInfo(ActivitieInfoBean activitieInfo) {
        this.activitieInfo = activitieInfo;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ActivitieInfoBean {

        private String activitieName;
        /**
         * numberCoin, bonusPool and signCount are kept as Strings, so sums or comparisons need
         * parsing first.
         */
        private String numberCoin;
        private String isSign;
        private String bonusPool;
        private String signCount;
        /**
         * The only non-String field of this class. It reads 0 when it is never set.
         */
        private int endTime;

        public String getActivitieName() {
            return activitieName;
        }

        public void setActivitieName(String activitieName) {
            this.activitieName = activitieName;
        }

        public String getNumberCoin() {
            return numberCoin;
        }

        public void setNumberCoin(String numberCoin) {
            this.numberCoin = numberCoin;
        }

        public String getIsSign() {
            return isSign;
        }

        public void setIsSign(String isSign) {
            this.isSign = isSign;
        }

        public String getBonusPool() {
            return bonusPool;
        }

        public void setBonusPool(String bonusPool) {
            this.bonusPool = bonusPool;
        }

        public String getSignCount() {
            return signCount;
        }

        public void setSignCount(String signCount) {
            this.signCount = signCount;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }
    }

    public static class UserBean {

        private String name;
        private String avatar;
        private String coin;
        /**
         * Held as a String, so ordering by it with compareTo is textual: "10" sorts before "9".
         */
        private String rank;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }
    }

    /**
     * One row of the list. Field names start with a capital letter, unlike those in UserBean, but
     * the getters have the same shape.
     */
    public static class ListBean {

        private String Rank;
        private String Avatar;
        private String RewardCoin;
        private String UserId;
        private String UserName;
        private String Coin;

        public String getRank() {
            return Rank;
        }

        public void setRank(String Rank) {
            this.Rank = Rank;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public String getRewardCoin() {
            return RewardCoin;
        }

        public void setRewardCoin(String RewardCoin) {
            this.RewardCoin = RewardCoin;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getCoin() {
            return Coin;
        }

        /**
         * The parameter coin and the field Coin are different names because Java is
         * case-sensitive, so the assignment needs no this prefix.
         */
        public void setCoin(String coin) {
            Coin = coin;
        }
    }
}
