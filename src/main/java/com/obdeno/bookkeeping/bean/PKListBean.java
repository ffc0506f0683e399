/*
 * Row model for a multi-type list whose getItemType returns 2. Its six string fields start null
 * and are only copied in and out by the accessors.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PKListBean implements MultiItemEntity{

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
     * Code 2 sets this row apart from PKListBeanHean (0) and PKListBeanToThree (1). A multi-type
     * adapter chooses the layout from this number alone, not from the field contents.
     */
    @Override
    public int getItemType() {
        return 2;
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
