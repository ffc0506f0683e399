/*
 * Header row that holds a time-period label and two flags: whether the whole group is selected and
 * whether all hidden items are shown. getItemType always returns 1537.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class WaitingAccountOneBean implements MultiItemEntity {

    private String periodTime;//时间段

    private boolean choose;//整体是否被选中
    private boolean hidden;//查看隐藏全部

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public String getPeriodTime() {
        return periodTime;
    }

    public void setPeriodTime(String periodTime) {
        this.periodTime = periodTime;
    }

    @Override
    public int getItemType() {
        // Its neighbours return 1538 and 1539, so an adapter can tell the three row types apart.
        return 1537;
    }

}
