/*
 * Item of type 0 holding five strings. Unlike PKListBean and PKListBeanToThree it has no user id,
 * stores name instead of UserName, and uses lowercase field names.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PKListBeanHean implements MultiItemEntity {

    private String name;
    private String avatar;
    private String coin;
    private String rank;
    private String rewardCoin;

    /**
     * Returns 0, which keeps it apart from codes 1 and 2 used by the other two row types in this
     * package.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCoin() {
        return coin;
    }

    public String getName() {
        return name;
    }

    public String getRank() {
        return rank;
    }

    public String getRewardCoin() {
        return rewardCoin;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRewardCoin(String rewardCoin) {
        this.rewardCoin = rewardCoin;
    }
}
