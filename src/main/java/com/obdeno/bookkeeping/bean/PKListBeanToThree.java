/*
 * Field-for-field copy of PKListBean that differs only in getItemType returning 1. The same data
 * can therefore be shown with another layout by building this class instead.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PKListBeanToThree implements MultiItemEntity{

    private String UserId;
    private String UserName;
    private String Avatar;
    private String Coin;
    private String Rank;
    private String RewardCoin;

    public String getAvatar() {
        return Avatar;
    }

    public String getCoin() {
        return Coin;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public void setCoin(String coin) {
        Coin = coin;
    }

    /**
     * Code 1 sits between PKListBeanHean's 0 and PKListBean's 2. Because the fields are identical,
     * choosing which class to instantiate is how a caller selects this layout.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public String getRank() {
        return Rank;
    }

    public String getRewardCoin() {
        return RewardCoin;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setRank(String rank) {
        Rank = rank;
    }

    public void setRewardCoin(String rewardCoin) {
        RewardCoin = rewardCoin;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
