/*
 * Holds a name, one UserBean and a list of ListBean rows. The UserBean and each ListBean row share
 * the Avatar, Rank, Coin, RewardCoin and UserName strings, and ListBean adds UserId. Despite the
 * overlap, the two are separate types and one cannot be passed where the other is expected. Every
 * field is a string or reference that stays null until set.
 */
package com.obdeno.bookkeeping.bean;

import java.util.List;

public class ToPhaseOutDetailBean {


    /**
     * Null until setList runs, so callers must check before iterating.
     */
    private List<ListBean> list;
    private String name;
    private UserBean user;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * A different class from ToPhaseOutBean.ListBean.UserBean despite the same simple name; this
     * one adds Avatar, Coin and UserName.
     */
    public static class UserBean {

        private String Avatar;
        private String Rank;
        private String Coin;
        private String RewardCoin;
        private String UserName;

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public String getRank() {
            return Rank;
        }

        public void setRank(String Rank) {
            this.Rank = Rank;
        }

        public String getCoin() {
            return Coin;
        }

        public void setCoin(String Coin) {
            this.Coin = Coin;
        }

        public String getRewardCoin() {
            return RewardCoin;
        }

        public void setRewardCoin(String RewardCoin) {
            this.RewardCoin = RewardCoin;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }
    }

    /**
     * Rank and Coin are strings here too, so ordering rows by them needs a numeric parse, not
     * string comparison.
     */
    public static class ListBean {

        private String UserId;
        private String Rank;
        private String Coin;
        private String RewardCoin;
        private String Avatar;
        private String UserName;

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getRank() {
            return Rank;
        }

        public void setRank(String Rank) {
            this.Rank = Rank;
        }

        public String getCoin() {
            return Coin;
        }

        public void setCoin(String Coin) {
            this.Coin = Coin;
        }

        public String getRewardCoin() {
            return RewardCoin;
        }

        public void setRewardCoin(String RewardCoin) {
            this.RewardCoin = RewardCoin;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }
    }
}
