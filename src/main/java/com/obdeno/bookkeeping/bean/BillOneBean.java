/*
 * A list item that reports view type 1 and carries one bill entry: figure, classify, icon id and
 * id as strings, plus a long createTime.
 */
package com.obdeno.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BillOneBean implements MultiItemEntity {

    private String figure;
    private String classify;
    private String iconId;
    private String id;

    /**
     * A long that defaults to 0 until setCreateTime runs; no unit is fixed here.
     */
    private long createTime;

    public String getClassify() {
        return classify;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFigure() {
        return figure;
    }

    public String getIconId() {
        return iconId;
    }

    public String getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFigure(String figure) {
        this.figure = figure;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public void setId(String id) {
        this.id = id;
    }
}
